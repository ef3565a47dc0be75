package com.obsarex.xbqcore.utils;

import java.util.Locale;

public class FileUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * 字节数转成可读的大小, 如 1.5MB
     *
     * @param isSpeed 是速度时加 "/s"
     */
    public static String getFileSize(long size, boolean isSpeed) {
        double value = size;
        int unit = 0;
        // Divides by 1024 until below 1024 or at TB: 1536 gives 1.5KB, 1023 stays "1023B", and
        // 2048 TB stays in TB as "2048.0TB". Locale.US keeps the dot as decimal point.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = unit == 0 ? size + UNITS[0] : String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
        return isSpeed ? text + "/s" : text;
    }
}
