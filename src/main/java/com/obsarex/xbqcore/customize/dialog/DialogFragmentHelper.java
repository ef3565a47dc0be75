/*
 * Shows a plain list dialog whose rows come from string resources.
 */
package com.obsarex.xbqcore.customize.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class DialogFragmentHelper {
    /**
     * 列表选择框
     *
     * @param items    每一项的字符串资源 id
     * @param listener 收到选中项的字符串资源 id
     */
    public static void showListAlertDialog(Activity activity, int[] items, IDialogResultListener<Integer> listener) {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            // Resolves each id to its text in order, so texts[i] always matches items[i].
            texts[i] = activity.getString(items[i]);
        }
        // The listener gets the resource id at the tapped position, not the index or text; tapping
        // the second row passes items[1].
        new AlertDialog.Builder(activity)
                .setItems(texts, (dialog, which) -> listener.onDataResult(items[which]))
                .show();
    }
}
