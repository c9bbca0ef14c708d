/*
 * Persists a list of exception timestamps and the time the notification block was last triggered,
 * in a private SharedPreferences file. The list is kept as one JSON string. Each call reads and
 * parses it fresh, changes it, and writes it back with apply(), so the object itself caches
 * nothing. Callers add a timestamp first and then ask for the count, and that count call also
 * prunes old entries.
 */
package com.cyratra.android.plus.core.kill_switch;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.global_components.blison.TypeToken;
import com.cyratra.androidinternal.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class KillSwitchStorage {
    private static final String TAG = "KillSwitchStorage";
    private static final String SHARED_PREF_KEY = "com.cyratra.android.reader.EXCEPTION_PREFERENCES_KEY";
    private static final String CRASH_LIST_KEY = "crash_list";
    private static final String LAST_CRASH_TIMESTAMP = "last_crash_timestamp";

    private final SharedPreferences preferences;
    private final Blison blison;

    public KillSwitchStorage(Context context) {
        preferences = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
        blison = new Blison();
    }

    /**
     * A missing key yields null for parsing, and a null result is replaced by a new empty list, so
     * callers get a list to work with rather than null.
     */
    private List<Long> getCrashList() {
        String crashListString = preferences.getString(CRASH_LIST_KEY, null);
        Type listType = new TypeToken<ArrayList<Long>>() {}.getType();
        List<Long> crashList = (List<Long>) blison.fromJson(crashListString, listType);

        return crashList != null ? crashList : new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so duplicate timestamps are kept and each one counts. Any
     * failure is logged and swallowed, so recording a crash from inside the exception handler does
     * not throw again.
     */
    public void addExceptionOccurred(long timestampMs) {
        try {
            List<Long> crashList = getCrashList();
            crashList.add(timestampMs);

            String crashListString = blison.toJson(crashList);
            preferences.edit().putString(CRASH_LIST_KEY, crashListString).apply();
        } catch (Throwable e) {
            Logger.e(TAG, "addExceptionOccurred: error " + e, e);
        }
    }

    /**
     * Keeps only timestamps at or after now minus the period and writes the pruned list back, so
     * older entries are removed for good. Example: with a period of 86,400,000 ms and stored times
     * 10 h and 30 h ago, one entry is left and 1 is returned.
     */
    public int getCurrentExceptionCountForPeriod(long exceptionCountPeriodMs) {
        List<Long> crashList = getCrashList();

        if (crashList.isEmpty()) {
            return 0;
        }

        // Remove timestamps that are older than exceptionCountPeriodMs
        long periodStartMs = System.currentTimeMillis() - exceptionCountPeriodMs;
        Iterator<Long> iterator = crashList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() < periodStartMs) {
                iterator.remove();
            }
        }

        // A failed write is only logged; the returned count still reflects the pruned list in
        // memory.
        try {
            String crashListString = blison.toJson(crashList);
            preferences.edit().putString(CRASH_LIST_KEY, crashListString).apply();
        } catch (Throwable e) {
            Logger.e(TAG, "getCurrentExceptionCountForPeriod: error " + e, e);
        }

        return crashList.size();
    }

    public long getLastNotificationBlockTriggeredTimestamp() {
        // Returns 0 when no block has ever been triggered.
        return preferences.getLong(LAST_CRASH_TIMESTAMP, 0);
    }

    public void setLastNotificationBlockTriggeredTimestamp(long timestampMs) {
        preferences.edit().putLong(LAST_CRASH_TIMESTAMP, timestampMs).apply();
    }
}
