/*
 * Reads values from a string map with a fallback default. A null or empty map, a missing key and
 * an empty value all return the default. The boolean and int overloads call the string version and
 * parse its result.
 */
package com.cyratra.androidinternal.utils;

import android.text.TextUtils;

import java.util.Map;

public class MapUtils {

    public static String getValueOrDefault(Map<String, String> payloadMap, String key, String defaultValue) {
        if (payloadMap != null && !payloadMap.isEmpty()) {
            String value = payloadMap.get(key);
            return !TextUtils.isEmpty(value) ? value : defaultValue;
        }
        return defaultValue;
    }

    public static boolean getValueOrDefault(Map<String, String> payloadMap, String key, boolean defaultValue) {
        // Any value other than "true" (case-insensitive) gives false, even when the default is
        // true: "yes" gives false.
        return Boolean.parseBoolean(getValueOrDefault(payloadMap, key, String.valueOf(defaultValue)));
    }

    public static int getValueOrDefault(Map<String, String> payloadMap, String key, int defaultValue) {
        // A non-numeric value such as "abc" throws NumberFormatException, because the default is
        // used only when the value is missing or empty.
        return Integer.parseInt(getValueOrDefault(payloadMap, key, String.valueOf(defaultValue)));
    }
}
