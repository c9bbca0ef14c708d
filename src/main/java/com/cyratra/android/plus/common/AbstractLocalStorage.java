/*
 * Wraps one private SharedPreferences file, named at construction, with typed getters and putters;
 * missing keys read as false for booleans, -1 for ints and longs, and null for strings.
 */
package com.cyratra.android.plus.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyratra.android.plus.common.global_components.blison.Blison;

import unnamed.ErrorLogger2;

public abstract class AbstractLocalStorage {
    public static final int DEF_VALUE_GET_INT = -1;
    protected final SharedPreferences sharedPreferences;
    protected final Blison blison = new Blison();

    public AbstractLocalStorage(Context context, String prefsName) {
        sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Writes use apply, which updates the in-memory values at once and saves to disk in the
     * background, so a read right after a put in the same process sees the new value.
     */
    public void removeKey(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * A stored -1 can't be told apart from a missing key, because both return DEF_VALUE_GET_INT.
     */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, DEF_VALUE_GET_INT);
    }

    public long getLong(String name) {
        return sharedPreferences.getLong(name, -1L);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        ErrorLogger2.putBoolean(sharedPreferences, key, value);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit()
                .putInt(key, value)
                .apply();
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
