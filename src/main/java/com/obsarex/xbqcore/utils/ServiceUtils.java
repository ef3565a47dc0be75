/*
 * Starts a service from the application context, so callers need no Context; the bundle's entries
 * become the Intent extras.
 */
package com.obsarex.xbqcore.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obsarex.xbqcore.base.BaseApplication;

public class ServiceUtils {
    /**
     * 启动服务, params 放进 Intent 的 extras
     */
    public static void startService(Class<?> service, Bundle params) {
        Context context = BaseApplication.getContext();
        context.startService(new Intent(context, service).putExtras(params));
    }
}
