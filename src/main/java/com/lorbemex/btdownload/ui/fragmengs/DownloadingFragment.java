/*
 * Lists downloads in progress in a two-column grid and lets the user pause, resume, retry or
 * delete them. Every state change goes through DownloadViewModel. Tapping the status button maps
 * the current type to a new one, and EventBus DownloadInfoEvent messages pass their name, type and
 * message to the same update. updateDownloadLiveData delivers the list that initObservers copies
 * into the adapter's list. EventBus registration lasts from onCreate to onDestroy.
 */
package com.lorbemex.btdownload.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obsarex.xbqcore.base.BaseFragment;
import com.obsarex.xbqcore.customize.dialog.DialogFragmentHelper;
import com.obsarex.xbqcore.utils.ToastUtils;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.FragmentDownloadingBinding;
import com.lorbemex.btdownload.db.entity.DownloadInfo;
import com.lorbemex.btdownload.notice.event.DownloadInfoEvent;
import com.lorbemex.btdownload.ui.adapters.DownloadingAdapter;
import com.lorbemex.btdownload.ui.viewmodel.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载中
 */
public class DownloadingFragment extends BaseFragment<FragmentDownloadingBinding, DownloadViewModel> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private DownloadingAdapter adapter;
    private List<DownloadInfo> list;


    public DownloadingFragment() {
        // Required empty public constructor
    }


    public static DownloadingFragment newInstance(String param1, String param2) {
        DownloadingFragment fragment = new DownloadingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus requires the class to have at least one @Subscribe method, which onUpdataUi
        // provides.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloading;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        adapter = new DownloadingAdapter(list, getActivity());
        // The second argument sets two columns, so each grid row holds two download items.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);
        viewModel.findDownlaodingList();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            DownloadInfo info = list.get(position);
            switch (view.getId()) {
                case R.id.iv_dele_task:
                    showdeleteDialog(info);
                    break;
                // Requests a new type by URL: 2 becomes 4, 4 becomes 5 and -1 becomes 6. Types 1
                // and 5 only show a toast, and any other type does nothing.
                case R.id.tv_download_state:
                    int type = info.getType();
                    if (type == 2) {
                        viewModel.updataDownlaodInfo(info.getUrl(), 4,"");
                        ToastUtils.showToast("暂停任务");
                    } else if (type == 1) {
                        ToastUtils.showToast("正在校验文件，请稍后再试");
                    } else if (type == 4) {
                        viewModel.updataDownlaodInfo(info.getUrl(), 5,"");
                        ToastUtils.showToast("继续任务");
                    } else if (type == 5) {
                        ToastUtils.showToast("正在校验文件，请稍后再试");
                    }else if (type == -1){
                        viewModel.updataDownlaodInfo(info.getUrl(), 6,"");
                        ToastUtils.showToast("重试任务");
                    }


                    break;
            }

        });
    }

    @Override
    protected void initObservers() {
        viewModel.updateDownloadLiveData.observe(this, data -> {
            // Null or empty data shows the empty-state view and keeps the old list contents.
            if (data == null || data.size() == 0) {
                viewBinding.rlEmptyData.setVisibility(View.VISIBLE);
                viewBinding.recyclerview.setVisibility(View.GONE);
            } else {
                viewBinding.rlEmptyData.setVisibility(View.GONE);
                viewBinding.recyclerview.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(data);
                adapter.setNewData(list);
            }

        });
    }

    //=======================================Eventbus 相关事件====================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataUi(DownloadInfoEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN. A non-null event forwards its name,
        // type and message to the same view model update that the status button calls with the
        // row's URL.
        if (event != null){
            viewModel.updataDownlaodInfo(event.getName(),event.getType(),event.getMessage());
        }
    }

    private void showdeleteDialog(DownloadInfo info) {
        DialogFragmentHelper.showListAlertDialog(getActivity(),
                new int[]{R.string.tv_ui2_delete_task, R.string.tv_ui2_delete_file}, data -> {
                    switch (data) {
                        case R.string.tv_ui2_delete_task:
                            viewModel.deleteDownlaodInfo(info, false);
                            break;
                        case R.string.tv_ui2_delete_file:
                            viewModel.deleteDownlaodInfo(info, true);
                            break;
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
