/*
 * Holds the login reply, which Retrofit's converter fills from the response fields. AppStart reads
 * it to save the user id and resource counters, to award 3 points when isTodayFirst is set, and to
 * award jifen when the local balance is 0.
 */
package org.branevia.search.api;

public class UserLoginResult {
    private boolean isFirst;
    /**
     * True on the user's first login of the day; this triggers the fixed 3-point award in
     * AppStart.
     */
    private boolean isTodayFirst;
    private int userId;
    private int totalResourceNum;
    private int todayUpResourceNum;
    private int lastUpResourceNum;
    /**
     * Server-side points value; AppStart awards it locally only when the device balance is 0 and
     * this value is non-zero.
     */
    private int jifen;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public boolean isTodayFirst() {
        return isTodayFirst;
    }

    public void setTodayFirst(boolean isTodayFirst) {
        this.isTodayFirst = isTodayFirst;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTotalResourceNum() {
        return totalResourceNum;
    }

    public void setTotalResourceNum(int totalResourceNum) {
        this.totalResourceNum = totalResourceNum;
    }

    public int getTodayUpResourceNum() {
        return todayUpResourceNum;
    }

    public void setTodayUpResourceNum(int todayUpResourceNum) {
        this.todayUpResourceNum = todayUpResourceNum;
    }

    public int getLastUpResourceNum() {
        return lastUpResourceNum;
    }

    public void setLastUpResourceNum(int lastUpResourceNum) {
        this.lastUpResourceNum = lastUpResourceNum;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }
}
