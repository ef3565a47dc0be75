/*
 * Provides a search screen with a keyword box, a row of history labels and a row of popular
 * titles. initView wires the buttons, the keyboard action and the label clicks, then asks the view
 * model for the popular movie list and the stored history. The observers in initObservers fill
 * historyList and the popular labels from the returned data and keep the history labels in sync
 * with additions and deletion. A search, started from the button or from the keyboard's search
 * action, first checks the paid-feature gate and then saves a non-empty key to history before
 * opening the result screen. Refreshing the popular row picks 10 random names from the cached full
 * list, or requests the list again if none is cached.
 */
package com.lorbemex.btdownload.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.obsarex.xbqcore.base.BaseFragment;
import com.obsarex.xbqcore.constants.FeatureEnum;
import com.obsarex.xbqcore.utils.CacheUtils;
import com.obsarex.xbqcore.utils.NavigationUtils;
import com.obsarex.xbqcore.utils.ToastUtils;
import com.lorbemex.btdownload.AppConfig;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.FragmentSearchBinding;
import com.lorbemex.btdownload.db.entity.SearchHistoryInfo;
import com.lorbemex.btdownload.ui.viewmodel.MainViewModel;
import com.lorbemex.btdownload.utils.Navigations;
import com.lorbemex.btdownload.utils.RandomListUtils;
import com.lorbemex.btmovieiter.Movie;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link SearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchFragment extends BaseFragment<FragmentSearchBinding, MainViewModel> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private List<String> historyList;
    private List<String> popularList;
    /**
     * Holds the last full popular list; refreshPopular samples from it, so once it has loaded, a
     * refresh needs no new request.
     */
    private List<Movie> allPopularList;

    private String mParam1;
    private String mParam2;


    public static SearchFragment newInstance(String param1, String param2) {
        SearchFragment fragment = new SearchFragment();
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
        return R.layout.fragment_search;
    }


    @Override
    protected void initView() {
        historyList = new ArrayList<>();
        popularList = new ArrayList<>();
        viewBinding.ivDeleteHistory.setOnClickListener((view )-> {
            deleteHistory(view);
        });
        viewBinding.ivRefreshPopular.setOnClickListener((view) -> {
            refreshPopular(view);
        });
        viewBinding.ivSearch.setOnClickListener(v -> {
            search();
        });


        // Only the IME search action starts a search, and returning false leaves the editor's
        // default handling in place.
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId== EditorInfo.IME_ACTION_SEARCH){
                search();
            }
            return false;
        });

        //历史标签选择
        viewBinding.slHistory.setOnLabelClickListener((index, v, key) -> {
            // History labels open the results directly without saving the key again, while popular
            // labels also record the key in history first.
            Navigations.goActSearchResult(key);
        });
        //热门标签选择
        viewBinding.slPopular.setOnLabelClickListener((index, v, key) -> {
            viewModel.addSearchHistory(key);
            Navigations.goActSearchResult(key);
        });
        //获取热门下载
        viewModel.getFindList();
        viewModel.findAllSearchHistory();
    }

    @Override
    protected void initObservers() {
        viewModel.progressDialogLiveData.observe(this, data->{
            if (data){
                showProgressDialog();
            }else {
                hideProgressDialog();
            }
        });
        // Each delivered list replaces the cached one, and a fresh random sample is drawn from it
        // straight away.
        viewModel.findMovielistLiveData.observe(this, data->{
            allPopularList=data;
            refreshPopular(null);
        });

        viewModel.findHistorylistLiveData.observe(this, data->{
            if (data.size()==0){
                viewBinding.llHistory.setVisibility(View.GONE);
            }else {
                // History names are appended in the order the data returns them.
                for (SearchHistoryInfo historyInfo : data) {
                    historyList.add(historyInfo.getName());
                }
                viewBinding.llHistory.setVisibility(View.VISIBLE);
                viewBinding.slHistory.setLabels(historyList);
            }

        });

        viewModel.addHistorylistLiveData.observe(this, data -> {
            // A key is put at the front only if it is absent, so repeating a search neither
            // duplicates nor moves an existing label.
            if(!historyList.contains(data)){
                historyList.add(0, data);
                viewBinding.llHistory.setVisibility(View.VISIBLE);
                viewBinding.slHistory.setLabels(historyList);
            }
        });

        viewModel.deleteHistorylistLiveData.observe(this, data ->{
            // Clearing historyList keeps later additions from reviving deleted labels.
            historyList.clear();
            viewBinding.llHistory.setVisibility(View.GONE);
            viewBinding.slHistory.setLabels(historyList);
        });

    }

    /**
     * 刷新热门
     * @param view
     */
    private void refreshPopular(View view) {
        if(allPopularList==null || allPopularList.size()==0){
            viewModel.getFindList();
        }else{
            viewModel.progressDialogLiveData.postValue(true);
            // Asks for 10 random movies from the cached list; only their names are kept for the
            // labels.
            List<Movie> randomList = RandomListUtils.getRandomList(allPopularList, 10);
            popularList.clear();
            for (Movie movie : randomList) {
                popularList.add(movie.getName());
            }
            viewModel.progressDialogLiveData.postValue(false);
            viewBinding.slPopular.setLabels(popularList);
        }
    }

    /**
     * 删除历史记录
     * @param view
     */
    private void deleteHistory(View view) {
        viewModel.deleteAllSearchHistory();
    }

    /**
     * 搜索
     */
    private void search() {
        String key = viewBinding.etSearch.getText().toString();
        // When the BTSEARCH feature cannot be used and AppConfig.isToll() is true, the pay screen
        // opens and the search stops before the key is even checked.
        if (!CacheUtils.canUse(FeatureEnum.BTSEARCH) && AppConfig.isToll()){
            NavigationUtils.goActPay(getActivity());
            return;
        }
        // The key is not trimmed, so a key made of spaces counts as non-empty and is saved and
        // searched.
        if (!TextUtils.isEmpty(key)){
            //添加记录到数据库
            viewModel.addSearchHistory(key);
            Navigations.goActSearchResult(key);
        }else{
            ToastUtils.showToast("请输入搜索关键字");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
