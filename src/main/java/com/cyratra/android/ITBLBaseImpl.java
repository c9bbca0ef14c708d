/*
 * Keep-annotated contract for the SDK core that all components are reached through. It hands out
 * shared parts such as the events, session, network, config, advertising id, device signal, web
 * view preload and exception handling objects. It also carries set-up calls: init with publisher
 * info, global init with a context, logging level, extra properties and eids. Only declarations
 * are shown, so behavior lives in implementations.
 */
package com.cyratra.android;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.cyratra.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.cyratra.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;
import com.cyratra.android.tblweb.TBLWebViewPreloader;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.SetHolder;

@Keep
public interface ITBLBaseImpl {


    TBLEventsManager getEventsManager();

    TBLSessionHolder getSessionHolder();

    TBLNetworkManager getNetworkManager();

    TBLPublisherInfo getPublisherInfo();

    JSONArray getEidsJson();

    Context getApplicationContext();

    TBLConfigManager loadAndGetConfigManager();

    SetHolder getDebugController();

    TBLClassicPage getClassicPage(String pageType, String carouselType);

    TBLMobileLoaderJsManager getMobileLoaderJsManager();

    String getAppSession(Context context);

    /**
     * Deprecated synchronous check; isKillSwitchEnabledAsync below delivers the answer for the
     * same key through a callback instead of a return value.
     */
    @Deprecated
    boolean isKillSwitchEnabled(String ksKey);

    void isKillSwitchEnabledAsync(String ksKey, TBLKillSwitchCallback killSwitchCallback);

    TBLCommonFeatures getTBLCommonFeatures();

    TBLAdvertisingIdInfo getAdvertisingIdInfo();

    void init(@NonNull TBLPublisherInfo publisherInfo);

    /**
     * Varargs, so it can be called with no level at all or with several levels.
     */
    void enableDebug(int... logLevel);

    void setLogLevel(int logLevel);

    /**
     * This overload has no publisher info parameter, while the one after takes it explicitly along
     * with the session info and the events.
     */
    void reportTaboolaEvent(@NonNull TBLSessionInfo sessionInfo, @NonNull TBLEvent... tblEvents);

    void reportTaboolaEvent(@NonNull TBLPublisherInfo publisherInfo, @NonNull TBLSessionInfo sessionInfo, @NonNull TBLEvent... tblEvents);

    void internalGlobalInit(Context context);

    void setGlobalExtraProperties(Map<String, String> extraProperties);

    void setEids(List<TBLEid> tblEids);

    TBLExternalPluginLoader getExternalModuleLoader();

    TBLMonitorHelper getMonitorHelper();

    /**
     * Takes the network manager and context as arguments, unlike the getGlobalExceptionHandler
     * accessor below, which takes none.
     */
    TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager network, Context context);

    void registerTaboolaExceptionHandler(TBLExceptionHandler exceptionHandler);

    TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler();

    int getImplementationId();

    TBLBackgroundTimeProvider getBackgroundTimeCalculator();

    TBLWebViewPreloader getWebViewPreloader();
    TBLDeviceSignalCollector getDeviceSignalCollector();

    boolean getIsScrollSwitchEnabled();
}
