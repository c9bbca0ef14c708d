package com.cyratra.android.global_components.configuration;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.global_components.configuration.ConfigError;
import com.cyratra.androidinternal.global_components.configuration.ConfigManager;
import com.cyratra.androidinternal.global_components.configuration.TaboolaConfigResponse;
import com.cyratra.androidinternal.global_components.eventsmanager.EventsManager;
import com.cyratra.androidinternal.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.cyratra.androidinternal.utils.SharedPrefUtil;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The SDK configuration. Values are looked up, stored and fetched as in ConfigManager (the
 * configuration of the publisher, saved in shared preferences); on top of that, listeners are told
 * when a fetch ends, and the QA analyzer can override the zero-implementation features.
 */
@Keep
public class TBLConfigManager extends ConfigManager {

    private static final String TAG = TBLConfigManager.class.getSimpleName();

    private final Context mContext;
    private final TBLAnalyzerZeroImplStore mAnalyzerStore;
    private CopyOnWriteArrayList<TBLOnReadyListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mIsWaitingForConfig;
    private volatile boolean mIsLoaded;
    private volatile String mLastError;

    /**
     * When a publisher is already stored, the constructor of ConfigManager fetches its
     * configuration; until that fetch ends the configuration counts as pending.
     */
    public TBLConfigManager(Context context, TBLNetworkManager networkManager) {
        super(networkManager, null, null);
        mContext = context;
        mAnalyzerStore = new TBLAnalyzerZeroImplStore(context);
        if (!mIsLoaded && mLastError == null) {
            mIsWaitingForConfig = !TextUtils.isEmpty(SharedPrefUtil.getConfigPublisherId(context));
        }
        // The configuration saved by an earlier run is usable until the fetch replaces it.
        loadConfig();
    }

    /**
     * Fetches the configuration of a new publisher. The same publisher again fetches nothing.
     */
    public void setPublisher(String publisher) {
        String oldPublisher = SharedPrefUtil.getConfigPublisherId(mContext);
        if (TextUtils.isEmpty(publisher) || publisher.equals(oldPublisher)) {
            return;
        }
        SharedPrefUtil.setConfigPublisherId(mContext, publisher);
        mIsWaitingForConfig = true;
        getConfigFromRemote(new TaboolaConfigResponse() {
            @Override
            public void onSuccess(HttpResponse response) {
                onConfigReady();
            }

            @Override
            public void onFail(ConfigError configError) {
                onConfigFailed(configError);
            }
        });
    }

    /**
     * Called by ConfigManager when the fetch succeeded: the saved configuration is read again and
     * the listeners are told.
     */
    @Override
    public void initializeFeaturesGlobal(GlobalUncaughtExceptionHandler globalExceptionHandler, EventsManager eventsManager) {
        onConfigReady();
    }

    @Override
    protected void onConfigFailed(ConfigError configError) {
        String message = configError != null ? configError.getMessage() : null;
        mLastError = message == null ? "" : message;
        mIsWaitingForConfig = false;
        TBLLogger.e(TAG, "Configuration failed to load: " + message);
        for (TBLOnReadyListener listener : listeners()) {
            listener.onError(message);
        }
    }

    private void onConfigReady() {
        reloadConfig();
        mIsLoaded = true;
        mLastError = null;
        mIsWaitingForConfig = false;
        for (TBLOnReadyListener listener : listeners()) {
            listener.onReady();
        }
    }

    // The constructor of ConfigManager may call back before the fields of this class are set.
    private synchronized CopyOnWriteArrayList<TBLOnReadyListener> listeners() {
        if (mListeners == null) {
            mListeners = new CopyOnWriteArrayList<>();
        }
        return mListeners;
    }

    /**
     * A listener that subscribes after the fetch ended is told the outcome at once.
     */
    public void subscribeToConfigurationChanges(TBLOnReadyListener listener) {
        if (listener == null) {
            return;
        }
        listeners().addIfAbsent(listener);
        if (mIsWaitingForConfig) {
            return;
        }
        if (mLastError != null) {
            listener.onError(mLastError);
        } else if (mIsLoaded || loadConfig()) {
            listener.onReady();
        }
    }

    public void unsubscribeFromConfigurationChanges(TBLOnReadyListener listener) {
        listeners().remove(listener);
    }

    /**
     * True while a fetch of the configuration is running.
     */
    public boolean shouldWaitForConfiguration() {
        return mIsWaitingForConfig;
    }

    public boolean isWaitingForConfig() {
        return mIsWaitingForConfig;
    }

    public boolean isLoaded() {
        return mIsLoaded || loadConfig();
    }

    public long getConfigValue(String key, long defaultValue) {
        try {
            return Long.parseLong(getConfigValue(null, key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            TBLLogger.e(TAG, "getConfigValue | " + key + " is not a number: " + e.getMessage());
            return defaultValue;
        }
    }

    public boolean getBooleanProperty(String placementName, String key, boolean defaultValue) {
        return getConfigValue(placementName, key, defaultValue);
    }

    public String getStringProperty(String placementName, String key, String defaultValue) {
        return getConfigValue(placementName, key, defaultValue);
    }

    public long getLongProperty(long defaultValue, String key) {
        return getConfigValue(key, defaultValue);
    }

    public void setProperty(String placementName, String key, String value) {
        set(placementName, key, value);
    }

    /**
     * A kill switch is on when the "killSwitch" value of its section is true.
     */
    public boolean isKillSwitchEnabled(String killSwitchName) {
        return getConfigValue(killSwitchName, KILL_SWITCH_KEY, false);
    }

    /**
     * The fetched configuration, or null when none is loaded.
     */
    public JSONObject getConfiguration() {
        String json = getConfigurationAsJsonString();
        return parse(json);
    }

    /**
     * The configuration saved in shared preferences by the last successful fetch, or null.
     */
    public JSONObject getConfigFromSharedPref() {
        JSONObject saved = parse(SharedPrefUtil.getConfig(mContext));
        return saved == null ? null : saved.optJSONObject(TABOOLA_CONFIG);
    }

    private JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            TBLLogger.e(TAG, "Configuration is not valid JSON: " + e.getMessage());
            return null;
        }
    }

    public JSONObject getAnalyzerZeroImplOverride() {
        return mAnalyzerStore.getZeroImplAnalyzerObject();
    }

    public boolean isZeroImplConfigFromAnalyzer() {
        return mAnalyzerStore.isFromAnalyzer();
    }
}
