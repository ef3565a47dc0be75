/*
 * Fixed setting: isToll returns true every time, with no runtime condition.
 */
package com.lorbemex.btdownload;

public class AppConfig {
    /**
     * 收费应用: 搜索和下载要开通会员
     */
    public static boolean isToll() {
        return true;
    }
}
