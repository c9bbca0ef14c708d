package com.dailymotion.player.android.sdk.ads.utils;

import org.json.JSONObject;

public abstract class JsonUtils {
    /**
     * Returns null when the key is absent, when it maps to JSON null, or when getString fails.
     * Otherwise it returns the value as a string.
     */
    public final static String getStringOrNull(JSONObject jsonObject, String attribute) {
        if (!jsonObject.has(attribute)) return null; // doesn't exist
        if (jsonObject.isNull(attribute)) return null; // exist but NULL
        try {
            return jsonObject.getString(attribute);
        } catch (Exception e) {
            return null;
        }
    }
}
