/*
 * Callback interface that receives the index of the bottom tab just selected.
 */
package com.lorbemex.btdownload.customize.bottomtabs;

public interface OnTabChangedListner {
    void onTabSelected(int index);
}
