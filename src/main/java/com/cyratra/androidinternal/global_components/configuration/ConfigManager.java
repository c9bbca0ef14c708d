/*
 * Fetches a per-publisher JSON configuration over HTTP, saves the raw reply through
 * SharedPrefUtil, and answers typed lookups from an in-memory copy of its TABOOLA_CONFIG object.
 * The constructor starts a fetch right away. On success it re-reads the stored string into
 * mCachedResponse and turns the global exception handler and the events manager on or off from it.
 * Lookups check the placement section first, then the placementDefault section, then the caller's
 * default. set() edits the same in-memory object without writing it to preferences.
 */
package com.cyratra.androidinternal.global_components.configuration;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.global_components.eventsmanager.EventsManager;
import com.cyratra.androidinternal.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;
import com.cyratra.androidinternal.utils.SharedPrefUtil;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;


public class ConfigManager {

    /**
     * Filled in order by createConfigurationUrl with the publisher id, the masked unique id, the
     * encoded app version and the encoded OS release.
     */
    private static final String CONFIGURATION_URL_PATTERN = "https://cdn.config" +
            ".example/mobile-config/%s/confV1_0/sdkConfig.json?ui=%s&sdkv=%s&osv=%s";
    /**
     * maskConfigUid overwrites the first characters of the unique id with this prefix, and its
     * length decides how many characters are replaced.
     */
    private static final String MASK_CONFIG_UID_PREFIX = "tci";
    public static final String PUBLISHER = "publisher";
    public static final String TABOOLA_CONFIG = "taboolaConfig";
    public static final String KILL_SWITCH_KEY = "killSwitch";
    public static final String KILL_SWITCH_ERROR_MESSAGE = "INTERNAL_1";

    private static final String TAG = "ConfigManager";

    private static final String PLACEMENT_UNKNOWN_KEY = "placementUnknown";
    private static final String PLACEMENT_DEFAULT_KEY = "placementDefault";

    private Context mApplicationContext;
    private NetworkManager mNetworkManager;
    /**
     * The TABOOLA_CONFIG object parsed from the stored reply, or null before a successful load;
     * set() may also create it as an empty object.
     */
    private JSONObject mCachedResponse;

    public ConfigManager(NetworkManager networkManager,
                         GlobalUncaughtExceptionHandler globalExceptionHandler,
                         EventsManager eventsManager) {
        // Taken from the shared context manager rather than passed in; every preference read and
        // write below uses this context.
        mApplicationContext = TaboolaContextManager.getInstance().getApplicationContext();
        mNetworkManager = networkManager;

        getConfigFromRemote(new TaboolaConfigResponse() {
            @Override
            public void onSuccess(HttpResponse response) {
                // The reply is saved to preferences before onSuccess runs, so this reload parses
                // the fresh string instead of keeping an older cache, and the features are then
                // toggled from the new values.
                reloadConfig();
                initializeFeaturesGlobal(globalExceptionHandler, eventsManager);
            }

            @Override
            public void onFail(ConfigError configError) {
                Logger.e(TAG, "TaboolaImpl | internalGlobalInit |" +
                        " TaboolaConfigResponse error: " + configError);
                // Also reached when the URL cannot be built, the reply is not JSON, or the request
                // errors; a missing publisher id ends the fetch with no callback at all.
                onConfigFailed(configError);
            }
        });
    }

    /**
     * Called when the fetch started by the constructor fails. Subclasses tell their listeners.
     */
    protected void onConfigFailed(ConfigError configError) {
    }

    /**
     * Configuration data from local
     */
    public boolean loadConfig() {
        return loadConfig(false);
    }

    public boolean reloadConfig() {
        return loadConfig(true);
    }

    /**
     * With reload false the stored string is parsed only when nothing is cached yet. An empty
     * stored string returns false but leaves any existing cache in place. A string that fails to
     * parse, or has no TABOOLA_CONFIG object, sets the cache to null.
     */
    private boolean loadConfig(boolean reload) {
        if (reload || mCachedResponse == null) {
            String externalConfig = SharedPrefUtil.getConfig(mApplicationContext);
            if (TextUtils.isEmpty(externalConfig)) {
                Logger.e(TAG, "Cached configuration is empty");
                return false;
            }
            mCachedResponse = parseJson(externalConfig);
        }
        return mCachedResponse != null;
    }

    /**
     * Configuration data from remote
     */
    private void getConfigFromRemote() {
        getConfigFromRemote(null);
    }

