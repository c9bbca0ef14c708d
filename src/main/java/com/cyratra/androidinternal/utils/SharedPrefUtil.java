package com.cyratra.androidinternal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.Pair;

/*
 * This class is used to persist and retrieve data
 */
public class SharedPrefUtil {

    private static final String TAG = "SharedPrefUtil";

    // Shared preference file name

    private static final String SHARED_PREFS_KEY = "com.cyratra.android.SHARED_PREFERENCES_KEY";

    /**
     * Key strings are what is on disk; changing one orphans values already saved under the old
     * key.
     */
    private static final String SPREFS_KEY_EVENT_QUEUE_PERSISTANCE = "com.cyratra.android.event_queue_persistance";
    private static final String API_SESSION_TIMESTAMP_SHARED_PREFS_KEY = "com.cyratra.android.API_SESSION_TIMESTAMP_SHARED_PREFS_KEY";
    private static final String DEBUG_EVENT_MESSAGE = "debugEventMessage";
    private static final String DEBUG_EVENT_STACKTRACE = "debugEventStacktrace";
    private static final String ADVERTISING_ID_SHARED_PREFS_KEY = "com.cyratra.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY";
    private static final String FORCED_ADVERTISING_ID_SHARED_PREFS_KEY = "com.cyratra.android.FORCED_ADVERTISING_ID_SHARED_PREFERENCES_KEY";
    private static final String LIMITED_AD_TRACKING_SHARED_PREFS_KEY = "com.cyratra.android.LIMITED_TRACKING_SHARED_PREFERENCES_KEY";
    private static final String MAX_WIDGET_SIZE_SHARED_PREFS_KEY = "com.cyratra.android.MAX_WIDGET_SIZE_SHARED_PREFS_KEY";
    private static final String API_SESSION_SHARED_PREFS_KEY = "com.cyratra.android.API_SESSION_SHARED_PREFS_KEY";
    private static final String ISO_CODE = "com.cyratra.android.ISO_CODE";
    private static final String SDK_CONFIG = "com.cyratra.android.CONFIGURATION_SHARED_PREFS_KEY";
    private static final String SDK_CONFIG_PUBLISHER_ID = "com.cyratra.android.CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY";
    private static final String SDK_CONFIG_UNIQUE_ID = "com.cyratra.android.CONFIGURATION_UNIQUE_ID";


    // Keys for accessing shared prefs file members.
    private static final String LAST_CRASH_MSG = TAG + ".last_crash_detected_msg";
    private static final String LAST_CRASH_TRACE = TAG + ".last_crash_detected_trace";
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the window during which a saved session id stays valid.
     */
    private static final long SESSION_EXPIRATION_PERIOD_MS = 60 * 60 * 1000; // 1 HOUR = 60 minutes = 60*60 seconds = 60*60*1000 milliseconds

