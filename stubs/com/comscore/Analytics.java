// Stand-in for com.comscore.Analytics of the comScore Android analytics SDK (com.comscore:android-analytics), which no
// registry serves. Only the members the project calls; it keeps the UX state and sends nothing.
package com.comscore;

public class Analytics {

    private static boolean uxActive;
    private static boolean started;
    private static int hiddenEvents;

    /** The shared configuration. */
    public static final Configuration a = new Configuration();

    /** Starts the measurement with the shared configuration; the stand-in only records it. */
    public static void e(android.content.Context context) {
        started = true;
    }

    /** Reports a label change without a page view (a hidden event); the stand-in only counts it. */
    public static void d() {
        hiddenEvents++;
    }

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
