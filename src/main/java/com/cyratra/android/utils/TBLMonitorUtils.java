package com.cyratra.android.utils;

import android.content.Context;

import com.cyratra.androidinternal.utils.MonitorUtils;

public class TBLMonitorUtils {

    /**
     * True when the SDK monitor app is installed on the device.
     */
    public static boolean isSdkMonitorInstalled(Context context) {
        return MonitorUtils.isSdkMonitorInstalled(context);
    }
}
