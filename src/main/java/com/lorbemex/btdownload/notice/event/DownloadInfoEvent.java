/*
 * Immutable event carrying one download-engine callback; TimeoutService posts one with type -1 and
 * an empty message when no callback arrives in time.
 */
package com.lorbemex.btdownload.notice.event;

/**
 * 下载引擎的回调: name 是任务 id(下载链接), type 是回调类型, message 是回调数据
 */
public class DownloadInfoEvent {
    private final String name;
    private final int type;
    private final String message;

    public DownloadInfoEvent(String name, int type, String message) {
        this.name = name;
        this.type = type;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
