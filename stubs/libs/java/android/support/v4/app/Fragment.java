/*
 * Stand-in for the support library's Fragment (com.android.support, not served and not used by this
 * program): arouter-api, which is not jetified, names it, and ARouter's RouteProcessor looks the type
 * up while it compiles the routes. Nothing here creates one.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
