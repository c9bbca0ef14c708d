/*
 * Fetches, validates and caches two remote configurations, the SDK config and the languages
 * config, in one SharedPreferences file with a "current" slot and a "new" slot for each.
 * getCurrentConfigs returns the current slots when both parse and pass the version check;
 * otherwise getAllConfigsFromRemote runs a GetAllConfigsFromRemoteInteractor, which resolves a
 * device id, sends both requests with the same headers and reports once both responses are in. A
 * successful remote fetch is written to both slots, while triggerAsyncConfigsUpdate fills only the
 * new slots, which getNewConfigFromCache later reads and can promote to current. Writing the new
 * SDK slot also updates CoreLocalStorage and may re-roll the analytics sampling flag.
 */
package com.cyratra.android.plus.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.android.plus.common.LocalizationStrings;
import com.cyratra.android.plus.common.LocalizationStringsBlisonAdapter;
import com.cyratra.android.plus.common.SharedLocalStorage;
import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;
import com.cyratra.android.plus.common.global_components.blison.TypeToken;
import com.cyratra.android.plus.common.network.Callback;
import com.cyratra.android.plus.common.network.SdkPlusNetworkManager;
import com.cyratra.android.plus.common.network.handlers.IConfigHandler;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.utils.Logger;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import unnamed.SdkPlusContentEndpointHelper;

public class ConfigManager {
    private static final String TAG = "ConfigManager";

    /**
     * Every validity check in this class compares the server's core config version against this
     * value, part by part, through isConfigVersionSupported.
     */
    private static final String MINIMAL_SUPPORTED_CONFIG_VERSION = "2.0.0";

    /**
     * All four config slots live in this one private preferences file, so every reader and writer
     * here must open it by this same name or it will miss the stored JSON.
     */
    private static final String SHARED_PREFS_KEY = "com.cyratra.android.reader.SHARED_PREFERENCES_KEY";
    /**
     * The current slot is what getCurrentConfigs serves. The new slot below is filled by
     * background refreshes and read by getNewConfigFromCache.
     */
    private static final String CURRENT_SDK_CONFIG_JSON_SHARED_PREFS_KEY = "CURRENT_SDK_CONFIG_JSON_v1_2";
    private static final String NEW_SDK_CONFIG_JSON_SHARED_PREFS_KEY = "NEW_SDK_CONFIG_JSON_v1_2";
    private static final String CURRENT_LANGUAGES_CONFIG_JSON_SHARED_PREFS_KEY = "CURRENT_LANGUAGES_CONFIG_JSON";
    private static final String NEW_LANGUAGES_CONFIG_JSON_SHARED_PREFS_KEY = "NEW_LANGUAGES_CONFIG_JSON";

    private final Context applicationContext;
    private final SharedLocalStorage sharedLocalStorage;
    private final CoreLocalStorage coreLocalStorage;
    private final IConfigHandler configHandler;
    private final AdvertisingIdInfo advertisingIdInfo;
    /**
     * Serializer for the cached JSON. The constructor registers a dedicated adapter so
     * LocalizationStrings values inside the languages config use that adapter rather than default
     * field mapping.
     */
    private final Blison blison;

    public ConfigManager(Context context,
                         SharedLocalStorage sharedLocalStorage,
                         SdkPlusNetworkManager sdkPlusNetworkManager,
                         AdvertisingIdInfo advertisingIdInfo,
                         CoreLocalStorage coreLocalStorage) {
        this.applicationContext = context;
        this.sharedLocalStorage = sharedLocalStorage;
        this.coreLocalStorage = coreLocalStorage;
        this.configHandler = sdkPlusNetworkManager.getConfigHandler();
        this.advertisingIdInfo = advertisingIdInfo;
        this.blison = new Blison();
        this.blison.registerTypeAdapter(LocalizationStrings.class, new LocalizationStringsBlisonAdapter());
    }

    /**
     * Static so it can run without a manager instance. It overwrites all four slots with the
     * literal text "null" instead of removing the keys.
     */
    public static void clearConfigCache(Context context) {
        resetCurrentSdkConfig(context, CURRENT_SDK_CONFIG_JSON_SHARED_PREFS_KEY);
        resetCurrentSdkConfig(context, NEW_SDK_CONFIG_JSON_SHARED_PREFS_KEY);
        resetCurrentSdkConfig(context, CURRENT_LANGUAGES_CONFIG_JSON_SHARED_PREFS_KEY);
        resetCurrentSdkConfig(context, NEW_LANGUAGES_CONFIG_JSON_SHARED_PREFS_KEY);
    }

