/*
 * Static helpers that read and write typed values in two private SharedPreferences stores:
 * "JsonInfo" for keys containing "_JSON" and "UEInfo" for all others, as chosen by
 * getSharedPrefName. Each method first checks the Context and returns false, null or nothing when
 * it is null. Writes go through apply, so they are saved asynchronously. getBool and the getString
 * methods also rewrite stored data while reading it: getBool rewrites a value found in JsonInfo,
 * and getString turns a boolean stored under a string key into "1" or "0".
 */
package com.gi.elmundo.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PersistentData {

    /**
     * Both constants contain "_JSON", so getSharedPrefName routes them to JsonInfo.
     */
    public static final String DFP_JSON = "DFP_JSON";
    public static final String MENU_JSON = "MENU_JSON";

    /**
     * Checks JsonInfo first and then UEInfo, so it reports true if the key is in either store,
     * whichever store the key's name maps to.
     */
    public static boolean contains(Context context, String key) {
        if (context == null) {
            return false;
        }
        boolean existsKey = context.getSharedPreferences("JsonInfo", Context.MODE_PRIVATE).contains(key);
        if (!existsKey) {
            existsKey = context.getSharedPreferences("UEInfo", Context.MODE_PRIVATE).contains(key);
        }
        return existsKey;
    }

    public static boolean getBool(Context context, String key) {
        return getBool(context, key, false);
    }

    /**
     * A null context yields false even when defaultValue is true.
     */
    public static boolean getBool(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return false;
        }
        boolean value = false;
        SharedPreferences jsonInfoPreferences = context.getSharedPreferences("JsonInfo", Context.MODE_PRIVATE);
        if (jsonInfoPreferences.contains(key)) { // stored in JsonInfo: move it to the store chosen by getSharedPrefName
            value = jsonInfoPreferences.getBoolean(key, defaultValue);
            jsonInfoPreferences.edit().remove(key).apply();
            // For a key containing "_JSON", setBool writes the value back into JsonInfo, so the
            // key ends up where it started.
            setBool(context, key, value);
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PersistentData.getSharedPrefName(key), 0);
            try {
                // If the stored value is not a boolean, the exception is swallowed and the method
                // returns false rather than defaultValue.
                value = sharedPreferences.getBoolean(key, defaultValue);
            } catch (ClassCastException ignored) {
            }
        }
        return value;
    }

    /**
     * A missing key yields 0. Null is returned only for a null context.
     */
    public static Integer getInt(Context context, String key) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(getSharedPrefName(key), 0);
        return sharedPreferences.getInt(key, 0);
    }

    public static Long getLong(Context context, String key) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(getSharedPrefName(key), 0);
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * The match is on a substring anywhere in the key. For example, "DFP_JSON" and "A_JSON_B" map
     * to JsonInfo, and "MENU" maps to UEInfo. Passing the literal 0 as the mode elsewhere in this
     * class is the same as Context.MODE_PRIVATE.
     */
    private static String getSharedPrefName(String key) {
        return key.contains("_JSON") ? "JsonInfo" : "UEInfo";
    }

    /**
     * A missing key yields an empty string.
     */
    public static String getString(Context context, String key) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(getSharedPrefName(key), 0);
        String value;
        try {
            value = sharedPreferences.getString(key, "");
        } catch (ClassCastException e) {
            // The key holds a boolean instead of a string. For example, a stored true becomes "1",
            // and that string replaces the boolean for later reads.
            boolean previousExperimentValue = sharedPreferences.getBoolean(key, false);
            value = previousExperimentValue ? "1" : "0";
            // The remove and the put are applied as two separate edits, in this order, so the
            // string is the value that remains.
            sharedPreferences.edit().remove(key).apply();
            sharedPreferences.edit().putString(key, value).apply();
        }
        return value;
    }

    /**
     * This behaves like the two-argument getString, but defValue is returned for a missing key
     * instead of "".
     */
    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(getSharedPrefName(key), 0);
        String value;
        try {
            value = sharedPreferences.getString(key, defValue);
        } catch (ClassCastException e) {
            boolean previousExperimentValue = sharedPreferences.getBoolean(key, false);
            value = previousExperimentValue ? "1" : "0";
            sharedPreferences.edit().remove(key).apply();
            sharedPreferences.edit().putString(key, value).apply();
        }
        return value;
    }

    /**
     * The key is cleared from both stores, because contains and getBool read JsonInfo for any key
     * name.
     */
    public static void remove(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor;
        editor = context.getSharedPreferences("JsonInfo", Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();

        editor = context.getSharedPreferences("UEInfo", Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * A null value or context makes the call do nothing. The setters for other types below follow
     * the same rule.
     */
    public static void setBool(Context context, String key, Boolean value) {
        if (value == null) {
            return;
        }
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(getSharedPrefName(key), 0).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setInt(Context context, String key, Integer value) {
        if (value == null) {
            return;
        }
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(getSharedPrefName(key), 0).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setLong(Context context, String key, Long value) {
        if (value == null) {
            return;
        }
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(getSharedPrefName(key), 0).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setString(Context context, String key, String value) {
        if (value == null) {
            return;
        }
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(getSharedPrefName(key), 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

}
