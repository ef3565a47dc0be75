/*
 * Turns the back key into a two-press exit: the first press shows a toast, and a second press
 * within INTERVAL milliseconds finishes the activity.
 */
package org.branevia.search.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 双击返回键退出: 第一次提示, 2 秒内再按一次关闭界面
 */
public class DoubleClickExitHelper {
    /**
     * Window in milliseconds of uptime.
     */
    private static final long INTERVAL = 2000;
    private final Activity mActivity;
    private long lastBack;

    public DoubleClickExitHelper(Activity activity) {
        this.mActivity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        // lastBack > 0 stops a first press from counting as a second one. For example, presses at
        // 5000 and 6500 are 1500 apart, which is under 2000, so the activity finishes; presses at
        // 5000 and 7500 are 2500 apart, so the timer is reset and the toast shows again.
        if (lastBack > 0 && now - lastBack < INTERVAL) {
            mActivity.finish();
        } else {
            lastBack = now;
            Toast.makeText(mActivity.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        // Back is consumed in both branches so that the activity's default back handling does not
        // also close it.
        return true;
    }
}
