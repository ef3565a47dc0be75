/*
 * Stand-in for baidu kirin's update check (not served): the user's answers to an update.
 */
package com.baidu.kirin;

public class KirinConfig {
    public static final int CONFIRM_UPDATE = 1;
    public static final int LATER_UPDATE = 2;
}