    private static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putInt(key, value).apply();
    }

    private static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putLong(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    private static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPreferences(context).getInt(key, defaultValue);
    }

    private static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPreferences(context).getLong(key, defaultValue);
    }

    private static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * Every typed helper above reads and writes this one private file through the application
     * context. This method has no null check, so callers must pass a non-null context.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
    }

    /****************/
    /****************/
    /****PUBLIC******/
    /****************/
    /****************/


    /***
     * Save CrashInfo on Shared Preferences
     *
     * @param context reference to context
     * @param msg crash error msg.
     * @param trace crash stack trace.
     */
    public static void setLastCrashDetected(Context context, String msg, String trace) {
        // There is no null guard on this path, so the context must be non-null.
        SharedPreferences sPref = getPreferences(context);

        // commit writes synchronously, so the value is stored when the call returns. The message
        // and the trace are two separate commits, so the message can be saved without its trace.
        sPref.edit().putString(LAST_CRASH_MSG, msg).commit();
        sPref.edit().putString(LAST_CRASH_TRACE, trace).commit();
    }

    /***
     * Load last saved CrashInfo
     *
     * @param context reference to context
     * @return CrashInfo object
     */
    public static Pair<String, String> getLastCrashDetected(Context context){
        SharedPreferences sPref = getPreferences(context);

        // Missing entries come back as "", never null, so the CrashInfo always holds two strings.
        String msg = sPref.getString(LAST_CRASH_MSG, "");
        String trace = sPref.getString(LAST_CRASH_TRACE, "");
        return new Pair<>(msg, trace);
    }

    /**
     * set a session for the current user
     *
     * @param context reference to context
     * @param session Session id to be used in API calls
     * @param publisherName Publisher name
     */
    public static void setUserSession(Context context, String session, String publisherName) {
        // Sessions are stored per publisher. For example, publisher "pub" uses
        // API_SESSION_SHARED_PREFS_KEY + "_pub".
        putString(context, API_SESSION_SHARED_PREFS_KEY + getPublisherSuffixKey(publisherName), session);
    }

    /**
     * get the session id that was saved for this user
     *
     * @param context reference to context
     * @param publisherName Publisher name
     * @return The user session id to be used in API calls. The currently saved session id if within session period and "init" if passed.
     */
    public static String getUserSession(Context context, String publisherName) {
        String defaultSession = "init";
        // The stored id is read first, but the timestamp check below decides whether it is
        // returned.
        String sessionId = getString(context, API_SESSION_SHARED_PREFS_KEY + getPublisherSuffixKey(publisherName), defaultSession);

        // With no saved timestamp the value is 0, so the session counts as expired and "init" is
        // returned. Example: a timestamp of 1,000,000 is valid until 4,600,000 inclusive.
        if(System.currentTimeMillis() > getUserSessionTimestamp(context, publisherName) + SESSION_EXPIRATION_PERIOD_MS){
            return defaultSession;
        }

        return sessionId;
    }

    /**
     * set the session timestamp for the current user
     *
     * @param context reference to context
     * @param timestamp The timestamp to be saved.
     * @param publisherName Publisher name
     */
    public static void setUserSessionTimestamp(Context context, long timestamp, String publisherName) {
        putLong(context, API_SESSION_TIMESTAMP_SHARED_PREFS_KEY + getPublisherSuffixKey(publisherName), timestamp);
    }

    /**
     * get the session timestamp that was saved
     *
     * @param context reference to context
     * @param publisherName Publisher name
     * @return The user session timestamp
     */
    public static long getUserSessionTimestamp(Context context, String publisherName) {
        // Returns 0 when nothing is saved for this publisher.
        return getLong(context, API_SESSION_TIMESTAMP_SHARED_PREFS_KEY + getPublisherSuffixKey(publisherName), 0);
    }

    /**
     * Load the current event queue from the shared prefs, as a json string array
     *
     * @param context reference to context
     */
    public static String loadEventsQueue(Context context) {
        // Returns null when no queue has been saved.
        return getString(context, SPREFS_KEY_EVENT_QUEUE_PERSISTANCE, null);
    }

    public static void saveEventsQueue(Context context, String jsonString) {
        putString(context, SPREFS_KEY_EVENT_QUEUE_PERSISTANCE, jsonString);
    }

    /**
     * Load the current forced taboola debug event from the shared prefs key DEBUG_EVENT_MESSAGE
     *
     * @param context reference to context
     */
    public static String getDebugEventMessage(Context context, String defaultValue) {
        return getString(context, DEBUG_EVENT_MESSAGE, defaultValue);
    }

    /**
     * Load the current forced taboola debug stack trace from the shared prefs key DEBUG_EVENT_STACKTRACE
     *
     * @param context reference to context
     */
    public static String getDebugEventStacktrace(Context context, String defaultValue) {
        return getString(context, DEBUG_EVENT_STACKTRACE, defaultValue);
    }

    /**
     * Save the forced taboola debug event to the shared prefs key DEBUG_EVENT_MESSAGE
     *
     * @param context reference to context
     */
    public static void setDebugEventMessage(Context context, String defaultValue) {
        // Despite its name, defaultValue is the value that gets stored.
        putString(context, DEBUG_EVENT_MESSAGE, defaultValue);
    }

    /**
     * Save the forced taboola debug stack trace to the shared prefs key DEBUG_EVENT_STACKTRACE
     *
     * @param context reference to context
     */
    public static void setDebugEventStacktrace(Context context, String defaultValue) {
        putString(context, DEBUG_EVENT_STACKTRACE, defaultValue);
    }

    public static void setCachedAdvertisingId(Context context, String id) {
        putString(context, ADVERTISING_ID_SHARED_PREFS_KEY, id);
    }

    public static String getCachedAdvertisingId(Context context) {
        // Returns null when no id has been cached; the value is logged at debug level.
        String cachedAdvertisingId = getString(context, ADVERTISING_ID_SHARED_PREFS_KEY, null);
        Logger.d(TAG, "getCachedAdvertisingId :: id = " + cachedAdvertisingId);
        return cachedAdvertisingId;
    }

    public static void setForceDeviceId(Context context, String id) {
        putString(context, FORCED_ADVERTISING_ID_SHARED_PREFS_KEY, id);
    }

    public static String getForceDeviceId(Context context) {
        String forceDeviceId = getString(context, FORCED_ADVERTISING_ID_SHARED_PREFS_KEY, null);
        Logger.d(TAG, "getForceDeviceId :: id = " + forceDeviceId);
        return forceDeviceId;
    }

    public static void saveSimCodeToSharedPreferences(Context context, String simCode) {
        putString(context, ISO_CODE, simCode);
    }

    public static String getCachedSimCode(Context context) {
        // Returns "undefined" when no code has been saved.
        return getString(context, ISO_CODE, "undefined");
    }

    public static void setCachedMaxWidgetSize(Context context, int size) {
        putInt(context, MAX_WIDGET_SIZE_SHARED_PREFS_KEY, size);
    }

    public static int getCachedMaxWidgetSize(Context context) {
        // Returns 0 when no size has been cached.
        int cachedMaxWidgetSize = getInt(context, MAX_WIDGET_SIZE_SHARED_PREFS_KEY, 0);
        Logger.d(TAG, "getCachedMaxWidgetSize :: Size = " + cachedMaxWidgetSize);
        return cachedMaxWidgetSize;
    }

    public static String getPublisherSuffixKey(String publisherName) {
        // Java string concatenation turns a null name into "_null", so all null publishers share
        // one key.
        return "_" + publisherName;
    }

    public static void saveConfig(Context context, String config) {
        putString(context, SDK_CONFIG, config);
    }

    public static String getConfigUniqueId(Context context) {
        return getString(context, SDK_CONFIG_UNIQUE_ID, null);
    }

    public static void setConfigUniqueId(Context context, String id) {
        putString(context, SDK_CONFIG_UNIQUE_ID, id);
    }

    public static String getConfig(Context context) {
        return getString(context, SDK_CONFIG, null);
    }

    public static void setConfigPublisherId(Context context, String id) {
        putString(context, SDK_CONFIG_PUBLISHER_ID, id);
    }

    public static String getConfigPublisherId(Context context) {
        return getString(context, SDK_CONFIG_PUBLISHER_ID, null);
    }

    /**
     * Reads the app's default preferences file, not SHARED_PREFS_KEY. A null context or any
     * exception, such as a value stored under another type, yields defaultValue.
     */
    public static String getStringFromDefaultSharedPref(Context context, String key, String defaultValue) {
        String returnValue = defaultValue;
        if (context == null) {
            return returnValue;
        }

        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        }

        return returnValue;
    }

    /**
     * Same contract as the string variant: null context or any exception returns defaultValue.
     */
    public static int getIntFromDefaultSharedPref(Context context, String key, int defaultValue) {
        int returnValue = defaultValue;
        if (context == null) {
            return returnValue;
        }

        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        }

        return returnValue;
    }

    /**
     * Same contract as the string variant: null context or any exception returns defaultValue.
     */
    public static boolean getBooleanFromDefaultSharedPref(Context context, String key, boolean defaultValue) {
        boolean returnValue = defaultValue;
        if (context == null) {
            return returnValue;
        }

        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        }

        return returnValue;
    }

}
