/*
 * Persists config-related values in the "core_local_storage" store set up by AbstractLocalStorage:
 * the config id, the current and previous configs, and the last scheduled config refresh interval.
 * The current config is written from an SdkPlusConfig object serialized to JSON, while the
 * previous config is written as a raw string. Both can be read back either as strings or as
 * SdkPlusConfig objects, and a failed object read yields null.
 */
package com.cyratra.android.plus.core;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.plus.common.AbstractLocalStorage;
import com.cyratra.android.plus.common.LocalizationStrings;
import com.cyratra.android.plus.common.LocalizationStringsBlisonAdapter;
import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.androidinternal.utils.Logger;

public class CoreLocalStorage extends AbstractLocalStorage {

    private static final String TAG = CoreLocalStorage.class.getSimpleName();

    public static final String CORE_SHARED_PREFS_FILE_NAME = "core_local_storage";
    public static final String CORE_LOCAL_STORAGE_SCHEMA_VERSION = "core_storage_schema_version";

    public static final String SHARED_PREFS_KEY_CONFIG_ID = "tb_config_id";
    public static final String SHARED_PREFS_KEY_CURRENT_CONFIG = "tb_current_config";
    public static final String SHARED_PREFS_KEY_PREVIOUS_CONFIG = "tb_previous_config";
    private static final String SHARED_PREFS_KEY_CONFIG_REFRESH_WORK_SCHEDULED_INTERVAL_MS = "config_refresh_work_scheduled_interval_ms";

    /**
     * Own Blison instance, with a LocalizationStrings adapter registered in the constructor. Every
     * object read and write in this class goes through it, so LocalizationStrings fields inside
     * SdkPlusConfig use that adapter.
     */
    private final Blison blisonWithAdapter = new Blison();

    public CoreLocalStorage(Context context) {
        super(context, CORE_SHARED_PREFS_FILE_NAME);
        blisonWithAdapter.registerTypeAdapter(LocalizationStrings.class, new LocalizationStringsBlisonAdapter());
    }

    public String getConfigId() {
        return getString(SHARED_PREFS_KEY_CONFIG_ID);
    }

    public String getCurrentConfig() {
        return getString(SHARED_PREFS_KEY_CURRENT_CONFIG);
    }

    public SdkPlusConfig getCurrentConfigObj() {
        String currentConfigCache =  getString(SHARED_PREFS_KEY_CURRENT_CONFIG);
        if (TextUtils.isEmpty(currentConfigCache)) {
            return null;
        }
        // A missing or empty entry and JSON that fails to parse both return null; the parse
        // failure is only logged.
        try {
            return blisonWithAdapter.fromJson(currentConfigCache, SdkPlusConfig.class);
        } catch (Exception e) {
            Logger.e(TAG, "getCurrentConfigObj fail [" + e.getMessage() + "]", e);
            return null;
        }
    }

    public long getLastConfigRefreshWorkScheduleIntervalMs() {
        return getLong(SHARED_PREFS_KEY_CONFIG_REFRESH_WORK_SCHEDULED_INTERVAL_MS);
    }

    public String getPreviousConfig() {
        return getString(SHARED_PREFS_KEY_PREVIOUS_CONFIG);
    }

    public SdkPlusConfig getPreviousConfigObj() {
        String previousConfigCache = getString(SHARED_PREFS_KEY_PREVIOUS_CONFIG);
        if (previousConfigCache == null || previousConfigCache.isEmpty()) {
            return null;
        }
        try {
            return blisonWithAdapter.fromJson(previousConfigCache, SdkPlusConfig.class);
        } catch (Exception e) {
            Logger.e(TAG, "getPreviousConfigObj fail [" + e.getMessage() + "]", e);
            return null;
        }
    }

    public void setConfigId(String configId) {
        putString(SHARED_PREFS_KEY_CONFIG_ID, configId);
    }

    public void setCurrentConfig(SdkPlusConfig config) {
        if (config == null) {
            // Passing null stores null under the key rather than skipping the write.
            putString(SHARED_PREFS_KEY_CURRENT_CONFIG, null);
        } else {
            // If serialization throws, the error is only logged and the stored value stays as it
            // was.
            try {
                putString(SHARED_PREFS_KEY_CURRENT_CONFIG,  blisonWithAdapter.toJson(config));
            } catch (Throwable e) {
                Logger.e(TAG, "setCurrentConfig: error " + e, e);
            }
        }
    }

    public void setLastConfigRefreshWorkScheduleIntervalMs(long lastIntervalMs) {
        putLong(SHARED_PREFS_KEY_CONFIG_REFRESH_WORK_SCHEDULED_INTERVAL_MS, lastIntervalMs);
    }

    /**
     * Stores the string as given, unlike setCurrentConfig; getPreviousConfigObj later parses it
     * back as SdkPlusConfig JSON.
     */
    public void setPreviousConfig(String config) {
        putString(SHARED_PREFS_KEY_PREVIOUS_CONFIG, config);
    }

}
