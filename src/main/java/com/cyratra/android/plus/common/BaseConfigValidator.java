/*
 * Validates and parses config JSON: the String entry points turn text into a JSONObject and
 * delegate to the abstract JSONObject versions that subclasses implement, turning any exception,
 * including malformed JSON, into false or null.
 */
package com.cyratra.android.plus.common;

import com.cyratra.android.plus.common.global_components.blison.Blison;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class BaseConfigValidator {
    protected final Blison blison = new Blison();

    public boolean isConfigValid(String propertiesJson) {
        try {
            JSONObject jsonObject = new JSONObject(propertiesJson);
            return isConfigValid(jsonObject);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns false for a null object and true for an empty key list; it checks only that each key
     * is present, not the type or value stored under it.
     */
    public static boolean isObjectValid(final JSONObject jsonObject, final ArrayList<String> keys) {
        if (jsonObject == null) {
            return false;
        }

        for (final String key : keys) {
            if (!jsonObject.has(key)) {
                return false;
            }
        }
        return true;
    }

    public abstract boolean isConfigValid(JSONObject jsonObject);

    public <T extends BaseConfig> T parseConfig(String propertiesJson, Class<T> configClass) {
        try {
            JSONObject jsonObject = new JSONObject(propertiesJson);
            return parseConfig(jsonObject, configClass);
        } catch (Exception e) {
            return null;
        }
    }

    public abstract <T extends BaseConfig> T parseConfig(JSONObject jsonObject, Class<T> configClass);

}
