/*
 * Home screen that hosts SearchFragment in R.id.framelayout and opens the download and favorite
 * screens from the toolbar menu. It registers no observers because its view model is
 * EmptyViewModel.
 */
package com.lorbemex.btdownload.ui.activitys.main;

import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.ActivityMovieMainBinding;
import com.lorbemex.btdownload.ui.fragmengs.SearchFragment;
import com.lorbemex.btdownload.utils.Navigations;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.base.EmptyViewModel;

/**
 * 主页: 搜索, 菜单进下载和收藏
 */
@Route(path = "/search/act/main")
public class MainActivity extends BaseActivity<ActivityMovieMainBinding, EmptyViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_main;
    }

    @Override
    protected void initView() {
        setTitle(R.string.app_name);
        showFragment(R.id.framelayout, SearchFragment.newInstance("", ""));
    }

    @Override
    protected void initObservers() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes the inflated menu show.
        getMenuInflater().inflate(R.menu.movice_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both known items navigate and then still fall through to super; any other item reaches
        // only super, and super's result is returned either way.
        switch (item.getItemId()) {
            case R.id.toolbar_download:
                Navigations.goActDownload();
                break;
            case R.id.toolbar_favorite:
                Navigations.goActFavotite();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
