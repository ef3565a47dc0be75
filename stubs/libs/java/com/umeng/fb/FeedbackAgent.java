/*
 * Stand-in for umeng's feedback SDK (not served): its feedback screen is the service's, so this
 * opens nothing.
 */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

    public FeedbackAgent(Context context) {
    }

    public void startFeedbackActivity() {
    }
}
