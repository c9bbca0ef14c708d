/*
 * Shared base for the network handlers. It keeps a log tag and an optional MonitorLocalState, and
 * reports request URLs to the monitor, URL-decoded and stamped with the current time. Subclasses
 * set the monitor through setMonitorManager and call sendUrlToMonitor before executing a request.
 */
package com.cyratra.android.plus.common.network.handlers;

import com.cyratra.android.monitor.MonitorLocalState;
import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.utils.Logger;

import java.net.URLDecoder;
import java.util.Date;

abstract class BaseHandler {
    private final String mTag;
    MonitorLocalState monitorHelper;

    public BaseHandler(String tag) {

        mTag = tag;
    }

    /**
     * Does nothing when there is no monitor state, when its MonitorManager is null or when the
     * monitor is disabled. Decoding or sending errors are only logged, so a failure here does not
     * reach the caller or stop its request.
     */
    public void sendUrlToMonitor(String url) {
        if (monitorHelper == null) return;
        try {
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            long time = new Date().getTime();
            MonitorManager monitorManager = monitorHelper.monitorManager;
            if (monitorManager != null && monitorHelper.isMonitorEnabled()) {
                monitorManager.sendNetworkCall(time, decodedUrl);
            }
        } catch (Exception e) {
            Logger.e(mTag, e.getMessage());
        }
    }

    public void setMonitorManager(MonitorLocalState monitorHelper) {
        this.monitorHelper = monitorHelper;
    }
}
