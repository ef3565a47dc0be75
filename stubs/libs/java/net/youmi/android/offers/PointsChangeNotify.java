/*
 * Stand-in for youmi's points listener (not served): told the new balance after each change.
 */
package net.youmi.android.offers;

public interface PointsChangeNotify {
    void onPointBalanceChange(int balance);
}
