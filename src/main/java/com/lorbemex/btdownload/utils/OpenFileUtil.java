/*
 * Builds a view intent that lets another app open a local file.
 */
package com.lorbemex.btdownload.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class OpenFileUtil {

    /**
     * 用其他应用查看文件, 类型按扩展名
     */
    public static Intent openFile(String path) {
        File file = new File(path);
        String name = file.getName();
        // The extension is everything after the last dot, lowercased: movie.MKV gives mkv; a name
        // with no dot uses the whole name, since lastIndexOf returns -1.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        return intent;
    }
}
