/*
 * Reads and writes app settings in one private SharedPreferences file through a static application
 * Context. init must run before any accessor, because every get and put goes through context,
 * which is null until init sets it. The "Booble" methods store booleans and the Int methods store
 * ints.
 */
package org.branevia.search.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置(SharedPreferences)
 */
public class ToolKits {
    private static final String PREFERENCES = "search_config";
    private static Context context;

    public static void init(Context context) {
        // Keeping the application context rather than the caller's context stops this static field
        // from holding a finished screen in memory.
        ToolKits.context = context.getApplicationContext();
    }

    public static SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background; later reads in the same process see the new
        // value at once.
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static int fetchInt(String key, int defaultValue) {
        return getSharedPreferences().getInt(key, defaultValue);
    }

    public static void putBooble(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean fetchBooble(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }
}
