/*
 * Marks a download failed when its engine stays silent. Each start schedules a check
 * TIMEOUT_MILLIS later on the main thread. If reported was not called for that url by then, a
 * DownloadInfoEvent with type -1 is posted on the default EventBus. Pending checks are dropped
 * when the service is destroyed.
 */
package com.lorbemex.btdownload.notice.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lorbemex.btdownload.notice.event.DownloadInfoEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载超时: 任务(extra "url")开始后 TIMEOUT_MILLIS 内下载引擎没有任何回调, 就标记为失败(type -1)
 */
public class TimeoutService extends Service {
    /**
     * 60 * 1000 = 60,000 ms, one minute.
     */
    public static final long TIMEOUT_MILLIS = 60 * 1000;

    /**
     * Static so reported works without a service instance; backed by a ConcurrentHashMap so engine
     * threads and the main thread can share it.
     */
    private static final Set<String> REPORTED = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 下载引擎回调了这个任务
     */
    public static void reported(String url) {
        REPORTED.add(url);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        handler.postDelayed(() -> {
            if (!REPORTED.contains(url)) {
                EventBus.getDefault().post(new DownloadInfoEvent(url, -1, ""));
            }
        }, TIMEOUT_MILLIS);
        // The service is not restarted after being killed, so pending checks are lost with the
        // process.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
