/*
 * Returns the download folder under external storage, creating it on demand.
 */
package com.lorbemex.btdownload.utils;

import android.os.Environment;

import java.io.File;

public class PathUtil {
    /** 下载目录, 在外部存储根目录下 */
    public static final String FILE_CACHE_DIR = "/BTDownload";

    public static String getDownloadPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), FILE_CACHE_DIR);
        // The result is ignored: the path is returned whether or not the folder exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
