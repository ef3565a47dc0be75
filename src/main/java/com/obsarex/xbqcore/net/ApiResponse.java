/*
 * Reply envelope filled by Gson; success() holds only when code is 0.
 */
package com.obsarex.xbqcore.net;

/**
 * 接口的应答, code 为 0 表示成功
 */
public class ApiResponse {
    private int code;
    private String message;

    public boolean success() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }
}
