/*
 * Pairs an unchangeable item with a selection flag that starts false; PayActivity wraps each
 * product this way to find the chosen one.
 */
package com.obsarex.xbqcore.bean;

/**
 * 可以被选中的数据
 */
public class CheckableBean<T> {
    private final T data;
    private boolean checked;

    public CheckableBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
