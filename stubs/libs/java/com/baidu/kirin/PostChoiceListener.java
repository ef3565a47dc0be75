/*
 * Stand-in for baidu kirin's update check (not served): told once the user's choice is taken.
 */
package com.baidu.kirin;

import org.json.JSONObject;

public interface PostChoiceListener {
    void PostUpdateChoiceResponse(JSONObject result);
}
