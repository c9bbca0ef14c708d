/*
 * Builds and holds the process-wide SDK services, all created in one pass by internalGlobalInit
 * from the application context. The network manager comes first, then the advertising id, the
 * events manager and the exception handler. The config manager comes last because it takes the
 * other services. Getters call ensureGlobalInit, which retries setup with the context kept in
 * TaboolaContextManager. If that context is null, setup is skipped and the getters return null.
 * init stores the publisher, which event reports fall back to when none is given.
 */
package com.cyratra.androidinternal;

import android.content.Context;

import com.cyratra.android.plus.BuildConfig;
import com.cyratra.androidinternal.api.TaboolaApi;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.configuration.ConfigManager;
import com.cyratra.androidinternal.global_components.eventsmanager.EventsManager;
import com.cyratra.androidinternal.global_components.eventsmanager.SessionInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaEvent;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.cyratra.androidinternal.global_components.gueh.TaboolaExceptionHandler;
import com.cyratra.androidinternal.global_components.gueh.impl.ProductionGuehImpl;
import com.cyratra.androidinternal.global_components.gueh.impl.SwapperGuehImpl;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.global_components.network.handlers.BintrayHandler;
import com.cyratra.androidinternal.global_components.network.handlers.EventsManagerHandler;
import com.cyratra.androidinternal.global_components.network.handlers.KibanaHandler;
import com.cyratra.androidinternal.global_components.network.handlers.KustoHandler;
import com.cyratra.androidinternal.global_components.network.handlers.TrackingHandler;
import com.cyratra.androidinternal.js.TaboolaJs;
import com.cyratra.androidinternal.utils.Logger;

import java.util.ArrayList;
import java.util.Map;

/**
 * The implementation behind Taboola: owns the network manager, the configuration, the events
 * manager, the advertising id and the global exception handler of the process.
 */
class TaboolaImpl implements ITaboolaImpl {

    private static final String TAG = TaboolaImpl.class.getSimpleName();

    private NetworkManager mNetworkManager;
    private ConfigManager mConfigManager;
    private EventsManager mEventsManager;
    private AdvertisingIdInfo mAdvertisingIdInfo;
    private GlobalUncaughtExceptionHandler mGlobalExceptionHandler;
    private PublisherInfo mPublisherInfo;
    /**
     * Set last, only after a setup that ran to the end, so internalGlobalInit returns early on
     * every later call.
     */
    private boolean mIsGlobalInitDone;

    @Override
    public void init(PublisherInfo publisherInfo) {
        // Stored even when null, which clears the fallback publisher used by reportTaboolaEvent.
        mPublisherInfo = publisherInfo;
        if (publisherInfo != null) {
            // Goes through loadAndGetConfigManager so global setup runs first when it has not yet
            // happened.
            loadAndGetConfigManager().setConfigDataFromRemoteWithPublisher(publisherInfo.getPublisherId());
        }
    }

    /**
     * The method is synchronized and the flag is rechecked inside, so concurrent callers,
     * including those reaching it through ensureGlobalInit, build the services only once.
     */
    @Override
    public synchronized void internalGlobalInit(Context context) {
        if (mIsGlobalInitDone || context == null) {
            return;
        }
        // Falls back to the given context when it has no application context.
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TaboolaContextManager.getInstance().setApplicationContext(applicationContext);
        mNetworkManager = new NetworkManager(applicationContext, new KibanaHandler(), new BintrayHandler(),
                new TrackingHandler(), new EventsManagerHandler(), new KustoHandler());
        mAdvertisingIdInfo = new AdvertisingIdInfo(applicationContext);
        mEventsManager = new EventsManager(applicationContext, mNetworkManager);
        // Built before the config manager, which takes it as a dependency.
        mGlobalExceptionHandler = getGuehImpl(mNetworkManager, applicationContext);
        mConfigManager = new ConfigManager(mNetworkManager, mGlobalExceptionHandler, mEventsManager);
        // Global features are initialized only when loadConfig reports true; otherwise the
        // services exist but those features are not started here.
        if (mConfigManager.loadConfig()) {
            mConfigManager.initializeFeaturesGlobal(mGlobalExceptionHandler, mEventsManager);
        }
        mIsGlobalInitDone = true;
        Logger.d(TAG, "internalGlobalInit done");
    }

    @Override
    public int getImplementationId() {
        // Read from the build configuration; getGuehImpl compares it with 0.
        return BuildConfig.TaboolaImpl;
    }