    /**
     * A missing key yields a null JSON string here. Any exception, including a parse error, is
     * logged and mapped to null, so callers handle a broken cache the same way as an absent one.
     */
    private CachedLanguagesConfigContainer getCachedLanguagesConfig(Context applicationContext, String item) {
        try {
            String json = applicationContext
                    .getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)
                    .getString(item, null);
            return blison.fromJson(json, new TypeToken<CachedLanguagesConfigContainer>() {
            }.getType());
        } catch (Exception e) {
            Logger.e(TAG, "getCachedLanguagesConfig fail [" + e.getMessage() + "]", e);
            return null;
        }
    }

    /**
     * Same pattern as the languages reader: read the slot's JSON, deserialize into the container
     * type, and return null on any exception.
     */
    private CachedSdkConfigContainer getCachedSdkConfig(Context applicationContext, String item) {
        try {
            String json = applicationContext
                    .getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)
                    .getString(item, null);
            return blison.fromJson(json, new TypeToken<CachedSdkConfigContainer>() {
            }.getType());
        } catch (Exception e) {
            Logger.e(TAG, "getCachedSdkConfig fail [" + e.getMessage() + "]", e);
            return null;
        }
    }

    /**
     * Static helper shared by the interactor and triggerAsyncConfigsUpdate. It first resolves the
     * advertising id, then builds request headers and sends both config requests. When no id is
     * available the headers are built with a null device id, so a missing id does not stop the
     * requests.
     */
    private static void getConfigWithDeviceId(SharedLocalStorage sharedLocalStorage,
                                              IConfigHandler configHandler,
                                              Context applicationContext,
                                              String publisher,
                                              String configId,
                                              AdvertisingIdInfo advertisingIdInfo,
                                              Callback<SdkPlusConfig> getSdkPlusConfigCallback,
                                              Callback<LanguagesConfig> getLanguagesConfigCallback) {
        getDeviceId(applicationContext, advertisingIdInfo, new GetDeviceIdCallback() {
            @Override
            public void onRetrievedDeviceId(String deviceId) {
                getConfigFromServer(SdkPlusContentEndpointHelper.buildRequestHeaders(sharedLocalStorage, applicationContext, deviceId));
            }

            @Override
            public void onFailedToGetDeviceId() {
                getConfigFromServer(SdkPlusContentEndpointHelper.buildRequestHeaders(sharedLocalStorage, applicationContext, null));
            }

            private void getConfigFromServer(Map<String, String> headers) {
                // The two requests are issued back to back and their callbacks can come back in
                // either order, which is why the interactor waits for both before reporting
                // success.
                configHandler.getConfig(publisher, configId, headers, getSdkPlusConfigCallback);
                configHandler.getLanguagesConfig(publisher, headers, getLanguagesConfigCallback);
            }
        });
    }

    private CachedLanguagesConfigContainer getCurrentLanguagesConfig(Context context) {
        return getCachedLanguagesConfig(context, CURRENT_LANGUAGES_CONFIG_JSON_SHARED_PREFS_KEY);
    }

    private CachedSdkConfigContainer getCurrentSdkConfig(Context context) {
        return getCachedSdkConfig(context, CURRENT_SDK_CONFIG_JSON_SHARED_PREFS_KEY);
    }

    /**
     * Uses the id already held by AdvertisingIdInfo when there is one. A cached empty string
     * counts as a known failure and does not start a new lookup; only null starts the async
     * update.
     */
    private static void getDeviceId(Context applicationContext, AdvertisingIdInfo advertisingIdInfo, GetDeviceIdCallback callback) {
        String cachedAdId = advertisingIdInfo.getAdvertisingId();
        if (cachedAdId != null) {
            if (cachedAdId.isEmpty()) {
                callback.onFailedToGetDeviceId();
            } else {
                callback.onRetrievedDeviceId(cachedAdId);
            }
        } else {
            advertisingIdInfo.updateAdvertisingIdAsync(applicationContext, new AdvertisingIdInfo.AdvertisingIdCallback() {
                @Override
                public void onIdRetrieved(String newAdvertisingId) {
                    // The async result follows the same rule as the cached one: an empty string is
                    // reported as a failure, not as an id.
                    if (newAdvertisingId.isEmpty()) {
                        callback.onFailedToGetDeviceId();
                    } else {
                        callback.onRetrievedDeviceId(newAdvertisingId);
                    }
                }

                @Override
                public void onIdUnavailable() {
                    callback.onFailedToGetDeviceId();
                }
            });
        }
    }

    /**
     * Guard for the remote path: a null or empty publisher or configId fails the callback
     * synchronously with an IllegalStateException, and no request is sent.
     */
    private void getNewCurrentConfigAsync(String publisher, String configId, final OnGetAllConfigsCallback callback) {
        if (TextUtils.isEmpty(publisher) || TextUtils.isEmpty(configId)) {
            Throwable e = new IllegalStateException("Missing publisher or configId to get config");
            Logger.e(TAG, "getCurrentConfigs: failed to get configs: " + e.getMessage());
            callback.onConfigsFailed(e);
        } else {
            Log.d(TAG, "getCurrentConfigs: config cache is empty or expired or broken, getting new configs");
            getAllConfigsFromRemote(publisher, configId, callback);
        }
    }

    private CachedLanguagesConfigContainer getNewLanguagesConfig(Context applicationContext) {
        return getCachedLanguagesConfig(applicationContext, NEW_LANGUAGES_CONFIG_JSON_SHARED_PREFS_KEY);
    }

    private CachedSdkConfigContainer getNewSdkConfig(Context applicationContext) {
        return getCachedSdkConfig(applicationContext, NEW_SDK_CONFIG_JSON_SHARED_PREFS_KEY);
    }

    /**
     * Returns true when availableVersion is at least minimalSupportedVersion. With "2.0.0" as the
     * minimum, "2.1.0-beta" strips to "2.1.0" and wins on the minor part, so it returns true.
     * "1.9.9" loses on the major part and "2.0" has only two parts, so both return false. A null
     * version or a non-numeric part throws. Every caller in this class catches these exceptions
     * and treats the version as unsupported.
     */
    public static boolean isConfigVersionSupported(String minimalSupportedVersion, String availableVersion) {
        if (availableVersion.length() == 0) {
            return false;
        }

        // The exact match is handled here, case-insensitively and before any parsing. Without this
        // check an identical version would run the loop to its end and throw.
        if (availableVersion.equalsIgnoreCase(minimalSupportedVersion)) {
            return true;
        }

        // config version may contain qualities (such as "alpha", "beta", etc).
        // Will ignore those as they are irrelevant for our current supported version resolution
        int indexOfQuality = availableVersion.indexOf("-");
        // Only the text before the first hyphen is kept, so "2.3.1-rc.2" becomes "2.3.1".
        int indexToUseAsLastCharacter = (indexOfQuality == -1) ? availableVersion.length() : indexOfQuality;
        String availableVersionWithoutQuality = availableVersion.substring(0, indexToUseAsLastCharacter);

        // config version is composed of three parts: Major.Minor.Patch
        //  for example: 2.1.13
        //      major = 2
        //      minor = 1
        //      patch = 13
        // A higher version is one that any of its parts is higher than the corresponding part of the compared version
        // for example:
        //      when comparing 2.1.13 and 2.0.4, 2.1.13 is higher than 2.0.4 because 1 > 0
        //      when comparing 2.1.13 and 3.0.0, 2.1.13 is lower than 3.0.0 because 2 < 3
        //      when comparing 2.1.13 and 2.1.13, 2.1.13 is equal to 2.1.13
        String[] minimalSupportedVersionParts = minimalSupportedVersion.split("\\.");
        String[] availableVersionParts = availableVersionWithoutQuality.split("\\.");

        // Only the available side is checked for exactly three parts. The minimal side is assumed
        // to have three, as MINIMAL_SUPPORTED_CONFIG_VERSION does.
        if (availableVersionParts.length != 3) {
            Logger.e(TAG, "Invalid available config version");
            return false;
        }

        for (int i = 0; i < 3; i++) {
            int minimalSupported = Integer.parseInt(minimalSupportedVersionParts[i]);
            int available = Integer.parseInt(availableVersionParts[i]);
            // Parts are compared as numbers, so "2.10.0" ranks above "2.9.0", whereas a plain
            // string comparison would put it below.
            int result = available - minimalSupported;
            if (result > 0) {
                return true;
            }
            if (result < 0) {
                return false;
            }
        }
        // Reached only when all three parts are numerically equal but the strings differ. For
        // example "2.0.0-beta" strips to "2.0.0", and "2.00.0" parses to the same numbers. Callers
        // turn this exception into "unsupported".
        throw new IllegalStateException(String.format("Error while validating config version. available: %1$s, minimal supported %2$s", availableVersion, minimalSupportedVersion));
    }

    /**
     * Despite its name, this is used for all four slot keys. It stores the literal text "null" and
     * writes with apply, so the change is made in memory at once and persisted in the background.
     */
    private static void resetCurrentSdkConfig(Context context, String key) {
        context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE).edit().putString(key, "null").apply();
    }

    /**
     * A null container leaves the current languages slot as it was.
     */
    private void setCurrentLanguagesConfig(Context applicationContext, CachedLanguagesConfigContainer container) {
        if (container == null) {
            return;
        }

        String newConfigJson = null;
        try {
            newConfigJson = blison.toJson(container);
        } catch (Throwable e) {
            Logger.e(TAG, "setCurrentLanguagesConfig: error " + e, e);
        }
        applicationContext.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)
                .edit()
                .putString(CURRENT_LANGUAGES_CONFIG_JSON_SHARED_PREFS_KEY, newConfigJson)
                .apply();
    }

    /**
     * Writes only when serialization produced non-empty text, so a failed serialization keeps the
     * previous current SDK JSON. This touches only the stored JSON and never CoreLocalStorage.
     */
    private void setCurrentSdkConfig(Context applicationContext, CachedSdkConfigContainer container) {
        String newConfigJson = null;
        try {
            newConfigJson = blison.toJson(container);
        } catch (Throwable e) {
            Logger.e(TAG, "setCurrentSdkConfig: error " + e, e);
        }
        if (!TextUtils.isEmpty(newConfigJson)) {
            applicationContext.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(CURRENT_SDK_CONFIG_JSON_SHARED_PREFS_KEY, newConfigJson)
                    .apply();
        }
    }

    /**
     * Static entry point for installing a caller-supplied SDK config. It clears both SDK slots
     * immediately, then waits for the core and writes the same container into both slots through
     * the core's manager instance, because those setters are instance methods. If core init fails,
     * the failure is only logged and both slots stay cleared. The languages slots are not touched.
     */
    public static void setNewConfigLocally(Context applicationContext, SdkPlusConfig config) {
        resetCurrentSdkConfig(applicationContext, CURRENT_SDK_CONFIG_JSON_SHARED_PREFS_KEY);
        resetCurrentSdkConfig(applicationContext, NEW_SDK_CONFIG_JSON_SHARED_PREFS_KEY);

        // The timestamp is taken at call time rather than when the core becomes ready, so cache
        // expiry counts from this call.
        CachedSdkConfigContainer sdkContainer = new CachedSdkConfigContainer(System.currentTimeMillis(), config);

        BridgeInternalCore.getSdkPlusCoreAsync(new InternalSdkPlusCoreInitCallback() {
            @Override
            public void onSdkPlusCoreInitSuccessful(ISdkPlusCore sdkPlusCore) {
                Log.d(TAG, "onSdkPlusCoreInitSuccessful() called");
                sdkPlusCore.getConfigManager().setCurrentSdkConfig(applicationContext, sdkContainer);
                // Only this second write updates CoreLocalStorage and the analytics flag.
                sdkPlusCore.getConfigManager().setNewSdkConfig(applicationContext, sdkContainer);
            }

            @Override
            public void onSdkPlusCoreInitFailed(Throwable throwable) {
                Log.e(TAG, "onSdkPlusCoreInitFailed: ", throwable);
            }
        });
    }

    private void setNewLanguagesConfig(Context applicationContext, CachedLanguagesConfigContainer container) {
        if (container == null) {
            return;
        }

        String newConfigJson = null;
        try {
            newConfigJson = blison.toJson(container);
        } catch (Throwable e) {
            Logger.e(TAG, "setCurrentLanguagesConfig: error " + e, e);
        }
        applicationContext.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)
                .edit()
                .putString(NEW_LANGUAGES_CONFIG_JSON_SHARED_PREFS_KEY, newConfigJson)
                .apply();
    }

    /**
     * The only method here that moves configs through CoreLocalStorage: the old current config
     * becomes the previous one, the container's config becomes current, then the new slot JSON is
     * written and the analytics flag is re-evaluated. A null container clears the current config
     * without shifting it to previous and leaves the stored JSON alone.
     */
    private void setNewSdkConfig(Context applicationContext, CachedSdkConfigContainer container) {
        if (container == null) {
            coreLocalStorage.setCurrentConfig(null);
            return;
        }

        try {
            // The shift must run before setCurrentConfig. Otherwise the previous slot would
            // receive the config being installed.
            coreLocalStorage.setPreviousConfig(coreLocalStorage.getCurrentConfig());
            coreLocalStorage.setCurrentConfig(container.sdkPlusConfig);

            String newConfigJson = blison.toJson(container);

            applicationContext.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(NEW_SDK_CONFIG_JSON_SHARED_PREFS_KEY, newConfigJson)
                    .apply();

            // Any exception in this block is logged and ends it early. If toJson throws, for
            // example, CoreLocalStorage has already changed while the new slot JSON and the
            // analytics flag have not.
            updateAnalyticsEnabledState();
        } catch (Throwable e) {
            Logger.e(TAG, "setNewSdkConfig: error " + e, e);
        }
    }

    /**
     * Draws a fresh sampling decision on each call. Ratios above 1 give a threshold over 100, so
     * every draw passes; negative ratios never pass.
     */
    private static boolean shouldReportToKusto(float reportSamplingRatio) {
        Random random = new Random();
        int randomNumber = random.nextInt(100);
        float randomThreshold = reportSamplingRatio * 100.0F;
        // nextInt(100) yields 0..99 and the test is exclusive. A ratio of 0.25 gives a threshold
        // of 25.0, so 25 of the 100 values (0..24) pass. A ratio of 0 never passes, and a ratio
        // of 1 always passes.
        return randomNumber < randomThreshold;
    }

    /**
     * Re-rolls the analytics flag only when there is no previous config or the report frequency
     * changed, so a device keeps its earlier in-or-out result across refreshes with the same
     * frequency. With previous 0.1 and current 0.1 the method returns early; with current 0.5 it
     * rolls again with a 50 percent chance. No current config turns the flag off. The floats are
     * compared exactly.
     */
    private void updateAnalyticsEnabledState() {
        SdkPlusConfig previousConfig = coreLocalStorage.getPreviousConfigObj();
        SdkPlusConfig currentConfig = coreLocalStorage.getCurrentConfigObj();
        if (currentConfig == null) {
            sharedLocalStorage.setKustoAnalyticsEnabled(false);
            return;
        }
        float currentKustoReportFrequency = currentConfig.getCoreConfig().getKustoReportFrequency();
        if (previousConfig != null
                && previousConfig.getCoreConfig().getKustoReportFrequency() == currentKustoReportFrequency) {
            return;
        }
        sharedLocalStorage.setKustoAnalyticsEnabled(shouldReportToKusto(currentKustoReportFrequency));
    }

    /**
     * Runs a fresh interactor per call. On success both configs are stored in their current and
     * new slots before the version is checked, so a config with an unsupported version is still
     * cached but is reported to the caller as a failure.
     */
    public void getAllConfigsFromRemote(String publisher, String configId, final OnGetAllConfigsCallback callback) {
        new GetAllConfigsFromRemoteInteractor().execute(sharedLocalStorage, configHandler, applicationContext, publisher, configId, advertisingIdInfo, new OnGetAllConfigsCallback() {
            @Override
            public void onConfigsFailed(Throwable throwable) {
                Log.e(TAG, "failed to get configs from remote: " + throwable.getMessage());
                callback.onConfigsFailed(throwable);
            }

            @Override
            public void onConfigsFetched(SdkPlusConfig sdkPlusConfig, LanguagesConfig languagesConfig) {
                Log.d(TAG, "getCurrentConfigs: successfully fetched configs from remote");
                CachedSdkConfigContainer sdkContainer = new CachedSdkConfigContainer(System.currentTimeMillis(), sdkPlusConfig);
                CachedLanguagesConfigContainer languagesContainer = new CachedLanguagesConfigContainer(System.currentTimeMillis(), languagesConfig);

                setCurrentSdkConfig(applicationContext, sdkContainer);
                setNewSdkConfig(applicationContext, sdkContainer);

                setCurrentLanguagesConfig(applicationContext, languagesContainer);
                setNewLanguagesConfig(applicationContext, languagesContainer);

                // Any exception from the version check, such as a null version string or an
                // equal-after-stripping version, counts as unsupported.
                boolean isVersionSupported;
                try {
                    isVersionSupported = isConfigVersionSupported(MINIMAL_SUPPORTED_CONFIG_VERSION, sdkContainer.getSdkPlusConfig().getCoreConfig().getConfigVersion());
                } catch (Exception e) {
                    Logger.e(TAG, "getAllConfigsFromRemote error when checking config version", e);
                    isVersionSupported = false;
                }
                if (isVersionSupported) {
                    callback.onConfigsFetched(sdkPlusConfig, languagesConfig);
                } else {
                    Throwable e = new Throwable("minimal config version supported by sdk+ is higher than currently available on the server");
                    Log.e(TAG, "error while getting configs from remote: " + e.getMessage());
                    callback.onConfigsFailed(e);
                }

            }
        });
    }

    /**
     * Answers from the current slots when both configs deserialize and the SDK version is
     * supported; otherwise it falls back to the remote fetch. Expiry is not checked on this path,
     * unlike in getNewConfigFromCache. The callback can therefore run synchronously on the
     * caller's thread or later from a network callback.
     */
    public void getCurrentConfigs(String publisher, String configId, final OnGetAllConfigsCallback callback) {
        boolean doesCurrentConfigExistAndValid = false;
        CachedSdkConfigContainer sdkConfigContainer;
        SdkPlusConfig sdkPlusConfig = null;
        LanguagesConfig languagesConfig = null;
        try {
            // Try to use config cache from SharedPreferences
            sdkConfigContainer = getCurrentSdkConfig(applicationContext);
            if (sdkConfigContainer != null) {
                sdkPlusConfig = sdkConfigContainer.getSdkPlusConfig();
            }

            CachedLanguagesConfigContainer languagesConfigContainer = getCurrentLanguagesConfig(applicationContext);
            if (languagesConfigContainer != null) {
                languagesConfig = languagesConfigContainer.getLanguagesConfig();
            }

            // Both configs must be present. If either one is missing, both are fetched again from
            // the remote.
            if (sdkPlusConfig != null && languagesConfig != null) {
                doesCurrentConfigExistAndValid = isConfigVersionSupported(MINIMAL_SUPPORTED_CONFIG_VERSION, sdkPlusConfig.getCoreConfig().getConfigVersion());
            }

        } catch (Exception e) {
            Logger.e(TAG, "getCurrentConfigs error when parse current config");
            doesCurrentConfigExistAndValid = false;
        }
        if (doesCurrentConfigExistAndValid) {
            callback.onConfigsFetched(sdkPlusConfig, languagesConfig);
        } else {
            // Need to get the configs from remote
            getNewCurrentConfigAsync(publisher, configId, callback);
        }
    }

    /**
     * Returns the new-slot pair only when both configs exist, neither container has expired, and
     * the SDK version is supported; otherwise it returns null. With shouldSaveAsCurrentConfig, a
     * valid pair is copied into the current slots so the next getCurrentConfigs serves it. That
     * copy goes through setCurrentSdkConfig and so leaves CoreLocalStorage unchanged.
     */
    public Pair<SdkPlusConfig, LanguagesConfig> getNewConfigFromCache(boolean shouldSaveAsCurrentConfig) {
        boolean newConfigsAreValid = false;
        CachedSdkConfigContainer sdkConfigContainer = null;
        CachedLanguagesConfigContainer languagesConfigContainer = null;
        SdkPlusConfig sdkPlusConfig = null;
        LanguagesConfig languagesConfig = null;
        try {
            sdkConfigContainer = getNewSdkConfig(applicationContext);
            languagesConfigContainer = getNewLanguagesConfig(applicationContext);

            if (sdkConfigContainer != null) {
                sdkPlusConfig = sdkConfigContainer.getSdkPlusConfig();
            }
            if (languagesConfigContainer != null) {
                languagesConfig = languagesConfigContainer.getLanguagesConfig();
            }
            // The && chain short-circuits. Non-null configs imply their containers were non-null,
            // so didExpire is never called on a null container.
            newConfigsAreValid = sdkPlusConfig != null && languagesConfig != null &&
                    !sdkConfigContainer.didExpire() &&
                    !languagesConfigContainer.didExpire() &&
                    isConfigVersionSupported(MINIMAL_SUPPORTED_CONFIG_VERSION, sdkPlusConfig.getCoreConfig().getConfigVersion());
        } catch (Exception e) {
            Logger.e(TAG, "getNewConfigs error when parse current config");
        }
        if (newConfigsAreValid) {
            if (shouldSaveAsCurrentConfig) {
                setCurrentSdkConfig(applicationContext, sdkConfigContainer);
                setCurrentLanguagesConfig(applicationContext, languagesConfigContainer);
            }
            return new Pair<>(sdkPlusConfig, languagesConfig);
        }
        return null;
    }

    /**
     * Background refresh that writes results only to the new slots. It needs both a stored
     * publisher and a configId. The caller's callback follows only the SDK config request; a
     * languages failure is just logged. A null callback is allowed.
     */
    public void triggerAsyncConfigsUpdate(final AsyncConfigsUpdateCallback configsUpdateCallback) {
        String publisher = sharedLocalStorage.getPublisher();
        String configId = coreLocalStorage.getConfigId();
        if (publisher != null && configId != null) {
            Callback<SdkPlusConfig> sdkConfigCallback = new Callback<SdkPlusConfig>() {
                @Override
                public void onFailure(Throwable ex) {
                    Log.e(TAG, "triggerAsyncConfigUpdate: onFailure: failed to refresh config. " + ex.getMessage(), ex);
                    if (configsUpdateCallback != null) {
                        configsUpdateCallback.onConfigUpdateFailed(ex);
                    }
                }

                @Override
                public void onResponse(SdkPlusConfig newConfig, String forceConfigId) {
                    Log.d(TAG, "triggerAsyncConfigUpdate: onResponse successful. ");
                    // The SDK config is stored with no version or validity check here;
                    // getNewConfigFromCache applies the version and expiry checks when it reads
                    // the slot.
                    setNewSdkConfig(applicationContext, new CachedSdkConfigContainer(System.currentTimeMillis(), newConfig));
                    if (configsUpdateCallback != null) {
                        configsUpdateCallback.onConfigUpdatedSuccessfully();
                    }
                }
            };

            Callback<LanguagesConfig> languagesConfigCallback = new Callback<LanguagesConfig>() {
                @Override
                public void onFailure(Throwable ex) {
                    Log.e(TAG, "triggerAsyncLanguagesConfigUpdate: onFailure: failed to refresh config. " + ex.getMessage(), ex);
                }

                @Override
                public void onResponse(LanguagesConfig newConfig, String forceConfigId) {
                    Log.d(TAG, "triggerAsyncLanguagesConfigUpdate: onResponse successful. ");
                    // A null response still produces a container, with a null config inside.
                    // setNewLanguagesConfig skips only a null container, and getNewConfigFromCache
                    // later rejects the empty config.
                    setNewLanguagesConfig(applicationContext, new CachedLanguagesConfigContainer(System.currentTimeMillis(), newConfig));
                }
            };

            getConfigWithDeviceId(sharedLocalStorage, configHandler, applicationContext, publisher, configId, advertisingIdInfo, sdkConfigCallback, languagesConfigCallback);

        } else {
            Log.e(TAG, "triggerAsyncConfigsUpdate: can't update config: missing credentials");
            if (configsUpdateCallback != null) {
                configsUpdateCallback.onConfigUpdateFailed(new IllegalStateException("triggerAsyncConfigsUpdate: can't update config: missing credentials"));
            }
        }
    }

    /**
     * Fire-and-forget variant: failures are logged but nobody is notified.
     */
    public void triggerAsyncConfigsUpdate() {
        triggerAsyncConfigsUpdate(null);
    }

    public static class CachedLanguagesConfigContainer implements Parcelable {
        public static final Creator<CachedLanguagesConfigContainer> CREATOR = new Creator<CachedLanguagesConfigContainer>() {
            @Override
            public CachedLanguagesConfigContainer createFromParcel(Parcel in) {
                return new CachedLanguagesConfigContainer(in);
            }

            @Override
            public CachedLanguagesConfigContainer[] newArray(int size) {
                return new CachedLanguagesConfigContainer[size];
            }
        };
        static final String CACHING_TIMESTAMP = "cachingTimestamp";
        @SerializedName(CACHING_TIMESTAMP)
        private long cachingTimestamp;
        static final String LANG_CONFIG = "languagesConfig";
        @SerializedName(LANG_CONFIG)
        private LanguagesConfig languagesConfig;

        public CachedLanguagesConfigContainer(Parcel in) {
            cachingTimestamp = in.readLong();
            languagesConfig = in.readParcelable(LanguagesConfig.class.getClassLoader());
        }

        public CachedLanguagesConfigContainer(long cachingTimestamp, LanguagesConfig languagesConfig) {
            this.cachingTimestamp = cachingTimestamp;
            this.languagesConfig = languagesConfig;
        }

        public CachedLanguagesConfigContainer() {
        }

        /**
         * A container is expired once its age is greater than the TTL carried in the config
         * itself, and a null config always counts as expired. For example, cached at 1000 with a
         * TTL of 600000, it expires at a current time of 600001 or later, when the age reaches
         * 600001.
         */
        public boolean didExpire() {
            if (languagesConfig == null) {
                return true;
            }
            return System.currentTimeMillis() - cachingTimestamp > languagesConfig.getConfigCacheExpirationTimeMs();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public LanguagesConfig getLanguagesConfig() {
            return languagesConfig;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(cachingTimestamp);
            parcel.writeParcelable(languagesConfig, i);
        }
    }

    public static class CachedSdkConfigContainer implements Parcelable {
        public static final Creator<CachedSdkConfigContainer> CREATOR = new Creator<CachedSdkConfigContainer>() {
            @Override
            public CachedSdkConfigContainer createFromParcel(Parcel in) {
                return new CachedSdkConfigContainer(in);
            }

            @Override
            public CachedSdkConfigContainer[] newArray(int size) {
                return new CachedSdkConfigContainer[size];
            }
        };
        static final String SDK_PLUS_CONFIG = "SdkPlusConfig";
        private long cachingTimestamp;
        @SerializedName(SDK_PLUS_CONFIG)
        private SdkPlusConfig sdkPlusConfig;

        public CachedSdkConfigContainer(Parcel in) {
            cachingTimestamp = in.readLong();
        }

        public CachedSdkConfigContainer(long cachingTimestamp, SdkPlusConfig sdkPlusConfig) {
            this.cachingTimestamp = cachingTimestamp;
            this.sdkPlusConfig = sdkPlusConfig;
        }

        public CachedSdkConfigContainer() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same rule as the languages container, with the TTL read from the core config. Although
         * private, it is reachable from the enclosing class, which is where getNewConfigFromCache
         * calls it.
         */
        private boolean didExpire() {
            if (sdkPlusConfig == null) {
                return true;
            }
            return System.currentTimeMillis() - cachingTimestamp > sdkPlusConfig.getCoreConfig().getConfigCacheExpirationTimeMs();
        }

        public long getCachingTimestamp() {
            return cachingTimestamp;
        }

        public SdkPlusConfig getSdkPlusConfig() {
            return sdkPlusConfig;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(cachingTimestamp);
        }
    }

    /**
     * Result of triggerAsyncConfigsUpdate. It reflects only the SDK config request.
     */
    public interface AsyncConfigsUpdateCallback {
        void onConfigUpdatedSuccessfully();

        void onConfigUpdateFailed(Throwable reason);
    }

    /**
     * Exactly one of these methods is called per getDeviceId call on every path shown here.
     */
    public interface GetDeviceIdCallback {
        void onRetrievedDeviceId(String deviceId);

        void onFailedToGetDeviceId();
    }

    /**
     * Result of a combined fetch: either both configs, or the first failure.
     */
    public interface OnGetAllConfigsCallback {
        void onConfigsFetched(SdkPlusConfig sdkPlusConfig, LanguagesConfig languagesConfig);

        void onConfigsFailed(Throwable throwable);
    }

    /**
     * Single-use aggregator for one remote fetch. It stores each response as it arrives, reports
     * success once both are present, and reports at most one failure. Its state is never reset, so
     * each fetch needs a new instance.
     */
    public static class GetAllConfigsFromRemoteInteractor {
        private final Object dataLock = new Object();
        private final Object failLock = new Object();
        OnGetAllConfigsCallback getAllConfigsCallback;
        private SdkPlusConfig newConfig;
        private LanguagesConfig newLanguagesConfig;
        boolean hasFailed = false;

        /**
         * The flag is checked and set under failLock, so only the first failure reaches the
         * callback; a second failing request is dropped. The callback itself runs outside the
         * lock.
         */
        private void onFail(Throwable throwable) {
            synchronized (failLock) {
                if (hasFailed) {
                    return;
                }
                hasFailed = true;
            }
            getAllConfigsCallback.onConfigsFailed(throwable);
        }

        /**
         * Called after each accepted response. It returns early until both configs are stored, so
         * whichever response arrives second triggers the callback. If a failure was already
         * reported, nothing is sent.
         */
        private void onSuccess() {
            if (hasFailed) {
                return;
            }

            if (newConfig == null) {
                return;
            }

            if (newLanguagesConfig == null) {
                return;
            }


            getAllConfigsCallback.onConfigsFetched(newConfig, newLanguagesConfig);
        }

        public void execute(SharedLocalStorage sharedLocalStorage,
                            IConfigHandler configHandler,
                            Context applicationContext,
                            String publisher,
                            String configId,
                            AdvertisingIdInfo advertisingIdInfo,
                            OnGetAllConfigsCallback getAllConfigsCallback) {
            this.getAllConfigsCallback = getAllConfigsCallback;
            getConfigWithDeviceId(sharedLocalStorage, configHandler, applicationContext, publisher, configId, advertisingIdInfo, new Callback<SdkPlusConfig>() {
                @Override
                public void onFailure(Throwable ex) {
                    onFail(ex);
                }

                @Override
                public void onResponse(SdkPlusConfig sdkPlusConfig, String controlConfigId) {
                    // dataLock serializes the two response handlers, so the one that runs second
                    // sees the field set by the first when it calls onSuccess.
                    synchronized (dataLock) {
                        newConfig = sdkPlusConfig;
                        if (newConfig == null || newConfig.getCoreConfig() == null) {
                            onFail(new Throwable("Failed to parse config"));
                        } else {
                            SdkPlusConfigValidator validator = new SdkPlusConfigValidator();
                            // The validator works on a JSONObject, so the parsed config is
                            // serialized back to JSON text with the handler's serializer first.
                            // Any exception while parsing or validating leaves isValid false, and
                            // the config is then reported as invalid.
                            String configJson = configHandler
                                    .getBlison()
                                    .toJson(newConfig);
                            boolean isValid = false;
                            try {
                                if (configJson != null) {
                                    isValid = validator.isConfigValid(new JSONObject(configJson));
                                }
                            } catch (Exception e) {
                                Logger.e(TAG, "Error validating config: " + e.getMessage());
                            }

                            if (isValid) {
                                onSuccess();
                            } else {
                                onFail(new Throwable("Sdk plus config is invalid"));
                            }
                        }
                    }
                }
            }, new Callback<LanguagesConfig>() {
                @Override
                public void onFailure(Throwable ex) {
                    onFail(ex);
                }

                @Override
                public void onResponse(LanguagesConfig languagesConfig, String controlConfigId) {
                    synchronized (dataLock) {
                        newLanguagesConfig = languagesConfig;
                        // A config with a null language list is treated as a parse failure, the
                        // same as a null config.
                        if (newLanguagesConfig == null || newLanguagesConfig.getLanguages() == null) {
                            onFail(new Throwable("Failed to parse languages config"));
                        } else {
                            onSuccess();
                        }
                    }
                }


            });

        }
    }
}
