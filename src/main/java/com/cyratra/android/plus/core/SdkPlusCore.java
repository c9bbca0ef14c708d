/*
 * Central SDK+ core object: it builds and owns the executors, local storages, analytics manager,
 * config manager and JSON parser, and exposes them through getters. init stores publisher details
 * and then takes one of two paths. It either applies configs found in the cache at once and
 * refreshes them in the background, or fetches them from the remote on the main thread. Both paths
 * meet in onGetNewConfig, which validates the core section, fills the config-derived fields and
 * reschedules the refresh job, and only then marks the core initialized and reports success.
 */
package com.cyratra.android.plus.core;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.cyratra.android.monitor.MonitorLocalState;
import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.android.plus.common.LocalizationStrings;
import com.cyratra.android.plus.common.LocalizationStringsBlisonAdapter;
import com.cyratra.android.plus.common.SharedLocalStorage;
import com.cyratra.android.plus.common.TBDeviceInfoUtil;
import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.network.SdkPlusNetworkManager;
import com.cyratra.android.plus.core.kill_switch.FrequentCrashBlockConfig;
import com.cyratra.android.plus.core.kill_switch.SdkPlusExceptionHandler;
import com.cyratra.androidinternal.PublisherInfo;
import com.cyratra.androidinternal.SdkCore;
import com.cyratra.androidinternal.api.State;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.utils.Logger;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkPlusCore extends ISdkPlusCore {

    private final static String TAG = SdkPlusCore.class.getSimpleName();
    private final SdkPlusExecutors sdkPlusExecutors;
    private final ConfigManager configManager;
    /**
     * Set to true only near the end of a successful onGetNewConfig, and never reset in this class.
     */
    private final AtomicBoolean isCoreInitialized = new AtomicBoolean(false);
    private final SdkCore sdkCore;
    private final SdkPlusNetworkManager sdkPlusNetworkManager;
    private final SharedLocalStorage sharedLocalStorage;
    private final CoreAnalyticsManager coreAnalyticsManager;
    private final CoreLocalStorage coreLocalStorage;
    private final MonitorLocalState monitorHelper;
    private final ICoreController coreController;
    private final Context applicationContext;
    private final Blison blison;
    /**
     * localizationStrings, sdkPlusConfig, languagesConfig and localizedPublisherName stay null
     * until onGetNewConfig accepts a config, and are overwritten on each accepted config.
     */
    private LocalizationStrings localizationStrings;
    /**
     * Created at most once, from the worker thread, and only when the cached or default
     * kill-switch config enables frequent-crash blocking.
     */
    private SdkPlusExceptionHandler sdkPlusExceptionHandler;
    private SdkPlusConfig sdkPlusConfig;
    private LanguagesConfig languagesConfig;
    private String localizedPublisherName;

    public SdkPlusCore(@NonNull Context applicationContext, SdkCore sdkCore, ICoreController coreController, SdkPlusNetworkManager sdkPlusNetworkManager, MonitorLocalState monitorHelper) {
        this.sdkCore = sdkCore;
        this.coreController = coreController;
        this.sdkPlusNetworkManager = sdkPlusNetworkManager;
        this.applicationContext = applicationContext;
        this.monitorHelper = monitorHelper;
        this.sdkPlusExecutors = new SdkPlusExecutors();
        this.sharedLocalStorage = new SharedLocalStorage(applicationContext);
        this.coreLocalStorage = new CoreLocalStorage(applicationContext);
        this.coreAnalyticsManager = new CoreAnalyticsManager(this, coreLocalStorage);
        // getAdvertisingIdInfo reads this.sdkCore, so sdkCore must already be assigned above. The
        // storages created just before are passed in too.
        this.configManager = new ConfigManager(applicationContext, sharedLocalStorage, sdkPlusNetworkManager, getAdvertisingIdInfo(), coreLocalStorage);
        this.blison = new Blison();
        // Registers the LocalizationStrings adapter on this core's own parser, which getBlison
        // hands out to other components.
        blison.registerTypeAdapter(LocalizationStrings.class, new LocalizationStringsBlisonAdapter());
        // Installing the crash handler reads the config cache, so it runs off the calling thread.
        // A failure there is logged and does not stop construction.
        sdkPlusExecutors.getWorkerThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    initSdkPlusUncaughtExceptionHandler();
                } catch (Exception e) {
                    Logger.e(TAG, "error while initSdkPlusUncaughtExceptionHandler", e);
                }
            }
        });
    }

    @Override
    public AdvertisingIdInfo getAdvertisingIdInfo() {
        return sdkCore.getAdvertisingIdInfo();
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public Blison getBlison() {
        return blison;
    }

    @Override
    public ConfigManager getConfigManager() {
        return configManager;
    }

    public CoreAnalyticsManager getCoreAnalyticsManager() {
        return coreAnalyticsManager;
    }

    public LanguagesConfig getLanguagesConfig() {
        return languagesConfig;
    }

    public Boolean getLastKnownWidgetFeatureState() {
        return sharedLocalStorage.getLastWidgetFeatureStateFromRemote();
    }

    public LocalizationStrings getLocalizationStrings() {
        return localizationStrings;
    }

    @Override
    public String getLocalizedPublisherName() {
        return localizedPublisherName;
    }

    public MonitorLocalState getMonitorHelper() {
        return monitorHelper;
    }

    public State getNetworkState() {
        return sdkCore.getSdkNetworkManager().getState();
    }

    @Override
    public SdkPlusConfig getSdkPlusConfig() {
        return sdkPlusConfig;
    }

    @Override
    public SdkPlusExecutors getSdkPlusExecutors() {
        return sdkPlusExecutors;
    }

    @Override
    public SdkPlusNetworkManager getSdkPlusNetworkManager() {
        return sdkPlusNetworkManager;
    }

    @Override
    public SharedLocalStorage getSharedLocalStorage() {
        return sharedLocalStorage;
    }

    public void init(final SdkPlusPublisherInfo sdkPlusPublisherInfo, @NonNull final CoreInitCallback coreInitCallback) {
        sharedLocalStorage.setUserUnifiedId(sdkPlusPublisherInfo.getUserUnifiedId());
        sharedLocalStorage.setPublisher(sdkPlusPublisherInfo.getPublisherName());
        sharedLocalStorage.setFirstAppStartTime(System.currentTimeMillis());
        coreLocalStorage.setConfigId(sdkPlusPublisherInfo.getConfigId());
        // The cached pair is used only when it and both of its members are non-null.
        final Pair<SdkPlusConfig, LanguagesConfig> oldConfigs = configManager.getNewConfigFromCache(true);

        if (oldConfigs != null && oldConfigs.first != null && oldConfigs.second != null) {
            // With a usable cache the callback fires synchronously on the calling thread. If the
            // cached core config fails validation, failure is reported and no remote fetch is made
            // here, though the async update below still runs.
            onGetNewConfig(oldConfigs.first, oldConfigs.second, coreInitCallback);
            configManager.triggerAsyncConfigsUpdate();
            return;
        }

        // Without a complete cache, the remote fetch is posted to the main looper, so init returns
        // before any callback fires.
        sdkPlusExecutors.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                fetchNewConfigs(sdkPlusPublisherInfo, coreInitCallback);
            }
        });
    }

    public boolean isCoreInitialized() {
        return isCoreInitialized.get();
    }

    @Override
    public void reportMobileEvent(TaboolaMobileEvent... events) {
        try {
            // Before a config is accepted, sdkPlusConfig is null. The resulting exception is
            // caught and logged, so no event is sent.
            String taboolaApiKey = sdkPlusConfig.getCoreConfig().getTaboolaApiKey();
            PublisherInfo publisherInfo = new PublisherInfo(localizedPublisherName).setApiKey(taboolaApiKey);
            sdkCore.reportMobileEvent(publisherInfo, events);
        } catch (Exception e) {
            Logger.e(TAG, "reportMobileEvent | can't report mobile event "+e,e);
        }
    }

    /**
     * Passes events straight through with the caller's publisher info, skipping the config lookup
     * that the overload above needs.
     */
    public void reportMobileEvent(PublisherInfo publisherInfo, TaboolaMobileEvent... events) {
        sdkCore.reportMobileEvent(publisherInfo, events);
    }

    @Override
    public void rescheduleConfigJobIfNeeded() {
        // Requires an accepted config, because sdkPlusConfig is read here without a null check.
        long newRefreshIntervalTimeConfig = sdkPlusConfig.getCoreConfig().getConfigRefreshJobTriggerIntervalMs();
        coreController.rescheduleJobIfNeeded(applicationContext, coreLocalStorage, newRefreshIntervalTimeConfig);
    }

    public void setLastKnownWidgetFeatureState(Boolean isEnabled) {
        sharedLocalStorage.setLastWidgetFeatureStateFromRemote(isEnabled);
    }

    private void fetchNewConfigs(SdkPlusPublisherInfo sdkPlusPublisherInfo, final CoreInitCallback coreInitCallback) {
        configManager.getAllConfigsFromRemote(sdkPlusPublisherInfo.getPublisherName(), sdkPlusPublisherInfo.getConfigId(), new ConfigManager.OnGetAllConfigsCallback() {
            @Override
            public void onConfigsFailed(Throwable throwable) {
                Log.e(TAG, "applyNewConfigs: failed to get configs: " + throwable.getMessage());
                // A remote failure goes straight to the caller, and nothing is retried here.
                coreInitCallback.onCoreInitFailed(throwable);
            }

            @Override
            public void onConfigsFetched(SdkPlusConfig sdkPlusConfig, LanguagesConfig languagesConfig) {
                onGetNewConfig(sdkPlusConfig, languagesConfig, coreInitCallback);
            }
        });
    }

    private void initSdkPlusUncaughtExceptionHandler() {
        // Uses the cached SDK+ config only. When none is cached, a default
        // FrequentCrashBlockConfig decides whether the handler is installed.
        Pair<SdkPlusConfig, LanguagesConfig> configs = configManager.getNewConfigFromCache(false);
        FrequentCrashBlockConfig frequentCrashBlockConfig;
        if (configs != null && configs.first != null) {
            frequentCrashBlockConfig = configs.first.getCoreConfig().getKillSwitch().getFrequentCrashBlockConfig();
        } else {
            frequentCrashBlockConfig = new FrequentCrashBlockConfig();
        }
        // The null check keeps the handler from being created twice. Registration with sdkCore is
        // posted to the main thread.
        if (frequentCrashBlockConfig.isFrequentCrashBlockEnabled() && sdkPlusExceptionHandler == null) {
            sdkPlusExceptionHandler = new SdkPlusExceptionHandler(applicationContext, frequentCrashBlockConfig, coreAnalyticsManager);
            sdkPlusExecutors.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    sdkCore.registerTaboolaExceptionHandler(sdkPlusExceptionHandler);
                }
            });
        }
    }

    private void onGetNewConfig(SdkPlusConfig sdkPlusConfig, LanguagesConfig languagesConfig, @NonNull CoreInitCallback coreInitCallback) {
        boolean isCoreConfigValid;

        try {
            // The core section is serialized back to JSON so CoreConfigValidator can check it in
            // string form. Any exception while serializing or validating fails init instead of
            // propagating.
            String coreConfigStringify = blison.toJson(sdkPlusConfig.getCoreConfig());
            CoreConfigValidator coreConfigValidator = new CoreConfigValidator();
            isCoreConfigValid = coreConfigValidator.isConfigValid(coreConfigStringify);
        } catch (Exception e) {
            Logger.e(TAG, "core init failed " + e);
            coreInitCallback.onCoreInitFailed(new Exception("error while parsing/validating config ", e));
            return;
        }
        if (!isCoreConfigValid) {
            coreInitCallback.onCoreInitFailed(new Exception("SDK+ Core config is invalid"));
        } else {
            // Fields are filled in this order: configs first, then the publisher name, variant and
            // localization, then the analytics event and the job reschedule. The initialized flag
            // comes last.
            this.sdkPlusConfig = sdkPlusConfig;
            this.languagesConfig = languagesConfig;
            this.localizedPublisherName = CoreUtil.getLocalizedPublisherName(sharedLocalStorage, applicationContext, languagesConfig);
            sharedLocalStorage.setConfigVariant(sdkPlusConfig.getCoreConfig().getConfigVariant());
            // Example: with an English default locale the language becomes "EN". It is paired with
            // the SIM country to pick one entry from the config's localization strings.
            String localDeviceLanguage = Locale.getDefault().getLanguage().toUpperCase();
            String localeCountry = TBDeviceInfoUtil.getSimCountry(sharedLocalStorage, applicationContext);
            this.localizationStrings = CoreUtil.getLocalizationStrings(sdkPlusConfig.getLocalizationStrings(), localDeviceLanguage, localeCountry);
            coreAnalyticsManager.sendNotificationConfigRefreshedEvent();
            // Each accepted config reschedules the refresh work through the controller, so a
            // changed refresh interval takes effect as soon as the config arrives.
            long newRefreshIntervalTimeConfig = sdkPlusConfig.getCoreConfig().getConfigRefreshJobTriggerIntervalMs();
            this.coreController.rescheduleJobIfNeeded(applicationContext, coreLocalStorage, newRefreshIntervalTimeConfig);
            // Set before the callback so code run from onCoreInitSuccessful already sees
            // isCoreInitialized() as true.
            isCoreInitialized.set(true);
            coreInitCallback.onCoreInitSuccessful(this);
        }
    }
}
