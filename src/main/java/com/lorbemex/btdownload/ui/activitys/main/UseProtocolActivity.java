/*
 * Shows the bundled protocol.html and keeps a one-time agreement flag in the private app_config
 * preferences. isAgreed reads that flag and defaults to false. The continue button writes it only
 * when the checkbox is ticked, then opens the home screen.
 */
package com.lorbemex.btdownload.ui.activitys.main;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.ActivityUseProtocolBinding;
import com.lorbemex.btdownload.utils.Navigations;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.base.EmptyViewModel;
import com.obsarex.xbqcore.utils.ToastUtils;

/**
 * 用户协议: 勾选同意后才能继续, 取消就退出
 */
@Route(path = "/search/act/protocol")
public class UseProtocolActivity extends BaseActivity<ActivityUseProtocolBinding, EmptyViewModel> {
    private static final String PREFERENCES = "app_config";
    private static final String KEY_AGREED = "protocol_agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_protocol;
    }

    @Override
    protected void initView() {
        setTitle("用户协议");
        viewBinding.webview.loadUrl("file:///android_asset/protocol.html");
        viewBinding.tvGoon.setOnClickListener(v -> {
            // An unticked box only shows a toast and leaves the flag unset.
            if (!viewBinding.cbProtocol.isChecked()) {
                ToastUtils.showToast("请先阅读并同意用户协议");
                return;
            }
            // apply writes to disk asynchronously, but the in-memory preferences already hold
            // true, so isAgreed in this process sees it at once.
            getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply();
            Navigations.goActMain();
            finish();
        });
        // Cancel saves nothing, so the next launch routes to this screen again.
        viewBinding.tvCancle.setOnClickListener(v -> finish());
    }

    @Override
    protected void initObservers() {

    }
}
