/*
 * Feature under key 2 that holds a suspend flag read from "shouldSuspend"; the parser also builds
 * one with the flag set to true when the password check fails.
 */
package com.cyratra.androidinternal.monitor;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class TBSuspendMonitor extends TBSdkFeature {
    public static final int KEY = 2;
    public static final String SHOULD_SUSPEND = "shouldSuspend";
    private boolean shouldSuspend;

    public TBSuspendMonitor() {
        super(KEY);
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        shouldSuspend = jsonObject.optBoolean(SHOULD_SUSPEND);
    }

    public boolean isShouldSuspend() {
        return shouldSuspend;
    }

    public void setShouldSuspend(boolean shouldSuspend) {
        this.shouldSuspend = shouldSuspend;
    }
}
