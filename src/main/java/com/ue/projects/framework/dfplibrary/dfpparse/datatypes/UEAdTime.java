package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

/**
 * The "times" section of the ads configuration, in seconds: the gap between two interstitials of
 * the same position, the delay before one is shown, and the gap between any two interstitials of
 * the app.
 */
public class UEAdTime {

    private int timeGap;
    private int delay;
    private int globalAppTimeGap;

    public UEAdTime() {
    }

    public UEAdTime(int timeGap, int delay, int globalAppTimeGap) {
        this.timeGap = timeGap;
        this.delay = delay;
        this.globalAppTimeGap = globalAppTimeGap;
    }

    public int getTimeGap() {
        return timeGap;
    }

    public void setTimeGap(int timeGap) {
        this.timeGap = timeGap;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getGlobalAppTimeGap() {
        return globalAppTimeGap;
    }

    public void setGlobalAppTimeGap(int globalAppTimeGap) {
        this.globalAppTimeGap = globalAppTimeGap;
    }
}
