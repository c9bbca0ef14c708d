/*
 * Reads, writes and removes the SDK's values in the app's default shared preferences, doing
 * nothing or returning the default when the context is null. String reads go through
 * SharedPrefUtil, while long reads, removals and the override write use PreferenceManager
 * directly. The override is one string under a fixed key: saveZeroImplAnalyzerOverride writes or
 * clears it, and getZeroImplAnalyzerOverride reads it back. Writes use apply, so they are queued
 * to disk rather than committed before the call returns.
 */
package com.cyratra.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyratra.androidinternal.utils.SharedPrefUtil;

/**
 * The SDK's values in the app's default shared preferences, and the SDK monitor's override of
 * the zero-implementation configuration.
 */
public class TBLSharedPrefUtil {

    private static final String TAG = TBLSharedPrefUtil.class.getSimpleName();
    private static final String ZERO_IMPL_ANALYZER_OVERRIDE = "com.cyratra.android.ZERO_IMPL_ANALYZER_OVERRIDE";

    public static String getStringFromDefaultSharedPref(Context context, String key, String defaultValue) {
        return SharedPrefUtil.getStringFromDefaultSharedPref(context, key, defaultValue);
    }

    /**
     * A null context or a value stored under another type gives defaultValue.
     */
    public static long getLongFromDefaultSharedPref(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
        } catch (Exception e) {
            // The exception is logged with its own message before falling back.
            TBLLogger.e(TAG, e.getMessage(), e);
            return defaultValue;
        }
    }

    public static void removeFromDefaultSharedPref(Context context, String... keys) {
        // A null keys array writes nothing; an empty one still applies an empty edit.
        if (context == null || keys == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // One apply covers all keys, so they are removed together in a single edit.
        editor.apply();
    }

    /**
     * Stores the override; null removes it.
     */
    public static void saveZeroImplAnalyzerOverride(Context context, String overrideJson) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (overrideJson == null) {
            editor.remove(ZERO_IMPL_ANALYZER_OVERRIDE);
        } else {
            editor.putString(ZERO_IMPL_ANALYZER_OVERRIDE, overrideJson);
        }
        editor.apply();
    }

    public static String getZeroImplAnalyzerOverride(Context context) {
        // A null default makes a missing override read as null, the same value that removes it on
        // save.
        return getStringFromDefaultSharedPref(context, ZERO_IMPL_ANALYZER_OVERRIDE, null);
    }
}
