/*
 * Turns a flat JSON object string into a string-to-string HashMap, and maps a null string to
 * JSONObject.NULL so it can go into a JSONObject as an explicit null.
 */
package com.cyratra.androidinternal.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class JSONUtils {

    public static HashMap<String, String> convertJsonToMap(String jsonMetaData) {
        // Null or empty input returns null, not an empty map, so callers must check for null.
        if (TextUtils.isEmpty(jsonMetaData)) return null;
        try {
            HashMap<String, String> map = new HashMap<>();
            JSONObject jObject = new JSONObject(jsonMetaData);
            Iterator<?> keys = jObject.keys();

            while( keys.hasNext() ){
                String key = (String)keys.next();
                // optString turns non-string values into text, so {"a":1,"b":{"c":2}} gives "1"
                // and "{\"c\":2}".
                String value = jObject.optString(key);
                map.put(key, value);

            }
            return map;
        } catch (Exception e){
            e.printStackTrace();
        }
        // Malformed JSON is printed and also yields null.
        return null;
    }

    public static Object getJsonNullIfNeeded(String value) {
        return value == null ? JSONObject.NULL : value;
    }
}
