// Stand-in for com.crashlytics.android.Crashlytics, the crash reporting SDK of Fabric, which no registry serves.
// Only the called member; it records that reporting was started and reports nothing.
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {

    private static boolean started;

    public static void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
