/*
 * Keeps the SDK's stored values (token, remote config and its fetch time, ids, utm data, session
 * counter, stored notifications, tracker state, day of year) in one SharedPreferences file, behind
 * static typed getters and setters. Every accessor goes through getPreferences, so all of them
 * depend on the static context being set first. Without it, setters drop the value without any
 * error. Writes go through apply, so a setter returns before its value reaches disk.
 */
package com.beltara.hoood;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Static access to the SDK's shared preferences. The SDK sets {@link #context} when it is created;
 * until then {@link #getPreferences()} is null and every getter returns its default.
 */
public class BeltaraPrefManager {

    /**
     * Every key below lives in this one file, opened in MODE_PRIVATE so only this app can read it.
     */
    private static final String PREFS_NAME = "beltara_preferences";

    /**
     * Any Context may be set here; only its application context is used for storage.
     */
    public static Context context;
    /**
     * Filled on the first call that has a context and never reset, so a later change to context
     * does not change which context storage uses.
     */
    public static Context appContext;

    private BeltaraPrefManager() {
    }

    public static SharedPreferences getPreferences() {
        // Read once into a local so the null check and the use below see the same value.
        final Context c = context;
        if (c == null) {
            return null;
        }
        if (appContext == null) {
            // Falls back to the given context when it has no application context, so appContext is
            // non-null from here on.
            appContext = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
        // Android returns the same SharedPreferences instance for a name within a process, so
        // looking it up on every access does not reopen the file.
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(final String key, final String defaultValue) {
        final SharedPreferences prefs = getPreferences();
        // Null prefs means there is no context yet, so the caller's default is returned in place
        // of a stored value.
        return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
    }

    private static void putString(final String key, final String value) {
        final SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            // apply queues the disk write asynchronously; the next get in this process already
            // sees the new value.
            prefs.edit().putString(key, value).apply();
        }
    }

    private static long getLong(final String key) {
        final SharedPreferences prefs = getPreferences();
        // 0 is both the stored default and the no-context result, so a caller cannot tell a key
        // that was never set from one set to 0.
        return prefs != null ? prefs.getLong(key, 0) : 0;
    }

    private static void putLong(final String key, final long value) {
        final SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    private static int getInt(final String key) {
        final SharedPreferences prefs = getPreferences();
        return prefs != null ? prefs.getInt(key, 0) : 0;
    }

    private static void putInt(final String key, final int value) {
        final SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    private static void putBoolean(final String key, final boolean value) {
        final SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static String getToken() {
        return getString("beltara_token", "");
    }

    /**
     * A fetch time of 0 makes the next start fetch the remote config again.
     */
    public static void setFetchTime(final long time) {
        putLong("beltara_remote_config_fetch_time", time);
    }

    public static long getRemoteConfigFetchTime() {
        return getLong("beltara_remote_config_fetch_time");
    }

    public static String getRemoteConfig() {
        return getString("beltara_remote_config", "");
    }

    public static String getCustomerUserId() {
        return getString("beltara_custom_user_id", "");
    }

    public static String getPartnerKeyId() {
        return getString("beltara_partner_key_id", "");
    }

    public static String getZoneTrackId() {
        return getString("beltara_zone_track_id", "");
    }

    /**
     * The api key of the app.
     */
    public static String getUtm() {
        return getString("beltara_utm", "");
    }

    public static void setUtm(final String key) {
        putString("beltara_utm", key);
    }

    /**
     * The utm parameters, as the JSON object the SDK stores under "beltara_object".
     */
    public static String getUtmObject() {
        return getString("beltara_object", "");
    }

    public static int getSessionCounter() {
        return getInt("beltara_session_counter");
    }

    /**
     * The counter is 1 only for the first request of a new session.
     */
    public static void resetSessionCounter() {
        putInt("beltara_session_counter", 0);
    }

    /**
     * A client id of the form "random.seconds", made on first use and kept from then on.
     */
    public static String getSessionClientId() {
        // An empty stored value counts as absent, so storing an empty string here also leads to a
        // fresh id.
        String clientId = getString("beltara_client_id", "");
        if (clientId.isEmpty()) {
            // The first part runs from 1 to Integer.MAX_VALUE (nextInt excludes its bound, then 1
            // is added) and the second is the time in whole seconds; e.g. 12345 and 5000 ms give
            // "12345.5".
            clientId = (new Random().nextInt(Integer.MAX_VALUE) + 1) + "." + (System.currentTimeMillis() / 1000);
            // Without a context this write is dropped, so each call returns a different new id
            // until preferences are available.
            putString("beltara_client_id", clientId);
        }
        return clientId;
    }

    public static String getStoredNotifications() {
        return getString("beltara_stored_notifications", "");
    }

    public static void setNotificationsToStore(final String notifications) {
        putString("beltara_stored_notifications", notifications);
    }

    public static String getTrackerMap() {
        return getString("beltara_tracker_map", "");
    }

    public static void setTrackerMap(final String trackerMap) {
        putString("beltara_tracker_map", trackerMap);
    }

    public static boolean getTrackerSuccess() {
        final SharedPreferences prefs = getPreferences();
        // Short-circuits to false when there is no context, the same value as the stored default.
        return prefs != null && prefs.getBoolean("beltara_tracker_success", false);
    }

    public static void setTrackerSuccess(final boolean success) {
        putBoolean("beltara_tracker_success", success);
    }

    public static long getUserSendNextAllowedAt() {
        return getLong("beltara_user_send_next_allowed_at");
    }

    public static void setUserSendNextAllowedAt(final long time) {
        putLong("beltara_user_send_next_allowed_at", time);
    }

    public static int getDayOfYear() {
        return getInt("beltara_day_of_year");
    }

    public static void setDayOfYear(final int dayOfYear) {
        putInt("beltara_day_of_year", dayOfYear);
    }

    public static void setAppFirstLaunch() {
        // Stores false to mark that the first launch has passed; no getter in this class reads the
        // key back.
        putBoolean("beltara_first_launch", false);
    }

    public static void setPushInitialized(final boolean initialized) {
        putBoolean("beltara_push_init", initialized);
    }
}
