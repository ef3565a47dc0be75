/*
 * Callback for a label click that passes the label's index, its view and its text.
 */
package com.lorbemex.btdownload.customize.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelClickListener {
    void onClick(int index, View labelView, String labelName);
}
