/*
 * Keeps the running Application in a static field at onCreate so utilities can get a Context;
 * getContext returns null until then.
 */
package com.obsarex.xbqcore.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用的 Application 继承它, 工具类从这里取 Context
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
