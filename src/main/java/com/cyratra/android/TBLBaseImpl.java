/*
 * Builds the SDK's shared components once, keeps them, and hands them out through getters.
 * internalGlobalInit creates them in dependency order from the first context it gets, and init
 * then records the publisher. applyConfigurationMap takes publisher configuration entries, acts on
 * the known feature flags and stores the rest in mConfiguration. While the configuration manager
 * says to wait, new pages are held in pendingPages and extra properties in
 * pendingGlobalExtraProperties. notifyPagesOfConfiguration later applies those properties and
 * hands mConfiguration to each held page, using this object's monitor, which page registration
 * shares.
 */
package com.cyratra.android;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyratra.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.cyratra.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector;
import com.cyratra.android.global_components.devicesignals.TBLLifecycleDeviceSignalAdapter;
import com.cyratra.android.global_components.diag.anr.TBLAnrHandler;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.plugins.TBLExternalPlugin;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;
import com.cyratra.android.tblweb.TBLWebViewPreloader;
import com.cyratra.android.utils.TBLExceptionUtils;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLManifestConfig;
import com.cyratra.android.utils.TBLPushTrackingParamsReader;
import com.cyratra.android.zeroimplementation.TBLZeroImplManager;
import com.cyratra.android.zeroimplementation.tracking.TBLBackgroundTimeCalculator;
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers;
import com.cyratra.lightnetwork.utils.TBLBackgroundExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FeatureFlag2;
import unnamed.SetHolder;
import unnamed.TaboolaNetworkRequest;

/**
 * Implements ITBLBaseImpl. Subclasses can override the non-final methods, such as onInitComplete,
 * applySpecialKey, getGuehImpl, getClassicPage and getImplementationId, to change init,
 * configuration and page behaviour.
 */
class TBLBaseImpl implements ITBLBaseImpl {
    private static final String TAG = "TBLBaseImpl";

    public TBLLifecycleObservers lifecycleTracker;
    public ConfigurationListener configurationListener;
    /**
     * Set by the first internalGlobalInit call. Once it is non-null, later calls to that method
     * return early, so components are built only once per instance.
     */
    public Context context;
    public TBLConfigManager configManager;
    public TBLAppSession mAppSession;
    public TBLAdvertisingIdInfo mAdvertisingIdInfo;
    /**
     * Holds the configuration entries that applyConfigurationMap did not act on or that
     * applySpecialKey did not consume. It is passed to pages as their extra properties and in
     * onConfigurationReceived.
     */
    public HashMap mConfiguration = new HashMap();
    public TBLManifestConfig mExecutorHelper;
    /**
     * Holds properties received while the configuration is still awaited. They are merged with
     * putAll, so a later value for the same key replaces an earlier one, and the field is set back
     * to null once they are applied.
     */
    public HashMap<String, String> pendingGlobalExtraProperties;
    /**
     * Holds pages created before the configuration arrives. Null means the configuration is ready
     * and new pages are notified at once. addCreatedPage and notifyPagesOfConfiguration read and
     * clear it under this object's lock.
     */
    public ArrayList<TBLBasePage> pendingPages;
    public TBLCommonFeatures commonFeatures;
    public TBLDeviceSignalCollector deviceSignalCollector;
    /**
     * Holds the JSON built by setEids, or null when no identifier passed its checks.
     */
    public JSONArray eidsJson;
    public TBLEventsManager eventsManager;
    public TBLGlobalUncaughtExceptionHandler globalExceptionHandler;
    public TBLExternalPluginLoader externalModuleLoader;
    public TBLMobileLoaderJsManager mobileLoaderJsManager;
    public TBLNetworkManager networkManager;
    public TBLPublisherInfo publisherInfo;
    public TBLSessionHolder s2sTracker;
    public SetHolder setHolder;
    public TBLAnrHandler delayedTaskRunner;
    public TBLMonitorHelper monitorHelper;
    public TBLWebViewPreloader webViewPreloader;
    /**
     * Set from the flag handled as case 32 in applyConfigurationMap, and false until that entry
     * arrives.
     */
    public boolean isScrollSwitchEnabled = false;


    public TBLBaseImpl() {
    }

