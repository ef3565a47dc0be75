package com.obsarex.xbqcore.customize.dialog;

public interface IDialogResultListener<T> {

    /**
     * 确定按钮事件
     * @param data 弹框时传进来的携带的数据
     */
    void onDataResult(T data);

}
