/*
 * Entry screen with no layout of its own. It calls DownloadViewModel.startAllDownload, then routes
 * to the home screen or the agreement page by the stored flag. It finishes itself so it leaves the
 * back stack.
 */
package com.lorbemex.btdownload.ui.activitys.main;

import android.app.Activity;
import android.os.Bundle;

import com.lorbemex.btdownload.ui.viewmodel.DownloadViewModel;
import com.lorbemex.btdownload.utils.Navigations;

/**
 * 启动页: 第一次打开先看用户协议, 同意后每次直接进主页; 没下载完的任务继续下载
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DownloadViewModel().startAllDownload();
        if (UseProtocolActivity.isAgreed(this)) {
            Navigations.goActMain();
        } else {
            Navigations.goActProtocol();
        }
        finish();
    }
}
