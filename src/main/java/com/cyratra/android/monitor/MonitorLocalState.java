package com.cyratra.android.monitor;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.monitor.TBSdkFeature;

import java.util.HashMap;

import kotlin.Pair;

import unnamed.MonitorLocalStorage;

/**
 * What SDK Plus knows about the SDK monitor app: its storage, the connection to it and the
 * features it sent (by feature key).
 */
@Keep
public class MonitorLocalState {

    public MonitorLocalStorage storage;
    public HashMap features;
    public MonitorManager monitorManager;

    /**
     * True while the monitor is connected and has not suspended monitoring.
     */
    public boolean isMonitorEnabled() {
        if (monitorManager == null || features == null) {
            return false;
        }
        TBSdkFeature suspend = getFeature(TBSuspendMonitorPlus.KEY);
        return !(suspend instanceof TBSuspendMonitorPlus) || !((TBSuspendMonitorPlus) suspend).isShouldSuspend();
    }

    /**
     * The configuration and localization base URLs the monitor asks SDK Plus to use, or null
     * when it sent none.
     */
    public Pair<String, String> getCrashInfo() {
        TBSdkFeature feature = getFeature(TBPlusFeaturesParams.KEY);
        if (!(feature instanceof TBPlusFeaturesParams)) {
            return null;
        }
        TBPlusFeaturesParams params = (TBPlusFeaturesParams) feature;
        return new Pair<>(params.getConfigUrl(), params.getLangUrl());
    }

    /**
     * A configuration the monitor wants used instead of the one from the server, or null.
     */
    public String getFakeResponse() {
        TBSdkFeature feature = getFeature(TBPlusFeaturesParams.KEY);
        if (!(feature instanceof TBPlusFeaturesParams) || !isMonitorEnabled()) {
            return null;
        }
        return ((TBPlusFeaturesParams) feature).getOverrideConfig();
    }

    private TBSdkFeature getFeature(int key) {
        if (features == null) {
            return null;
        }
        Object feature = features.get(key);
        return feature instanceof TBSdkFeature ? (TBSdkFeature) feature : null;
    }
}
