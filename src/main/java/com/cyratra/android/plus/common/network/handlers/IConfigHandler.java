/*
 * Contract for the config handler that SdkPlusNetworkManager wires up. It covers setters for the
 * HTTP manager and monitor state, callback-based fetches of the SDK config and localization
 * config, the shared Blison parser and a switch to monitor mode. In ConfigHandler, setHttpManager
 * must come first because it creates the request source and the parser.
 */
package com.cyratra.android.plus.common.network.handlers;

import com.cyratra.android.monitor.MonitorLocalState;
import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.network.Callback;
import com.cyratra.android.plus.core.LanguagesConfig;
import com.cyratra.android.plus.core.SdkPlusConfig;
import com.cyratra.androidinternal.api.HttpManager;

import java.util.Map;

public interface IConfigHandler {
    void enableMonitorMode();

    Blison getBlison();

    void getConfig(String publisherId, String accountId, Map<String, String> testParam, Callback<SdkPlusConfig> callback);

    void getLanguagesConfig(String publisherId, Map<String, String> testParam, Callback<LanguagesConfig> callback);

    void setHttpManager(HttpManager httpManager);

    void setMonitorManager(MonitorLocalState monitorLocalState);
}
