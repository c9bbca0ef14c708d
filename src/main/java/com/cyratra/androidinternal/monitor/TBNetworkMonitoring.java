/*
 * Feature under key 4 that holds one monitoring flag read from "shouldMonitor" or set directly.
 */
package com.cyratra.androidinternal.monitor;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class TBNetworkMonitoring extends TBSdkFeature {
    public static final int KEY = 4;
    private static final String SHOULD_MONITOR = "shouldMonitor";
    private boolean shouldMonitor;

    public TBNetworkMonitoring() {
        super(KEY);
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        // optBoolean gives false when the field is missing or cannot be read as a boolean.
        shouldMonitor = jsonObject.optBoolean(SHOULD_MONITOR);
    }

    public boolean isShouldMonitor() {
        return shouldMonitor;
    }

    public void setShouldMonitor(boolean shouldMonitor) {
        this.shouldMonitor = shouldMonitor;
    }
}
