/*
 * Hosts the favorites screen at route "/search/act/favorite". initView titles the page and shows a
 * FavoriteFragment, created with two empty arguments, inside the framelayout container; the
 * activity uses an EmptyViewModel and initObservers registers nothing.
 */
package com.lorbemex.btdownload.ui.activitys.favorite;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.base.EmptyViewModel;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.ActivityFavoriteBinding;
import com.lorbemex.btdownload.ui.fragmengs.FavoriteFragment;

@Route(path = "/search/act/favorite")
public class FavoriteActivity extends BaseActivity<ActivityFavoriteBinding, EmptyViewModel> {
    @Override
    protected void initView() {
        setTitle("收藏");
        showFragment(R.id.framelayout, FavoriteFragment.newInstance("", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    protected void initObservers() {

    }
}
