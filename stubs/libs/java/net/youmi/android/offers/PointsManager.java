/*
 * Stand-in for youmi's points account (not served), the search app's paid currency: a real balance
 * kept in the app's preferences, starting at 0. It grants nothing of its own: points come only from
 * awardPoints, spendPoints refuses what the balance does not cover, and every change is told to the
 * registered listeners.
 */
package net.youmi.android.offers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PointsManager {
    private static final List<PointsChangeNotify> LISTENERS = new ArrayList<>();
    private final SharedPreferences preferences;

    private PointsManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("youmi_points", Context.MODE_PRIVATE);
    }

    public static PointsManager getInstance(Context context) {
        return new PointsManager(context);
    }

    public int queryPoints() {
        return preferences.getInt("balance", 0);
    }

    public boolean awardPoints(int amount) {
        if (amount <= 0) return false;
        setBalance(queryPoints() + amount);
        return true;
    }

    public boolean spendPoints(int amount) {
        if (amount <= 0 || amount > queryPoints()) return false;
        setBalance(queryPoints() - amount);
        return true;
    }

    private void setBalance(int balance) {
        preferences.edit().putInt("balance", balance).commit();
        for (PointsChangeNotify listener : new ArrayList<>(LISTENERS)) {
            listener.onPointBalanceChange(balance);
        }
    }

    public void registerNotify(PointsChangeNotify listener) {
        LISTENERS.add(listener);
    }

    public void unRegisterNotify(PointsChangeNotify listener) {
        LISTENERS.remove(listener);
    }
}
