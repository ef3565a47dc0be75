/*
 * Downloads a new APK into the app's external cache on a background thread while a progress dialog
 * that cannot be cancelled shows the percentage, then asks whether to install it. Each dialog and
 * toast step is posted to the main looper, because the worker thread must not touch views. If the
 * download fails with an IOException, the dialog closes and a failure toast shows instead of the
 * install prompt. showDownloadDialog is the only public entry point.
 */
package org.branevia.search.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本: 进度框显示下载进度, 下载完成后提示安装
 */
public class UpdateManager {
    private final Context mContext;
    private final String versionName;
    private final String url;

    public UpdateManager(Context context, String versionName, String url) {
        this.mContext = context;
        this.versionName = versionName;
        this.url = url;
    }

    public void showDownloadDialog() {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setTitle("正在下载新版本 " + versionName);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.show();
        // The version is part of the file name, so downloads of different versions go to separate
        // files, and downloading the same version again overwrites its file.
        File apk = new File(mContext.getExternalCacheDir(), "update_" + versionName + ".apk");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // This is -1 when the server sends no length; the progress then stays at 0 until
                // the dialog closes.
                int length = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // read returns -1 at the end of the stream, and the loop stops on any value
                    // that is not positive.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // done is a long, so done * 100 cannot overflow. For example, done =
                        // 4,194,304 and length = 8,388,608 gives 419,430,400 / 8,388,608 = 50.
                        int progress = length > 0 ? (int) (done * 100 / length) : 0;
                        // One update is posted per chunk read. progress is effectively final, so
                        // the lambda can capture it.
                        main.post(() -> dialog.setProgress(progress));
                    }
                }
                // This runs only after try-with-resources has closed both streams, so the file is
                // complete when the install prompt appears.
                main.post(() -> {
                    dialog.dismiss();
                    showInstallDialog(apk);
                });
            } catch (IOException e) {
                main.post(() -> {
                    dialog.dismiss();
                    Toast.makeText(mContext, "下载失败,请稍后再试", Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }

    /**
     * Hands the file to the package installer as an ACTION_VIEW with the APK MIME type.
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an activity. Cancel
     * only closes the dialog and leaves the file in the cache.
     */
    private void showInstallDialog(File apk) {
        new AlertDialog.Builder(mContext).setTitle("下载完成").setMessage("新版本 " + versionName + " 已下载,现在安装吗?")
                .setPositiveButton("安装", (d, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                })
                .setNegativeButton("取消", null).show();
    }
}
