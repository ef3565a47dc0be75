/*
 * Persists login details in a private SharedPreferences file reached through the application
 * context and answers whether a feature is usable. Login data is stored as JSON and parsed again
 * on every read, so each canUse call sees the latest saved value.
 */
package com.obsarex.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obsarex.xbqcore.base.BaseApplication;
import com.obsarex.xbqcore.constants.FeatureEnum;
import com.obsarex.xbqcore.net.common.vo.LoginVO;
import com.obsarex.xbqcore.net.common.vo.UserFeatureVO;

/**
 * 保存登录信息, 判断会员功能能否使用
 */
public class CacheUtils {
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN_DATA = "login_data";

    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences("xbqcore_cache", Context.MODE_PRIVATE);
    }

    public static void setUserNamePassword(String userName, String password) {
        // apply writes to disk in the background; reads see the new values at once.
        preferences().edit().putString(KEY_USER_NAME, userName).putString(KEY_PASSWORD, password).apply();
    }

    public static void setLoginData(LoginVO loginData) {
        preferences().edit().putString(KEY_LOGIN_DATA, new Gson().toJson(loginData)).apply();
    }

    /**
     * @return 登录信息, 没有登录时为 null
     */
    public static LoginVO getLoginData() {
        // With nothing saved the string is null and Gson returns null, which is the not-logged-in
        // case.
        return new Gson().fromJson(preferences().getString(KEY_LOGIN_DATA, null), LoginVO.class);
    }

    /**
     * 登录的用户拥有这个功能且没有过期时才能用
     */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO loginData = getLoginData();
        if (loginData == null || loginData.getUserFeatures() == null) {
            return false;
        }
        for (UserFeatureVO userFeature : loginData.getUserFeatures()) {
            // Strictly later than now: an expireTime equal to the current millisecond already
            // counts as expired. One matching, unexpired entry is enough.
            if (userFeature.getFeature() == feature && userFeature.getExpireTime() > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }
}
