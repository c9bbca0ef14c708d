/*
 * Holds one suspend flag for feature key 2, read from the shouldSuspend entry with optBoolean, so
 * a missing or non-boolean entry gives false. The setter can later replace the parsed value.
 */
package com.cyratra.android.monitor;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
class TBSuspendMonitorPlus extends TBAbsSdkFeature {

    public static final int KEY = 2;
    private static final String SHOULD_SUSPEND = "shouldSuspend";

    private boolean shouldSuspend;

    public TBSuspendMonitorPlus() {
        super(KEY);
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        this.shouldSuspend = jsonObject.optBoolean(SHOULD_SUSPEND);
    }

    public boolean isShouldSuspend() {
        return shouldSuspend;
    }

    public void setShouldSuspend(boolean shouldSuspend) {
        this.shouldSuspend = shouldSuspend;
    }

}
