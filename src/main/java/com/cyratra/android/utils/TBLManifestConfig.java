package com.cyratra.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cyratra.androidinternal.utils.Logger;

/**
 * The SDK settings an app gives in its manifest meta-data (publisher id, whether to wait for the
 * remote configuration, log level), read once at init. While the "taboola_manifest_override"
 * preferences have manifest_meta_data_override_enabled set, their override_* values are used
 * instead. The log level (2 to 6, the Android Log priorities VERBOSE to ERROR) is applied to the
 * SDK logger at once.
 */
public class TBLManifestConfig {
    private static final String TAG = "TBLManifestConfig";

    public static final String META_PUBLISHER_ID = "com.cyratra.sdk.PUBLISHER_ID";
    public static final String META_WAIT_FOR_CONFIG = "com.cyratra.sdk.PUBLISHER_WAIT_FOR_CONFIG";
    public static final String META_LOG_LEVEL = "com.cyratra.sdk.LOG_LEVEL";

    private final String mPublisherId;
    private final boolean mWaitForConfig;
    private final int mLogLevel;

    public TBLManifestConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("taboola_manifest_override", 0);
        if (preferences.getBoolean("manifest_meta_data_override_enabled", false)) {
            mPublisherId = preferences.getString("override_publisher_id", "");
            // Waiting defaults to on exactly when a publisher id is present; a stored value wins.
            mWaitForConfig = preferences.getBoolean("override_wait_for_config", !mPublisherId.isEmpty());
            int level = preferences.getInt("override_log_level", 6);
            // An out-of-range override falls back to ERROR with a warning.
            if (level < 2 || level > 6) {
                TBLLogger.w(TAG, "Override log level " + level + " out of range, using ERROR");
                level = 6;
            }
            mLogLevel = level;
            TBLLogger.d(TAG, "Using manifest override config from SharedPreferences");
        } else {
            Bundle metaData;
            try {
                metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                TBLLogger.e(TAG, "Failed to read meta-data from manifest", e);
                metaData = null;
            }
            String publisherId = metaData != null ? metaData.getString(META_PUBLISHER_ID, "") : "";
            mPublisherId = publisherId == null ? "" : publisherId;
            boolean waitForConfig = !mPublisherId.isEmpty();
            if (metaData != null) {
                waitForConfig = metaData.getBoolean(META_WAIT_FOR_CONFIG, waitForConfig);
            }
            mWaitForConfig = waitForConfig;
            int level = 6;
            if (metaData != null && metaData.containsKey(META_LOG_LEVEL)) {
                // Unlike the override, a wrong manifest level is the app's mistake and stops init.
                Object value = metaData.get(META_LOG_LEVEL);
                if (!(value instanceof Integer)) {
                    throw new IllegalArgumentException("Invalid value for " + META_LOG_LEVEL + ": expected an integer but got '" + value
                            + "'. Please ensure the log level is specified as an integer value between 2-6");
                }
                level = (Integer) value;
                if (level < 2 || level > 6) {
                    throw new IllegalArgumentException("Invalid value for " + META_LOG_LEVEL + ": " + level
                            + " is out of range. Please specify a value between 2-6");
                }
            }
            mLogLevel = level;
        }
        // The level is applied before the values are logged, so those lines already respect it.
        Logger.setLogLevel(mLogLevel);
        TBLLogger.d(TAG, "Manifest: " + META_PUBLISHER_ID + " = " + mPublisherId);
        TBLLogger.d(TAG, "Manifest: " + META_WAIT_FOR_CONFIG + " = " + mWaitForConfig);
        TBLLogger.d(TAG, "Manifest: " + META_LOG_LEVEL + " = " + mLogLevel);
    }
}
