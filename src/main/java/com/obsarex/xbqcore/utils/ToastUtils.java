/*
 * Shows a short toast with the application context, so it works without an Activity.
 */
package com.obsarex.xbqcore.utils;

import android.widget.Toast;

import com.obsarex.xbqcore.base.BaseApplication;

public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
