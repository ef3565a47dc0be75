/*
 * Stand-in for baidu kirin's update check (not served). checkUpdate asks the update server
 * (VERSION_URL, served here by the stand-in server) for the newest version and compares its
 * versionCode with the app's; the listener hears the answer on the main thread, with the server's
 * fields (version, note, appurl, ...) when a newer version is found. postUserChoice confirms the
 * user's choice.
 */
package com.baidu.kirin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.kirin.objects.KirinCheckState;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

public class StatUpdateAgent {
    static final String VERSION_URL = "http://btsearch.example/android/version.json";

    public static void setTestMode() {
    }

    public static void checkUpdate(Context context, boolean silent, CheckUpdateListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            KirinCheckState state = KirinCheckState.ERROR_CHECK_VERSION;
            HashMap<String, String> data = new HashMap<>();
            try (InputStream in = new URL(VERSION_URL).openStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                JSONObject json = new JSONObject(body.toString("UTF-8"));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    data.put(key, json.getString(key));
                }
                int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                state = json.getInt("versioncode") > installed ? KirinCheckState.NEWER_VERSION_FOUND
                        : KirinCheckState.ALREADY_UP_TO_DATE;
            } catch (Exception e) {
                data.clear();
            }
            KirinCheckState answer = state;
            main.post(() -> listener.checkUpdateResponse(answer, data));
        }).start();
    }

    public static void postUserChoice(Context context, int choice, PostChoiceListener listener) {
        try {
            listener.PostUpdateChoiceResponse(new JSONObject().put("choice", choice));
        } catch (Exception e) {
            listener.PostUpdateChoiceResponse(null);
        }
    }
}
