package com.dailymotion.player.android.sdk.ads.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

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

    /**
     * Every key of the object with its value as a string (getStringOrNull: JSON null and unreadable
     * values give null).
     */
    public final static HashMap<String, String> toMap(JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, getStringOrNull(jsonObject, key));
        }
        return map;
    }
}
