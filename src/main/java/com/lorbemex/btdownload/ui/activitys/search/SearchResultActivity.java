/*
 * Lists search results for the keyword passed in extra "key". initView sets up the list and asks
 * SearchViewModel to run the search. initObservers feeds the results into the adapter and shows or
 * hides a progress dialog from the view model's flag. Tapping a row opens that item's detail
 * screen.
 */
package com.lorbemex.btdownload.ui.activitys.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.ActivitySearchResultBinding;
import com.lorbemex.btdownload.ui.adapters.SearchResultAdapter;
import com.lorbemex.btdownload.ui.viewmodel.SearchViewModel;
import com.lorbemex.btdownload.utils.Navigations;
import com.obsarex.xbqcore.base.BaseActivity;

import java.util.ArrayList;

/**
 * 搜索结果: extra "key" 是搜索关键字, 点一行进详情
 */
@Route(path = "/search/act/search_result")
public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding, SearchViewModel> {
    private SearchResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        String key = getIntent().getStringExtra("key");
        setTitle(key);
        adapter = new SearchResultAdapter(new ArrayList<>(), this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview.setAdapter(adapter);
        // The lambda's first parameter shadows the field, so the field is reached through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) ->
                Navigations.goActMovieDetails(this.adapter.getItem(position)));
        viewModel.searchMovie(key);
    }

    @Override
    protected void initObservers() {
        viewModel.progressDialogLiveData.observe(this, show -> {
            if (show) showProgressDialog();
            else hideProgressDialog();
        });
        // Each emission replaces the whole list shown.
        viewModel.searchMovielistLiveData.observe(this, movies -> adapter.setNewData(movies));
    }
}