    /**
     * A kill switch set in the configuration, for the given placement or, with no name, for the
     * whole SDK.
     */
    @Override
    public boolean isKillSwitchEnabled(String killSwitchUniqueName) {
        // Loads the configuration again before each check. A null manager means global setup could
        // not run, and then no kill switch is reported.
        ConfigManager configManager = loadAndGetConfigManager();
        if (configManager == null) {
            return false;
        }
        // With no name, the SDK-wide KILL_SWITCH_KEY is read; with a name, the same key scoped to
        // that name. Both default to false.
        if (killSwitchUniqueName == null) {
            return configManager.getConfigValue(ConfigManager.KILL_SWITCH_KEY, false);
        }
        return configManager.getConfigValue(killSwitchUniqueName, ConfigManager.KILL_SWITCH_KEY, false);
    }

    @Override
    public GlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
        return mGlobalExceptionHandler;
    }

    @Override
    public void registerTaboolaExceptionHandler(TaboolaExceptionHandler listener) {
        // Before global setup the handler is null, so a listener registered then is logged and
        // dropped, not kept for later.
        if (mGlobalExceptionHandler == null) {
            Logger.e(TAG, "registerTaboolaExceptionHandler | GUEH not initialized yet.");
            return;
        }
        mGlobalExceptionHandler.registerExceptionHandler(listener);
    }

    /**
     * The production build hands exceptions back to the system after reporting them; any other
     * implementation id swaps the handler and ends the process itself.
     */
    @Override
    public GlobalUncaughtExceptionHandler getGuehImpl(NetworkManager networkManager, Context context) {
        // Example: implementation id 0 gives ProductionGuehImpl, and any other value, such as 1,
        // gives SwapperGuehImpl.
        if (getImplementationId() == 0) {
            return new ProductionGuehImpl(networkManager, context);
        }
        return new SwapperGuehImpl(networkManager, context);
    }

    @Override
    public ConfigManager loadAndGetConfigManager() {
        ensureGlobalInit();
        if (mConfigManager != null) {
            // loadConfig runs on each access, and its result is ignored here.
            mConfigManager.loadConfig();
        }
        return mConfigManager;
    }

    @Override
    public TaboolaInterfaceComponent getComponent(int componentType) {
        // INTEGRATION_TYPE.JS maps to the TaboolaJs singleton and INTEGRATION_TYPE.API to
        // TaboolaApi's; any other type gives null.
        switch (componentType) {
            case INTEGRATION_TYPE.JS:
                return TaboolaJs.getInstance();
            case INTEGRATION_TYPE.API:
                return TaboolaApi.getInstance();
            default:
                return null;
        }
    }

    @Override
    public AdvertisingIdInfo getAdvertisingIdInfo() {
        ensureGlobalInit();
        return mAdvertisingIdInfo;
    }

    @Override
    public EventsManager getEventsManager() {
        ensureGlobalInit();
        return mEventsManager;
    }

    /**
     * Mobile events go through the session of the publisher; any other event is queued as is.
     */
    @Override
    public void reportTaboolaEvent(PublisherInfo publisherInfo, SessionInfo sessionInfo, TaboolaEvent... events) {
        // getEventsManager triggers global setup if needed. A null manager or a null events array
        // drops the whole report.
        EventsManager eventsManager = getEventsManager();
        if (eventsManager == null || events == null) {
            return;
        }
        // Mobile events are collected and sent in one call with the publisher and session. Other
        // events are sent one by one as they are met, and null entries are skipped.
        ArrayList<TaboolaMobileEvent> mobileEvents = new ArrayList<>();
        for (TaboolaEvent event : events) {
            if (event instanceof TaboolaMobileEvent) {
                mobileEvents.add((TaboolaMobileEvent) event);
            } else if (event != null) {
                eventsManager.reportEvent(event);
            }
        }
        if (!mobileEvents.isEmpty()) {
            // An explicit publisher wins; otherwise the one stored by init is used, which may
            // itself be null.
            PublisherInfo info = publisherInfo != null ? publisherInfo : mPublisherInfo;
            eventsManager.reportTaboolaMobileEvent(info, sessionInfo, mobileEvents.toArray(new TaboolaMobileEvent[0]));
        }
    }

    @Override
    public void reportTaboolaEvent(SessionInfo sessionInfo, TaboolaEvent... events) {
        // Passes the publisher stored by init as the explicit one, so no other fallback applies.
        reportTaboolaEvent(mPublisherInfo, sessionInfo, events);
    }

    @Override
    public NetworkManager getNetworkManager() {
        ensureGlobalInit();
        return mNetworkManager;
    }

    @Override
    public void setExtraProperties(Map<String, String> extraProperties) {
        // Passed straight to the TaboolaApi singleton, without triggering global setup.
        TaboolaApi.getInstance().setExtraProperties(extraProperties);
    }

    private void ensureGlobalInit() {
        // The flag is read here without the lock; internalGlobalInit checks it again under its
        // lock.
        if (!mIsGlobalInitDone) {
            internalGlobalInit(TaboolaContextManager.getInstance().getApplicationContext());
        }
    }
}
