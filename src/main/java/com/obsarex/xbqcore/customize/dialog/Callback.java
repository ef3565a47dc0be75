package com.obsarex.xbqcore.customize.dialog;

/**
 * 函数调用接口, 可以用来回调函数
 */
public interface Callback<T> {
    /**
     * 使用这个方法当前对象对参数
     * @param t 要使用的数据对象
     */
    void call(T t);
}
