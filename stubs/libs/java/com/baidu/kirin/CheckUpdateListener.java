/*
 * Stand-in for baidu kirin's update check (not served): the check's answer.
 */
package com.baidu.kirin;

import com.baidu.kirin.objects.KirinCheckState;

import java.util.HashMap;

public interface CheckUpdateListener {
    void checkUpdateResponse(KirinCheckState state, HashMap<String, String> dataContainer);
}
