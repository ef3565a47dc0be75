/*
 * Stand-in for the support library's Fragment (com.android.support, not served and not used by this
 * program): arouter-api, which is not jetified, names it, and ARouter's RouteProcessor looks the type
 * up while it compiles the routes. Nothing here creates one.
 */
package android.support.v4.app;

public class Fragment {
}