    /**
     * Releases everything held back while the configuration was awaited. First it applies the
     * pending extra properties, then it delivers mConfiguration to every retained page and clears
     * the list.
     */
    public static void notifyPagesOfConfiguration(TBLBaseImpl impl) {
        HashMap<String, String> hashMap = impl.pendingGlobalExtraProperties;
        // The properties are applied before any page is notified, so the map that pages receive
        // already contains them.
        if (hashMap != null && !hashMap.isEmpty()) {
            impl.applyConfigurationMap(impl.pendingGlobalExtraProperties);
            impl.pendingGlobalExtraProperties = null;
        }
        // Takes the same monitor that the synchronized addCreatedPage uses, so a page cannot be
        // added to the list after the loop has walked it and before the list is cleared.
        synchronized (impl) {
            ArrayList<TBLBasePage> arrayList = impl.pendingPages;
            if (arrayList != null) {
                TBLLogger.d(TAG, "notifyPagesOfConfiguration going to notify " + arrayList.size() + " pages");
                Iterator<TBLBasePage> it = arrayList.iterator();
                while (it.hasNext()) {
                    it.next().onConfigurationReceived(impl.mConfiguration);
                }
                // Setting the list to null switches addCreatedPage to immediate delivery, so a
                // page created from now on is notified directly instead of being held.
                impl.pendingPages = null;
            } else {
                TBLLogger.d(TAG, "notifyPagesOfConfiguration no pages are retained");
            }
        }
    }

    private synchronized void loadTopOnPluginIfNeeded() {
        TBLExternalPluginLoader moduleLoader = this.externalModuleLoader;
        if (moduleLoader == null) {
            TBLLogger.w(TAG, "loadTopOnPluginIfNeeded | SDK is not initialized, skipping TopOn plugin load.");
            return;
        }
        boolean topOnLoaded = moduleLoader.isTopOnPluginLoaded();
        if (!topOnLoaded) {
            moduleLoader.loadPlugin(TBLExternalPlugin.TaboolaTopOnPlugin.INSTANCE, this.context);
        } else {
            TBLLogger.d(TAG, "loadTopOnPluginIfNeeded | TopOn plugin already loaded, skipping.");
        }
    }

    /**
     * Either holds the page until the configuration arrives or, when pendingPages is already null,
     * calls onConfigurationReceived with the current mConfiguration straight away.
     */
    public final synchronized void addCreatedPage(TBLBasePage tblBasePage) {
        ArrayList<TBLBasePage> arrayList = this.pendingPages;
        if (arrayList != null) {
            TBLLogger.d(TAG, "addCreatedPage adding page since configuration is not ready " + tblBasePage.hashCode());
            arrayList.add(tblBasePage);
        } else {
            TBLLogger.d(TAG, "addCreatedPage configuration is ready. Notifying page immediately " + tblBasePage.hashCode());
            tblBasePage.onConfigurationReceived(this.mConfiguration);
        }
    }

    /**
     * Each call also triggers loadConfig through loadAndGetConfigManager. The page receives the
     * shared components, which are still null before internalGlobalInit has run.
     */
    public TBLClassicPage createClassicPage() {
        return new TBLClassicPage(this.networkManager, loadAndGetConfigManager(), this.publisherInfo, this.mAdvertisingIdInfo, this.monitorHelper, this.s2sTracker, this.webViewPreloader, this.externalModuleLoader, this.eventsManager, this.mobileLoaderJsManager, this.deviceSignalCollector);
    }

    /**
     * Hook that does nothing here. It runs during internalGlobalInit after the device signal
     * collector is built, but before the plugin load, the pending-page setup and the web view
     * preloader exist.
     */
    public void onInitComplete() {
    }

