/*
 * Lists completed downloads and opens their video files. initView wires a DownloadedAdapter to a
 * list the fragment owns and asks DownloadViewModel to load the completed records. initObservers
 * then copies each non-empty result from updateDownloadLiveData into that list. Tapping a row
 * searches the download folder under external storage for files whose names contain the record's
 * name, then opens the single match or offers a chooser. Tapping the delete icon offers removing
 * just the task or the file as well.
 */
package com.lorbemex.btdownload.ui.fragmengs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obsarex.xbqcore.base.BaseFragment;
import com.obsarex.xbqcore.customize.dialog.DialogFragmentHelper;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.FragmentDownloadedBinding;
import com.lorbemex.btdownload.db.entity.DownloadInfo;
import com.lorbemex.btdownload.ui.adapters.DownloadedAdapter;
import com.lorbemex.btdownload.ui.viewmodel.DownloadViewModel;
import com.lorbemex.btdownload.utils.OpenFileUtil;
import com.lorbemex.btdownload.utils.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已下载
 */
public class DownloadedFragment extends BaseFragment<FragmentDownloadedBinding, DownloadViewModel> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private DownloadedAdapter adapter;
    private List<DownloadInfo> list;


    public DownloadedFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the argument bundle so that onCreate can read them back after the
     * system recreates the fragment.
     */
    public static DownloadedFragment newInstance(String param1, String param2) {
        DownloadedFragment fragment = new DownloadedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void initView() {
        // The adapter is given this same list instance. The observer refills it in place, and the
        // click handlers index it by adapter position.
        list = new ArrayList<>();
        adapter = new DownloadedAdapter(list, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            DownloadInfo info = list.get(position);
            switch (view.getId()){
                case R.id.dele_task:
                    showdeleteDialog(info);
                    break;
            }

        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            gotoVideoDir(list.get(position));
        });

        // Results come back through updateDownloadLiveData, which initObservers subscribes to.
        viewModel.findDownlaodedList();
    }

    @Override
    protected void initObservers() {
        viewModel.updateDownloadLiveData.observe(this, data -> {
            // A null or empty result shows the empty-state view but leaves the previous list
            // contents untouched.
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

    private void showdeleteDialog(DownloadInfo info) {
        DialogFragmentHelper.showListAlertDialog(getActivity(),
                new int[]{R.string.tv_ui2_delete_task, R.string.tv_ui2_delete_file}, data -> {
                    switch (data) {
                        case R.string.tv_ui2_delete_task:
                            viewModel.deleteDownlaodSeccess(info, false);
                            break;
                        case R.string.tv_ui2_delete_file:
                            viewModel.deleteDownlaodSeccess(info, true);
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
    }

    /**
     * Searches <external storage>/FILE_CACHE_DIR/<name> when that folder exists, so name "Abc"
     * gives .../Abc. Otherwise it searches FILE_CACHE_DIR itself and matches files by name.
     */
    private void gotoVideoDir(DownloadInfo info) {
        File file = new File(Environment.getExternalStorageDirectory(), PathUtil.FILE_CACHE_DIR);
        File videoDir = new File(file, info.getName());
        if (videoDir.isDirectory()) {
            openDir(videoDir, info.getName());
        } else {
            openDir(file, info.getName());
        }
    }

    private void openDir(File dir, String name) {
        if (getActivity() == null) {
            return;
        }
        // No match opens nothing, and one match opens straight away. Several matches become a
        // dialog whose item index s points at the same position in videos, because items was
        // filled in that order.
        List<File> videos = new ArrayList<>();
        videos(videos, dir, name);
        if (videos.size() == 1) {
            openFile(videos.get(0));
        } else if (videos.size() > 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String[] items = new String[videos.size()];
            int i = 0;
            for (File video : videos) {
                items[i] = video.getName();
                i++;
            }
            builder.setItems(items, (d, s) -> {
                openFile(videos.get(s));
            });
            builder.create().show();
        }
    }

    private void openFile(File file) {
        // 获取打开文件数据
        Intent intent = OpenFileUtil.openFile(file.getAbsolutePath());
        startActivity(intent);
    }

    /**
     * Walks dir recursively, collecting files whose names contain name and descending only into
     * subdirectories whose names also contain it. For name "Abc", Abc/Abc.mp4 is found but
     * Other/Abc.mp4 is not. A non-directory argument is first replaced by its parent.
     */
    public void videos(List<File> urls, File dir, String name) {
        if (!dir.isDirectory()) {
            dir = dir.getParentFile();
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.getName().contains(name)) {
                if (file.isFile()) {
                    urls.add(file);
                } else if (file.isDirectory()) {
                    videos(urls, file, name);
                }
            }
        }
    }
}
