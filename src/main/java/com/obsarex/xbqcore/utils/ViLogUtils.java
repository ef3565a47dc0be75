/*
 * Sends debug messages to the Android log, always under the one fixed tag held in TAG.
 */
package com.obsarex.xbqcore.utils;

import android.util.Log;

public class ViLogUtils {
    private static final String TAG = "ViLog";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
