/*
 * Asks the user whether to install a newly found version and reports the answer to the update
 * statistics agent. doUpdate builds and shows an alert with the version and notes. Confirming
 * hands the download URL and version to UpdateManager, while cancelling only records a
 * later-update choice. Both buttons pass the listener given at construction to postUserChoice.
 */
package org.branevia.search.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.kirin.KirinConfig;
import com.baidu.kirin.PostChoiceListener;
import com.baidu.kirin.StatUpdateAgent;

import org.branevia.search.util.UpdateManager;

public class UpdateDialog {
    private Context mContext = null;
    private String mAppName = null;
    private final PostChoiceListener mmPostChoiceListener;

    public UpdateDialog(Context _mContext, String _mAppName, PostChoiceListener _mPostUpdateChoiceListener) {
        this.mContext = _mContext;
        this.mAppName = _mAppName;
        this.mmPostChoiceListener = _mPostUpdateChoiceListener;
    }


    public void doUpdate(String url, String versionName, String description) {
        showNewerVersionFoundDialog(url, versionName, description);
    }

	/* 显示查找到新版本的对话框 */

    private void showNewerVersionFoundDialog(final String url, final String versionName, final String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("升级提示");
        // For version 2.1 with notes "x", the message is the detection line, then a bracketed
        // "2.1" notes heading, then "x".
        builder.setMessage("检测到新版本: " + versionName + "\n 【" + versionName + "版更新说明】\n" + description);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The download dialog opens first, the confirm choice is reported next, and the
                // alert is dismissed last.
                UpdateManager um = new UpdateManager(mContext, versionName, url);
                um.showDownloadDialog();
                StatUpdateAgent.postUserChoice(mContext, KirinConfig.CONFIRM_UPDATE, mmPostChoiceListener);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling downloads nothing; it only reports LATER_UPDATE and closes the alert.
                StatUpdateAgent.postUserChoice(mContext, KirinConfig.LATER_UPDATE, mmPostChoiceListener);
                dialog.dismiss();
            }
        });
        AlertDialog _alertDialog = builder.create();
        _alertDialog.show();
    }
}
