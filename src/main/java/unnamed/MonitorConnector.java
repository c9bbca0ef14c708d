/*
 * Connects the SDK to an external monitor app. sendSdkDetails checks once whether the monitor is
 * installed, binds the shared MonitorManager, and sends SDK details together with a reply
 * Messenger. The feature monitors that come back are stored through setMonitors, keyed by integer
 * id. Sending a url requires the enabled flag, no suspension (id 2), and network monitoring (id
 * 4). setMonitors also runs a sim code check (id 5) and applies or clears a zero-impl override (id
 * 14) in the owner's store and shared preferences. unbindMonitor releases the binding and resets
 * the flag, so the next sendSdkDetails checks again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.monitor.TBNetworkMonitoring;
import com.cyratra.androidinternal.monitor.TBSimCodeChange;
import com.cyratra.androidinternal.monitor.TBSuspendMonitor;
import com.cyratra.android.global_components.monitor.TBLZeroImplOverride;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.util.LinkedList;

import org.json.JSONObject;

public final class MonitorConnector {
    public final MonitorOwner owner;
    public MonitorManager sdkClient = null;
    public Handler handler;
    public Messenger messenger;
    public SparseArray monitors;

    /**
     * Returns null when no monitors are set, when they are empty, or when the id is absent.
     * Callers treat a missing monitor as permissive.
     */
    public final com.cyratra.androidinternal.monitor.TBSdkFeature getMonitor(Integer id) {
        SparseArray l = this.monitors;
        if (l == null || l.size() == 0) {
            return null;
        }
        return (com.cyratra.androidinternal.monitor.TBSdkFeature) this.monitors.get(id.intValue());
    }

    public Boolean monitoringEnabled;

    /**
     * A null flag, meaning not checked yet or unbound, counts as not allowed. With the flag on,
     * only a suspend monitor that asks to suspend blocks monitoring.
     */
    public final Boolean isMonitoringAllowed() {
        if (monitoringEnabled != null && monitoringEnabled.booleanValue()) {
            TBSuspendMonitor suspendMonitor = (TBSuspendMonitor) getMonitor(2);
            return suspendMonitor == null || !suspendMonitor.isShouldSuspend();
        }
        return false;
    }

    public final boolean isNetworkMonitoringEnabled() {
        TBNetworkMonitoring networkMonitoring = (TBNetworkMonitoring) getMonitor(4);
        return (networkMonitoring == null) || networkMonitoring.isShouldMonitor();
    }

    public final void sendUrlToMonitor(Handler messageHandler, String url) {
        if (!isMonitoringAllowed() || !isNetworkMonitoringEnabled()) {
            return;
        }
        if (null != messageHandler) {
            // The url is dispatched on the given handler's thread, not on the caller's.
            messageHandler.post(new DispatchTask2(9, this, url, false));
            return;
        }
        Logger3.warn("mpe", "Can't send url to monitor, provided handler is null");
    }

    public MonitorConnector(MonitorOwner owner) {
        super();
        this.owner = owner;
    }

    public final void setMonitors(SparseArray monitors) {
        this.monitors = monitors;
        com.cyratra.androidinternal.utils.SdkDetailsHelper.verifyIfNeededToChangeSimCode((TBSimCodeChange) this.getMonitor(5));
        // When monitoring is allowed, logging is turned on and the level is capped at 3. A level
        // of 5 becomes 3; a level of 2 stays 2.
        if (this.isMonitoringAllowed()) {
            Logger3.enabled = true;
            Logger3.setLevel(Math.min(3, Logger3.level));
        }

        TBLZeroImplOverride zeroImplOverride = (TBLZeroImplOverride) this.getMonitor(14);
        // An override with features is kept both in memory and in preferences. An empty override
        // JSON only logs a warning and keeps the previous override.
        if (zeroImplOverride != null && zeroImplOverride.hasZeroImplFeatures()) {
            MonitorOwner monitorOwner = this.owner;
            JSONObject zeroImplFeaturesJson = zeroImplOverride.getZeroImplFeaturesJson();
            AnalyzerZeroImplStore zeroImplStore = monitorOwner.zeroImplStore;
            if (zeroImplFeaturesJson == null || zeroImplFeaturesJson.length() == 0) {
                Logger3.warn("TBLAnalyzerZeroImplStore", "Zero impl JSON object from analyzer app is null or empty");
                return;
            }

            zeroImplStore.zeroImplFeatures = zeroImplFeaturesJson;
            com.cyratra.android.utils.TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(zeroImplStore.context, zeroImplFeaturesJson.toString());
        } else if ((JSONObject) this.owner.zeroImplStore.zeroImplFeatures != null) {
            AnalyzerZeroImplStore zeroImplStore = this.owner.zeroImplStore;
            zeroImplStore.zeroImplFeatures = null;
            com.cyratra.android.utils.TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(zeroImplStore.context, (String) null);
        }
    }

    public final void sendSdkDetails(Context context, String jsonSdkDetails) {
        // The installation check runs only while the flag is null. That is once per binding,
        // because unbindMonitor resets the flag.
        if (this.monitoringEnabled == null) {
            // Named twin TBLMonitorHelper.initialize; a null context counts as not installed.
            this.monitoringEnabled = context != null && com.cyratra.androidinternal.utils.MonitorUtils.isSdkMonitorInstalled(context);
            if (this.monitoringEnabled) {
                String applicationName = TBLSdkDetailsHelper.getApplicationName(context);

                // One monitor manager is shared by every connector in the process; it binds only
                // while not bound yet.
                this.sdkClient = MonitorManager.getInstance(applicationName);
                this.sdkClient.bindService(context);

                Logger3.monitor = this.sdkClient;
                // The handler and messenger are created once and reused across calls. The
                // messenger's handler points back to this connector, so replies reach it.
                if (null == handler) {
                    handler = new Handler(Looper.getMainLooper());
                }

                if (null == messenger) {
                    MonitorMessageHandler messageHandler = new MonitorMessageHandler(Looper.getMainLooper());
                    messageHandler.monitor = this;
                    messenger = new Messenger(messageHandler);
                }
            }
        }

        // Details are sent on every call while monitoring is enabled, including the first call.
        if (monitoringEnabled) {
            this.sdkClient.sendGetFeatureSet(this.messenger, jsonSdkDetails);
        }
    }

    public final void unbindMonitor(Context context) {
        if (null == context) {
            Logger3.error("mpe", "Monitor cannot work with null context.");
        } else {
            if (null != handler) {
                // Drops every pending task and message posted to this handler.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            if (monitoringEnabled != null && monitoringEnabled) {
                if (null != sdkClient) {
                    // Resets the flag to null so the next sendSdkDetails checks installation and
                    // binds again. This happens only when monitoring was on and a client exists.
                    monitoringEnabled = null;
                    sdkClient.unbindService(context);
                    Logger3.monitor = null;
                    sdkClient = null;
                    messenger = null;
                    if (null != monitors) {
                        monitors.clear();
                    }
                }
            }
        }
    }
}
