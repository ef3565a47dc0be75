/*
 * Stand-in for youmi's offers wall (not served): the wall shows nothing and never awards points.
 */
package net.youmi.android.offers;

import android.app.Activity;
import android.content.Context;

public class OffersManager {
    private static OffersManager instance;

    public static synchronized OffersManager getInstance(Context context) {
        if (instance == null) instance = new OffersManager();
        return instance;
    }

    public void onAppLaunch() {
    }

    public void showOffersWall() {
    }

    public void showOffersWallDialog(Activity activity) {
    }
}
