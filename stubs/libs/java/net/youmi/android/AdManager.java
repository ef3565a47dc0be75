/*
 * Stand-in for youmi's ad SDK (not served): init takes the app's keys and shows nothing.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public void init(String appId, String appSecret, boolean testMode) {
    }
}
