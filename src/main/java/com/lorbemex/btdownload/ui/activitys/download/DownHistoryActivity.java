/*
 * Hosts the download history screen at route "/search/act/download_history". initView sets the
 * title and places a DownloadedFragment, built with two empty arguments, into the framelayout
 * container. The activity uses an EmptyViewModel and registers no observers of its own.
 */
package com.lorbemex.btdownload.ui.activitys.download;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.base.EmptyViewModel;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.ActivityDownHistoryBinding;
import com.lorbemex.btdownload.ui.fragmengs.DownloadedFragment;

@Route(path = "/search/act/download_history")
public class DownHistoryActivity extends BaseActivity<ActivityDownHistoryBinding, EmptyViewModel> {
    @Override
    protected void initView() {
        setTitle("历史下载记录");
        showFragment(R.id.framelayout, DownloadedFragment.newInstance("", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_history;
    }

    @Override
    protected void initObservers() {

    }
}
