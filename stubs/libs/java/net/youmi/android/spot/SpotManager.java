/*
 * Stand-in for youmi's interstitial ads (not served): loads and shows nothing, so no ad is ever
 * showing and disMiss has nothing to close.
 */
package net.youmi.android.spot;

import android.content.Context;

public class SpotManager {
    private static SpotManager instance;

    public static synchronized SpotManager getInstance(Context context) {
        if (instance == null) instance = new SpotManager();
        return instance;
    }

    public void loadSpotAds() {
    }

    public void setSpotOrientation(int orientation) {
    }

    public void showSpotAds(Context context) {
    }

    /** true when an ad was showing and is now closed */
    public boolean disMiss(boolean animate) {
        return false;
    }

    public void unregisterSceenReceiver() {
    }
}
