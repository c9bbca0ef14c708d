package com.dailymotion.player.android.sdk.utils;

import org.json.JSONObject;

public abstract class JsonUtils {
    /**
     * Returns null when the key is absent, when it maps to JSON null, or when getString fails.
     * Otherwise it returns the value as a string. Unlike JSONObject.optString, a missing value is
     * null rather than "".
     */
    public static String optString(JSONObject jsonObject, String attribute) {
        if (!jsonObject.has(attribute)) return null;
        if (jsonObject.isNull(attribute)) return null;
        try {
            return jsonObject.getString(attribute);
        } catch (Exception e) {
            return null;
        }
    }
}
