/*
 * Starts PayActivity from the given activity with no extras; the new screen loads its own data.
 */
package com.obsarex.xbqcore.utils;

import android.app.Activity;
import android.content.Intent;

import com.obsarex.xbqcore.ui.login.PayActivity;

public class NavigationUtils {
    /**
     * 打开开通会员(支付)界面
     */
    public static void goActPay(Activity activity) {
        activity.startActivity(new Intent(activity, PayActivity.class));
    }
}
