/*
 * Hosts the active downloads screen at route "/search/act/download". It shows a
 * DownloadingFragment, built with two empty arguments, in the framelayout container, uses an
 * EmptyViewModel and registers no observers.
 */
package com.lorbemex.btdownload.ui.activitys.download;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.base.EmptyViewModel;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.ActivityDownloadingBinding;
import com.lorbemex.btdownload.ui.fragmengs.DownloadingFragment;
import com.lorbemex.btdownload.utils.Navigations;

@Route(path = "/search/act/download")
public class DownloadingActivity extends BaseActivity<ActivityDownloadingBinding, EmptyViewModel> {
    @Override
    protected void initView() {
        setTitle("下载管理");
        setToolbarTitleRight("历史记录");
        // The right-hand toolbar text acts as a button that calls
        // Navigations.goActDownloadHistory.
        toolbarTitleRight.setOnClickListener(v -> Navigations.goActDownloadHistory());
        showFragment(R.id.framelayout, DownloadingFragment.newInstance("", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    protected void initObservers() {

    }
}
