/*
 * Base for every screen ViewModel, carrying a shared LiveData flag for the loading dialog.
 */
package com.obsarex.xbqcore.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    /**
     * true 显示加载框, false 隐藏
     */
    public final MutableLiveData<Boolean> progressDialogLiveData = new MutableLiveData<>();
}
