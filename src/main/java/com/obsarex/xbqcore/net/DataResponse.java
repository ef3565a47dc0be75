/*
 * Reply envelope plus a typed data payload, read through getData.
 */
package com.obsarex.xbqcore.net;

/**
 * 带数据的应答
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