    /**
     * Reads the publisher id and unique id from preferences, builds the URL and issues an HTTP
     * GET; the reply is stored only if it parses as a JSON object.
     */
    protected void getConfigFromRemote(final TaboolaConfigResponse callback) {
        final String publisher = SharedPrefUtil.getConfigPublisherId(mApplicationContext);
        if (TextUtils.isEmpty(publisher)) {
            Logger.d(TAG, "getConfigFromRemote | publisher is N/A. Will not fetch configuration.");
            return;
        }
        Logger.d(TAG, "getConfigFromRemote | publisher = " + publisher);

        HttpManager httpManager = mNetworkManager.getHttpManager();
        String uniqueId = SharedPrefUtil.getConfigUniqueId(mApplicationContext);
        // The unique id is created once and persisted, so later fetches send the same value.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
            SharedPrefUtil.setConfigUniqueId(mApplicationContext, uniqueId);
        }


        String url;
        try {
            url = createConfigurationUrl(publisher, uniqueId);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFail(new ConfigError(e.getMessage()));
            }
            return;
        }

        Logger.d(TAG, "getConfigFromRemote: " + url);

        httpManager.get(url, new HttpManager.NetworkResponse() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    // Parsed only as a check; the object is thrown away and the raw text is what
                    // gets stored.
                    new JSONObject(response.mMessage);
                } catch (JSONException e) {
                    // "Cached configuration is empty" will be shown in ConfigManager.loadConfig()
                    saveConfig("");
                    if (callback != null) {
                        callback.onFail(new ConfigError(e.getMessage()));
                    }
                    return;
                }
                saveConfig(response.mMessage);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(HttpError error) {
                // On a network error nothing is saved, so the configuration stored earlier stays
                // in preferences.
                if (callback != null) {
                    callback.onFail(new ConfigError(error.mMessage));
                }
            }
        });
    }

    /**
     * Both an empty publisher and any failure while formatting come out as one generic exception
     * message, which the caller wraps in a ConfigError.
     */
    private String createConfigurationUrl(String publisher, String uid) throws Exception {
        try {
            if (!TextUtils.isEmpty(publisher)) {
                return String.format(CONFIGURATION_URL_PATTERN, publisher, maskConfigUid(uid),
                        Uri.encode(SdkDetailsHelper.getAppVersion(mApplicationContext)),
                        Uri.encode(Build.VERSION.RELEASE));
            } else {
                throw new Exception("Unable to create configuration URL");
            }
        } catch (Exception e) {
            throw new Exception("Unable to create configuration URL");
        }
    }

    /**
     * Example: a 36-character UUID keeps its length, with its first three characters replaced by
     * the prefix and the other 33 kept. An id shorter than the prefix comes back unchanged, and an
     * empty one becomes an empty string.
     */
    private String maskConfigUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return "";
        }

        if (uid.length() >= MASK_CONFIG_UID_PREFIX.length()) {
            return MASK_CONFIG_UID_PREFIX + uid.substring(MASK_CONFIG_UID_PREFIX.length());
        }

        return uid;
    }

    /**
     * Shared configuration data related logic
     */
    private JSONObject parseJson(String jsonString) {
        JSONObject jsonObject = null;
        try {
            // Only the nested TABOOLA_CONFIG object is kept, so a valid reply without it yields
            // null, the same as a parse failure.
            jsonObject = new JSONObject(jsonString).optJSONObject(TABOOLA_CONFIG);
        } catch (JSONException e) {
            Log.e(TAG, "parseJson | JSONException: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "parseJson | NullPointerException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "parseJson | error: " + e.getMessage());
        }
        return jsonObject;
    }

    private void saveConfig(String json){
        Logger.d(TAG, json);
        SharedPrefUtil.saveConfig(mApplicationContext, json);
    }

    public String getConfigValue(String key, String defaultValue) {
        return getConfigValue(null, key, defaultValue);
    }

    /**
     * Lookup order: a non-empty value in the named placement section, then the value in
     * placementDefault (or defaultValue if the key is absent there), then defaultValue when there
     * is no cache or no placementDefault section. Example: placement "p1" whose key "x" is ""
     * falls through to placementDefault.
     */
    public String getConfigValue(String placementName, String key, String defaultValue) {
        try {
            if (mCachedResponse != null) {
                JSONObject placementConfig = null;
                if (placementName != null) {
                    placementConfig = mCachedResponse.optJSONObject(placementName);
                }

                if (placementConfig != null) {
                    String result = placementConfig.optString(key, null);
                    if(!TextUtils.isEmpty(result)){
                        return result;
                    }
                }

                // If the key does not exist in the specific placement section or there's no placement section specified,
                // Fallback to the global placementDefault section.
                JSONObject placementDefaultConfig = mCachedResponse.optJSONObject(PLACEMENT_DEFAULT_KEY);
                if (placementDefaultConfig != null) {
                    return placementDefaultConfig.optString(key, defaultValue);
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Log.e(TAG, "getConfigValue | error: " + e.getMessage());
            return defaultValue;
        }
    }

    public boolean getConfigValue(String key, boolean defaultValue) {
        return getConfigValue(null, key, defaultValue);
    }

    public boolean getConfigValue(String placementName, String key, boolean defaultValue) {
        // Boolean.parseBoolean accepts only "true", ignoring case, so a stored "yes" or "1" reads
        // as false.
        return Boolean.parseBoolean(getConfigValue(placementName, key, String.valueOf(defaultValue)));
    }

    public int getConfigValue(String key, int defaultValue) {
        // The looked-up string must parse as a decimal integer; otherwise Integer.valueOf throws
        // NumberFormatException, and the result is unboxed.
        return Integer.valueOf(getConfigValue(null, key, String.valueOf(defaultValue)));
    }

    public int getConfigValue(String placementName, String key, int defaultValue) {
        return Integer.valueOf(getConfigValue(placementName, key, String.valueOf(defaultValue)));
    }

    public void set(String key, boolean value) {
        set(key, String.valueOf(value));
    }

    public void set(String placementName, String key, boolean value){
        set(placementName, key, String.valueOf(value));
    }

    public void set(String key, String value) {
        set(null, key, value);
    }

    /**
     * Changes only the in-memory cache and writes nothing to preferences, so the next reloadConfig
     * replaces these edits with the stored configuration.
     */
    public void set(String placementName, String key, String newValue) {
        try {
            if (mCachedResponse == null) {
                mCachedResponse = new JSONObject();
            }

            if (!TextUtils.isEmpty(placementName)) {
                JSONObject placementSection = mCachedResponse.optJSONObject(placementName);
                if (placementSection == null) {
                    placementSection = new JSONObject();
                }
                placementSection.put(key, newValue);
                mCachedResponse.put(placementName, placementSection);
            }else {
                // Without a placement name the value is stored in the placementUnknown section
                // rather than at the top level of the cache.
                JSONObject placementUnknownSection = mCachedResponse.optJSONObject(PLACEMENT_UNKNOWN_KEY);
                if (placementUnknownSection == null) {
                    placementUnknownSection = new JSONObject();
                }
                placementUnknownSection.put(key, newValue);
                mCachedResponse.put(PLACEMENT_UNKNOWN_KEY, placementUnknownSection);
            }
        } catch (Exception e) {
            Log.e(TAG, "set | Error: " + e.getMessage());
        }
    }

    /**
     * Fetches only when a non-empty publisher id differs from the stored one, so repeated calls
     * with the same id do nothing. This fetch has no callback: the reply is saved, but the cache
     * and the feature toggles change only on a later reload.
     */
    public void setConfigDataFromRemoteWithPublisher(String publisher) {
        String oldPublisher = SharedPrefUtil.getConfigPublisherId(mApplicationContext);
        oldPublisher = TextUtils.isEmpty(oldPublisher) ? "" : oldPublisher;

        if (! TextUtils.isEmpty(publisher) && !publisher.equals(oldPublisher)) {
            SharedPrefUtil.setConfigPublisherId(mApplicationContext, publisher);
            getConfigFromRemote();
        }
    }

    /**
     * Returns null when nothing is cached and an empty string if serialization throws, so callers
     * can tell the two cases apart.
     */
    public String getConfigurationAsJsonString() {
        if (mCachedResponse == null) {
            return null;
        }

        try {
            return mCachedResponse.toString();
        } catch (Exception e) {
            Logger.e(TAG, "getConfigurationAsJsonString | " + e.getMessage());
            return "";
        }
    }

    /**
     * Reads the global keys setGUEH and eventsManagerEnable with true as the default, and
     * eventsManagerMaxQueue with the queue's current limit as the default, so missing keys keep
     * the present behaviour.
     */
    public void initializeFeaturesGlobal(GlobalUncaughtExceptionHandler globalExceptionHandler,
                                         EventsManager eventsManager) {
        // - Initialize GUEH
        if (globalExceptionHandler != null) {
            globalExceptionHandler.toggle(
                    getConfigValue("setGUEH", true)
            );
        } else {
            Logger.e(TAG, "Trying to setup GUEH but it's null.");
        }

        // - Initialize EventsManager
        if (eventsManager != null) {
            eventsManager.toggleEventsManager(getConfigValue("eventsManagerEnable", true));
            eventsManager.setsQueueMaxSize(getConfigValue("eventsManagerMaxQueue", eventsManager.getQueueMaxSize()));
        } else {
            Logger.e(TAG, "Trying to setup EventsManager, but it's null.");
        }
    }
}
