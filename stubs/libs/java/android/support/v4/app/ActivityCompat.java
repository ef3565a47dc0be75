/*
 * Stand-in for the support library's ActivityCompat (com.android.support, not served): arouter-api
 * starts every routed activity through this call, which hands on to the framework.
 */
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
