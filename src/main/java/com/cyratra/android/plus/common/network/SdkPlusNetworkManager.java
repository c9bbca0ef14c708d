/*
 * Builds the three network handlers and holds them: the config handler the caller passes in, plus
 * one KibanaHandler and one KustoHandler. It gives each of them the same HttpManager and, when
 * present, the same MonitorLocalState. Callers reach the handlers only through the getters, so all
 * three share one HTTP stack and one monitor state.
 */
package com.cyratra.android.plus.common.network;

import com.cyratra.android.monitor.MonitorLocalState;
import com.cyratra.android.plus.common.network.handlers.IConfigHandler;
import com.cyratra.android.plus.common.network.handlers.KibanaHandler;
import com.cyratra.android.plus.common.network.handlers.KustoHandler;
import com.cyratra.androidinternal.api.HttpManager;

public class SdkPlusNetworkManager {

    private final IConfigHandler configHandler;
    private final KibanaHandler kibanaHandler = new KibanaHandler();
    private final KustoHandler kustoHandler = new KustoHandler();

    /**
     * The Kibana and Kusto handlers build their request services in setHttpManager, so this
     * constructor must finish before they send anything. A null monitorLocalState leaves every
     * handler without a monitor, and their sendUrlToMonitor calls then return at once.
     */
    public SdkPlusNetworkManager(HttpManager httpManager, MonitorLocalState monitorLocalState, IConfigHandler configHandler) {
        this.configHandler = configHandler;
        this.configHandler.setHttpManager(httpManager);
        this.kibanaHandler.setHttpManager(httpManager);
        this.kustoHandler.setHttpManager(httpManager);
        if (monitorLocalState != null) {
            this.kibanaHandler.setMonitorManager(monitorLocalState);
            this.kustoHandler.setMonitorManager(monitorLocalState);
            // Monitor mode is not switched on here. A ConfigHandler that should use
            // monitor-supplied URLs needs enableMonitorMode called on it after this constructor,
            // because that call reads the monitor state set here.
            this.configHandler.setMonitorManager(monitorLocalState);
        }
    }

    public IConfigHandler getConfigHandler() {
        return configHandler;
    }

    public KibanaHandler getKibanaHandler() {
        return kibanaHandler;
    }

    public KustoHandler getKustoHandler() {
        return kustoHandler;
    }
}