    /**
     * Goes through each entry once, in hash order. An entry whose flag matches a case below
     * changes a component or a field, and every other entry is offered to applySpecialKey and then
     * stored in mConfiguration.
     */
    public final void applyConfigurationMap(Map map) {
        // Iterates over a copy, so the caller's map is never walked directly while entries are
        // being applied.
        for (Iterator iterator = new HashMap(map).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Keys and values are cast to String, so a map holding any other type fails here with
            // ClassCastException.
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            FeatureFlag2 fromName = FeatureFlag2.fromName(key);
            // Known keys are dispatched by their feature flag ordinal; the rest go to the page configuration.
            switch (fromName.ordinal()) {
                case 10: {
                    TBLGlobalUncaughtExceptionHandler exceptionHandler = this.globalExceptionHandler;
                    if (exceptionHandler != null) {
                        // Passes the parsed value as the fallback argument for the "setGUEH"
                        // config key. The result decides whether the handler is turned on or off.
                        boolean enabled = this.configManager.getConfigValue(null, "setGUEH", Boolean.parseBoolean(value));
                        // Each branch runs only on a state change, so applying the same value
                        // twice neither registers the handler twice nor restores the previous
                        // handler twice.
                        if (enabled && !exceptionHandler.registered) {
                            exceptionHandler.register();
                        } else if (!enabled && exceptionHandler.registered) {
                            // Unregistering puts back the default handler that the global handler
                            // recorded, and clears the registered flag so a later true value can
                            // register it again.
                            Thread.setDefaultUncaughtExceptionHandler(exceptionHandler.previousHandler);
                            exceptionHandler.registered = false;
                        }
                    } else {
                        TBLLogger.e(TAG, "Trying to enable/disable GUEH before initialization. mGlobalExceptionHandler = null.");
                    }
                    break;
                }
                case 28: {
                    TBLAnrHandler runner = this.delayedTaskRunner;
                    // Whatever the value, this case cancels the callbacks and messages posted with
                    // the runner's token and marks the runner disabled.
                    Handler handler = runner.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(runner.token);
                    }
                    runner.disabled = true;
                    break;
                }
                case 32:
                    this.isScrollSwitchEnabled = Boolean.parseBoolean(value);
                    break;
                case 38:
                    // An empty value is ignored. A failure while setting the id is logged and does
                    // not stop the remaining entries.
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            this.externalModuleLoader.setAudienceNetworkApplicationId(value);
                        } catch (Exception e) {
                            TBLLogger.e(TBLExternalPluginLoader.getTAG(), TBLExceptionUtils.getErrorMessage(e));
                        }
                    }
                    break;
                case 42:
                    // Only true loads the plugin; a false value leaves an already loaded plugin in
                    // place.
                    if (Boolean.parseBoolean(value)) {
                        this.externalModuleLoader.loadPlugin(TBLExternalPlugin.TaboolaAdxPlugin.INSTANCE, this.context);
                    }
                    break;
                case 15: {
                    TBLEventsManager manager = this.eventsManager;
                    if (manager != null) {
                        // As in the exception handler case, the parsed value is the fallback
                        // argument for the "eventsManagerEnable" config key, and the events
                        // manager is toggled with the result.
                        boolean enabled = this.configManager.getConfigValue(null, "eventsManagerEnable", Boolean.parseBoolean(value));
                        manager.toggleEventsManager(enabled);
                    }
                    break;
                }
                case 16: {
                    TBLEventsManager manager = this.eventsManager;
                    if (manager != null) {
                        // Integer.parseInt throws NumberFormatException on a value that is not
                        // numeric. It is not caught here, so the entries after it are not applied.
                        int maxQueue = this.configManager.getConfigValue("eventsManagerMaxQueue", Integer.parseInt(value));
                        manager.setsQueueMaxSize(maxQueue);
                    }
                    break;
                }
                default:
                    // Only when the hook returns false is the raw string kept in mConfiguration. A
                    // duplicate key replaces the earlier value.
                    if (!applySpecialKey(key, value, fromName)) {
                        this.mConfiguration.put(key, value);
                    }
                    break;
            }
        }
    }

    /**
     * Hook for subclasses. Returning true means the entry was handled and keeps it out of
     * mConfiguration. This base returns false for every key.
     */
    public boolean applySpecialKey(String key, String value, FeatureFlag2 featureFlag) {
        return false;
    }

    @Override
    public final void enableDebug(int... levels) {
        // The levels go into the shared debug set, so they are added to levels from earlier calls.
        // A duplicate level leaves the set unchanged.
        HashSet debugItems = this.setHolder.items;
        for (int level : levels) {
            debugItems.add(level);
            // The long toast (Toast.LENGTH_LONG is 1) is shown on every pass of the loop in which
            // level 0 is in the set, including when 0 was added by an earlier call.
            if (debugItems.contains(0)) {
                Toast.makeText(Taboola.getTBLImpl().getApplicationContext(), "Taboola - Debug mode,\nDon't forget to remove on Release", 1).show();
            }
        }
    }

    @Override
    public final TBLAdvertisingIdInfo getAdvertisingIdInfo() {
        return this.mAdvertisingIdInfo;
    }

    @Override
    public final String getAppSession(Context context) {
        String sessionId = this.mAppSession.sessionId;
        TBLLogger.d("y70", "AppSession | Session queried: " + sessionId);
        return sessionId;
    }

    @Override
    public final Context getApplicationContext() {
        return this.context;
    }

    @Override
    public final TBLBackgroundTimeProvider getBackgroundTimeCalculator() {
        // The tracker exists only when internalGlobalInit got an Application context, so the
        // method returns null otherwise.
        TBLLifecycleObservers tracker = this.lifecycleTracker;
        if (tracker != null) {
            final TBLBackgroundTimeCalculator calculator = tracker.getAppForegroundBackgroundTracker().getBackgroundTimeCalculator();
            // Wraps the calculator captured at call time. Both methods read it on each call rather
            // than returning a snapshot.
            return new TBLBackgroundTimeProvider() {
                @Override
                public long getBackgroundTimeMillis() {
                    return calculator.getBackgroundTimeMillis();
                }

                @Override
                public Long getFirstForegroundTimestamp() {
                    return calculator.getFirstForegroundTimestamp();
                }
            };
        }
        return null;
    }

    @Override
    public TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        // Builds a page with the shared components and sets its url and type. If the configuration
        // is already loaded, it attaches the current mConfiguration as extra properties, then
        // registers the page so it also gets onConfigurationReceived.
        TBLClassicPage createClassicPage = createClassicPage();
        createClassicPage.setPageUrl(pageUrl).setPageType(pageType);
        if (this.configManager.isLoaded()) {
            createClassicPage.setPageExtraProperties(this.mConfiguration);
        }
        // This call either holds the page in pendingPages or notifies it immediately, depending on
        // whether the configuration is still awaited.
        addCreatedPage(createClassicPage);
        return createClassicPage;
    }

    @Override
    public final SetHolder getDebugController() {
        return this.setHolder;
    }

    @Override
    public final TBLDeviceSignalCollector getDeviceSignalCollector() {
        return this.deviceSignalCollector;
    }

    @Override
    public final JSONArray getEidsJson() {
        return this.eidsJson;
    }

    @Override
    public final TBLEventsManager getEventsManager() {
        return this.eventsManager;
    }

    @Override
    public final TBLExternalPluginLoader getExternalModuleLoader() {
        return this.externalModuleLoader;
    }

    @Override
    public final TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
        return this.globalExceptionHandler;
    }

    /**
     * Overridable factory for the global handler. This version builds a TaboolaNetworkRequest
     * around the network manager and registers it before returning it, so the handler is already
     * active when internalGlobalInit stores it.
     */
    @Override
    public TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager networkManager, Context context) {
        TaboolaNetworkRequest taboolaNetworkRequest = new TaboolaNetworkRequest(networkManager);
        taboolaNetworkRequest.register();
        return taboolaNetworkRequest;
    }

    @Override
    public final boolean getIsScrollSwitchEnabled() {
        return this.isScrollSwitchEnabled;
    }

    @Override
    public final TBLMobileLoaderJsManager getMobileLoaderJsManager() {
        return this.mobileLoaderJsManager;
    }

    @Override
    public final TBLMonitorHelper getMonitorHelper() {
        return this.monitorHelper;
    }

    @Override
    public final TBLNetworkManager getNetworkManager() {
        return this.networkManager;
    }

    @Override
    public final TBLPublisherInfo getPublisherInfo() {
        return this.publisherInfo;
    }

    @Override
    public final TBLSessionHolder getSessionHolder() {
        return this.s2sTracker;
    }

    @Override
    public final TBLCommonFeatures getTBLCommonFeatures() {
        return this.commonFeatures;
    }

    @Override
    public final TBLWebViewPreloader getWebViewPreloader() {
        return this.webViewPreloader;
    }

    /**
     * Records the publisher and passes its name to the web view preloader. A null argument leaves
     * all state unchanged.
     */
    @Override
    public final void init(TBLPublisherInfo publisherInfo) {
        if (publisherInfo == null) {
            TBLLogger.e(TAG, "Taboola.init called with a null TBLPublisherInfo. The SDK will not initialize. Ensure a valid TBLPublisherInfo object is passed.");
            return;
        }
        this.publisherInfo = publisherInfo;
        TBLWebViewPreloader webViewPreloader = this.webViewPreloader;
        // The preloader is created at the end of internalGlobalInit, so the name is set only when
        // init runs after that method. Otherwise only the publisher info is stored.
        if (webViewPreloader == null) {
            TBLLogger.e(TAG, "mTBLWebViewPreloader is null at init time; skipping setPublisherName. internalGlobalInit may not have completed.");
        } else {
            webViewPreloader.setPublisherName(publisherInfo.getPublisherName());
        }
    }

    /**
     * Runs once per instance, guarded by the context field. Each component is built after the ones
     * it takes in its constructor, so moving a line can pass a null component.
     */
    @Override
    public void internalGlobalInit(Context context) {
        if (this.context != null) {
            TBLLogger.d(TAG, "TaboolaImpl | init already done, skipping re-init.");
            return;
        }
        TBLLogger.d(TAG, "TaboolaImpl | init called..");
        this.context = context;
        TBLBackgroundExecutors.executeWithAppContext(context, "gre", new TBLBackgroundExecutors.ContextTask() {
            @Override
            public void run(Context context) {
                // Loads the SDK's preference files off the main thread, so later reads find them
                // in memory.
                try {
                    context.getApplicationContext().getSharedPreferences("com.cyratra.android.SHARED_PREFERENCES_KEY", 0);
                    PreferenceManager.getDefaultSharedPreferences(context);
                    context.getSharedPreferences("taboola_manifest_override", 0);
                } catch (Exception e) {
                    TBLLogger.e("gre", "Error warming SharedPreferences", e);
                }
            }
        });
        this.mExecutorHelper = new TBLManifestConfig(context);
        TBLCommonFeatures features = new TBLCommonFeatures();
        features.features = new HashSet<>();
        this.commonFeatures = features;
        this.mAppSession = new TBLAppSession(context);
        // Loads the cached id and starts the background refresh.
        this.mAdvertisingIdInfo = new TBLAdvertisingIdInfo(context);
        // The same holder is passed to the network manager here and later to the web view
        // preloader and to every page through s2sTracker, so they all share one session state.
        TBLSessionHolder sessionHolder = new TBLSessionHolder();
        sessionHolder.sessionTimestamp = 0L;
        this.s2sTracker = sessionHolder;
        this.networkManager = new TBLNetworkManager(context, sessionHolder);
        this.eventsManager = new TBLEventsManager(this.networkManager, context);
        // The handler comes from the overridable getGuehImpl, which in this class already
        // registers it.
        TBLGlobalUncaughtExceptionHandler exceptionHandler = this.globalExceptionHandler = getGuehImpl(this.networkManager, context);
        this.configManager = new TBLConfigManager(context, this.networkManager);
        this.delayedTaskRunner = new TBLAnrHandler(context, this.configManager);
        this.delayedTaskRunner.start(this.networkManager);
        this.monitorHelper = new TBLMonitorHelper(this.configManager);
        this.externalModuleLoader = new TBLExternalPluginLoader(this.configManager);
        this.mobileLoaderJsManager = new TBLMobileLoaderJsManager(this.configManager);
        Context context2 = this.context;
        TBLLifecycleDeviceSignalAdapter deviceLifecycleTracker;
        // The lifecycle observers and the zero implementation manager need an Application. With
        // any other context they are skipped, and getBackgroundTimeCalculator later returns null.
        if (context2 instanceof Application) {
            Application application = (Application) context2;
            this.lifecycleTracker = new TBLLifecycleObservers(application);
            deviceLifecycleTracker = new TBLLifecycleDeviceSignalAdapter(this.lifecycleTracker);
            // Gets getClassicPage as its page factory, so pages it creates go through the same
            // configuration retention as pages created by publishers.
            new TBLZeroImplManager(this.configManager, this.networkManager, this.lifecycleTracker, this::getClassicPage);
        } else {
            TBLLogger.e(TAG, "Skipping Application-scoped SDK components \u2014 context is " + this.context.getClass().getSimpleName()
                    + ", not Application");
            deviceLifecycleTracker = null;
        }
        // The collector is built with a null lifecycle adapter when the context is not an
        // Application.
        this.deviceSignalCollector = new TBLDeviceSignalCollector(this.context, deviceLifecycleTracker);
        onInitComplete();
        this.externalModuleLoader.loadPlugin(TBLExternalPlugin.TaboolaMetaPlugin.INSTANCE, this.context);
        // When the configuration must be awaited, an empty list makes addCreatedPage hold new
        // pages, and a ConfigurationListener built on this instance is subscribed to configuration
        // changes. Otherwise pages are notified as soon as they are created.
        if (this.configManager.shouldWaitForConfiguration()) {
            this.pendingPages = new ArrayList<>();
            ConfigurationListener configurationListener = this.configurationListener = new ConfigurationListener(this);
            this.configManager.subscribeToConfigurationChanges(configurationListener);
        } else {
            this.pendingPages = null;
        }
        // Built last because it takes most of the components above. init relies on it existing.
        this.webViewPreloader = new TBLWebViewPreloader(this.context, this.monitorHelper, this.mAdvertisingIdInfo, this.configManager, this.s2sTracker, this.networkManager, this.externalModuleLoader, this.eventsManager, this.mobileLoaderJsManager, this.deviceSignalCollector);
        this.monitorHelper.initialize(context, null);
        try {
            // A failure here is logged and does not abort init, since all components are already
            // in place.
            TBLPushTrackingParamsReader.clearUtmParamsIfSessionChanged(context);
        } catch (Exception e) {
            TBLLogger.e(TAG, "[ATTRIBUTION] ERROR in clearUtmParamsFromPreviousSession", e);
        }
    }

    /**
     * Returns false before internalGlobalInit has created the config manager.
     */
    @Override
    public final boolean isKillSwitchEnabled(String key) {
        TBLConfigManager config = this.configManager;
        return config != null && config.isKillSwitchEnabled(key);
    }

    /**
     * Answers synchronously when the configuration is loaded. Otherwise a listener answers once
     * and then removes itself, so it never fires again on later configuration changes.
     */
    @Override
    public final void isKillSwitchEnabledAsync(String key, TBLKillSwitchCallback callback) {
        if (this.configManager.isLoaded()) {
            callback.onKillSwitchResult(this.configManager.isKillSwitchEnabled(key));
            return;
        }
        // Answered once the configuration arrives; a failed fetch leaves the switch off.
        this.configManager.subscribeToConfigurationChanges(new com.cyratra.android.global_components.TBLOnReadyListener() {
            @Override
            public void onReady() {
                configManager.unsubscribeFromConfigurationChanges(this);
                callback.onKillSwitchResult(configManager.isKillSwitchEnabled(key));
            }

            @Override
            public void onError(String errorMessage) {
                configManager.unsubscribeFromConfigurationChanges(this);
                callback.onKillSwitchResult(false);
            }
        });
    }

    /**
     * Asks the manager to load its configuration on every call before returning it.
     */
    @Override
    public final TBLConfigManager loadAndGetConfigManager() {
        this.configManager.loadConfig();
        return this.configManager;
    }

    /**
     * Adds the handler to the global handler's list. Before internalGlobalInit the request is only
     * logged and dropped.
     */
    @Override
    public void registerTaboolaExceptionHandler(TBLExceptionHandler exceptionHandler) {
        TBLGlobalUncaughtExceptionHandler globalHandler = this.globalExceptionHandler;
        if (globalHandler != null) {
            globalHandler.exceptionHandlers.add(exceptionHandler);
        } else {
            TBLLogger.d(TAG, "registerTaboolaExceptionHandler | not registering handler, mGlobalExceptionHandler is null.");
        }
    }

    /**
     * Keeps only TBLMobileEvent instances; any other event is logged and dropped. Example: two
     * mobile events and one other event send an array of two, while a call with no mobile events
     * sends nothing.
     */
    @Override
    public final void reportTaboolaEvent(TBLPublisherInfo publisherInfo, TBLSessionInfo sessionInfo, TBLEvent... events) {
        if (events == null) {
            return;
        }
        ArrayList<TBLMobileEvent> arrayList = new ArrayList<>();
        for (TBLEvent event : events) {
            if (event instanceof TBLMobileEvent) {
                arrayList.add((TBLMobileEvent) event);
            } else {
                TBLLogger.e(TAG, "Taboola event type is unrecognizable.");
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        TBLEventsManager manager = this.eventsManager;
        TBLMobileEvent[] mobileEvents = arrayList.toArray(new TBLMobileEvent[0]);
        manager.reportTaboolaEvent(publisherInfo, sessionInfo, mobileEvents);
    }

    /**
     * Rebuilds eidsJson from scratch as an array of objects with "source" and "uids". A null or
     * empty list, or one in which no entry passes the checks, sets it to null.
     */
    @Override
    public final void setEids(List eids) {
        JSONArray result = null;
        if (eids != null && !eids.isEmpty()) {
            JSONArray eidsArray = new JSONArray();
            for (TBLEid eid : (List<TBLEid>) eids) {
                // An entry is skipped when it is null or its source is empty.
                if (eid != null && !TextUtils.isEmpty(eid.getSource())) {
                    List<TBLEidUid> uids = eid.getUids();
                    JSONArray uidsArray = new JSONArray();
                    if (uids != null) {
                        for (TBLEidUid uid : uids) {
                            // A uid needs a non-empty id and ext to be kept. atype is copied as it
                            // is, without a check.
                            if (uid != null && !TextUtils.isEmpty(uid.getId()) && !TextUtils.isEmpty(uid.getExt())) {
                                try {
                                    JSONObject uidObject = new JSONObject();
                                    uidObject.put("id", uid.getId());
                                    uidObject.put("atype", uid.getAtype());
                                    uidObject.put("ext", uid.getExt());
                                    uidsArray.put(uidObject);
                                } catch (JSONException e) {
                                    TBLLogger.e("rne", "buildUidsArray | failed to serialize uid: " + e.getMessage());
                                }
                            }
                        }
                    }
                    // An eid whose uids all failed the checks is dropped. Example: source "a" with
                    // one uid whose ext is empty adds nothing to the array.
                    if (uidsArray.length() == 0) {
                        continue;
                    }
                    try {
                        JSONObject eidObject = new JSONObject();
                        eidObject.put("source", eid.getSource());
                        eidObject.put("uids", uidsArray);
                        eidsArray.put(eidObject);
                    } catch (JSONException e) {
                        TBLLogger.e("rne", "toJsonArray | failed to serialize eid entry: " + e.getMessage());
                    }
                }
            }
            if (eidsArray.length() != 0) {
                result = eidsArray;
            }
        }
        this.eidsJson = result;
    }

    /**
     * An empty map is ignored. While the configuration is awaited, entries are merged into the
     * pending map for notifyPagesOfConfiguration; otherwise they are applied at once.
     */
    @Override
    public void setGlobalExtraProperties(Map map) {
        if (map.isEmpty()) {
            return;
        }
        if (this.configManager.shouldWaitForConfiguration()) {
            HashMap<String, String> hashMap = this.pendingGlobalExtraProperties;
            if (hashMap == null) {
                hashMap = new HashMap<>();
                this.pendingGlobalExtraProperties = hashMap;
            }
            hashMap.putAll(map);
        } else {
            applyConfigurationMap(map);
        }
    }

    /**
     * When the monitor forces debug logging, level 3 is used and the requested level is ignored.
     */
    @Override
    public final void setLogLevel(int i) {
        com.cyratra.androidinternal.utils.Logger.setLogLevel(this.monitorHelper.isForceDebugLogging().booleanValue() ? 3 : i);
    }

    /**
     * Uses the publisher stored by init, which is null until init has run.
     */
    @Override
    public final void reportTaboolaEvent(TBLSessionInfo sessionInfo, TBLEvent... events) {
        reportTaboolaEvent(this.publisherInfo, sessionInfo, events);
    }

    /**
     * Returns 0 for this base implementation; subclasses can return their own id.
     */
    @Override
    public int getImplementationId() {
        return 0;
    }
}
