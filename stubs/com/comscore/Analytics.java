// Stand-in for com.comscore.Analytics of the comScore Android analytics SDK (com.comscore:android-analytics), which no
// registry serves. Only the members the project calls; it keeps the UX state and sends nothing.
package com.comscore;

public class Analytics {

    private static boolean uxActive;

    public static void notifyUxActive() {
        uxActive = true;
    }

    public static void notifyUxInactive() {
        uxActive = false;
    }

    public static boolean isUxActive() {
        return uxActive;
    }
}
