/*
 * Stand-in for the support library's FragmentActivity (com.android.support, not served and not used
 * by this program): the served mtj-sdk (StatService.onEvent) checks the context against it.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
