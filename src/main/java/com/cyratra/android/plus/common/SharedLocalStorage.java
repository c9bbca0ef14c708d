/*
 * Keeps app-wide values in the SharedPreferences file shared_local_storage. It uses the
 * sharedPreferences field and the typed get and put helpers inherited from AbstractLocalStorage.
 * Each getter and setter pair reads and writes one key. A set of crash-event JSON strings sits
 * under a single key and is read, added to and cleared directly. The first app start time is
 * written only while its stored value reads as -1.
 */
package com.cyratra.android.plus.common;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class SharedLocalStorage extends AbstractLocalStorage{

    private static final String TAG = "SharedLocalStorage";

    /**
     * These names are what gets saved on the device. Changing one leaves values stored earlier
     * under the old name, where they are no longer read.
     */
    public static final String SHARED_STORAGE_PREFS_FILE_NAME = "shared_local_storage";
    public static final String SHARED_PREFS_KEY_PUBLISHER = "tb_publisher";
    public static final String SHARED_PREFS_KEY_CONFIG_VARIANT = "tb_config_variant";
    public static final String SHARED_PREFS_KEY_USER_UNIFIED_ID = "tb_user_unified_id";
    public static final String SHARED_PREFS_KEY_SIM_COUNTRY = "sim_country";
    public static final String SHARED_PREFS_KEY_IS_NOTIFICATION_BLOCK_BY_SYSTEM = "is_notification_block_by_system";
    public static final String SHARED_PREFS_KEY_IS_KUSTO_ENABLED = "is_kibana_analytics_enabled";
    public static final String SHARED_PREFS_KEY_LAST_EVENT_TIME = "tb_last_event_time";
    public static final String SHARED_PREFS_KEY_LAST_CHECK_NOTIFICATION_DISABLED_STATUS_EVENT_TIME = "last_check_notification_disabled_status_event_time";
    public static final String SHARED_LOCAL_STORAGE_SCHEMA_VERSION = "local_storage_schema_version";

    public static final String CRASHES_EVENTS_NEED_TO_SEND_TO_KUSTO = "crashes_events_need_to_send_to_kusto";

    private static final String FIRST_APP_START_TIME = "first_app_start_time";

    private static final String LAST_WIDGET_FEATURE_STATE_FROM_REMOTE = "last_home_screen_widget_state_from_remote";


    public SharedLocalStorage(Context context) {
        super(context, SHARED_STORAGE_PREFS_FILE_NAME);
    }

    public void addCrashEventThatNeedSendToKusto(String simpleStartActivityEventJson) {
        // Copies the stored set before adding to it, because the set returned by getStringSet must
        // not be changed. Since it is a set, adding the same JSON string twice keeps it once.
        Set<String> allInsufficientEvents =  new HashSet(sharedPreferences.getStringSet(CRASHES_EVENTS_NEED_TO_SEND_TO_KUSTO, new HashSet<>()));
        allInsufficientEvents.add(simpleStartActivityEventJson);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        sharedPreferences.edit().putStringSet(CRASHES_EVENTS_NEED_TO_SEND_TO_KUSTO, allInsufficientEvents).apply();
    }

    /**
     * Stores an empty set instead of removing the key, so getCrashEventsThatNeedSendToKusto then
     * returns an empty set.
     */
    public void clearCrashEventsThatNeedSendToKusto() {
        sharedPreferences.edit().putStringSet(CRASHES_EVENTS_NEED_TO_SEND_TO_KUSTO, new HashSet()).apply();
    }

    public String getConfigVariant(){
        String configVariant = getString(SharedLocalStorage.SHARED_PREFS_KEY_CONFIG_VARIANT);
        // A missing variant reads as an empty string, not null.
        return null != configVariant ? configVariant : "";
    }

    public Set<String> getCrashEventsThatNeedSendToKusto(){
        // Gives a new empty set when the key is absent.
        return sharedPreferences.getStringSet(CRASHES_EVENTS_NEED_TO_SEND_TO_KUSTO, new HashSet<>());
    }

    public long getFirstAppStartTime() {
        return getLong(FIRST_APP_START_TIME);
    }

    public long getLastCheckNotificationDisabledStatusEventTime(){
        return getLong(SHARED_PREFS_KEY_LAST_CHECK_NOTIFICATION_DISABLED_STATUS_EVENT_TIME);
    }

    public long getLastEventTime(){
        return getLong(SHARED_PREFS_KEY_LAST_EVENT_TIME);
    }

    public Boolean getLastWidgetFeatureStateFromRemote() {
        try {
            // A missing value reads as false, because parseBoolean(null) is false. Null is
            // returned only when the read throws, for example when the key holds a value that is
            // not a string.
            return Boolean.parseBoolean(sharedPreferences.getString(LAST_WIDGET_FEATURE_STATE_FROM_REMOTE, null));
        } catch (Exception e) {
            Log.e(TAG, "getLastWidgetFeatureStateFromRemote: " + e.getMessage());
        }
        return null;
    }

    public String getPublisher(){
        return getString(SharedLocalStorage.SHARED_PREFS_KEY_PUBLISHER);
    }

    public String getSimCountry(){
        return getString(SharedLocalStorage.SHARED_PREFS_KEY_SIM_COUNTRY);
    }

    public String getUserUnifiedId(){
        return getString(SharedLocalStorage.SHARED_PREFS_KEY_USER_UNIFIED_ID);
    }

    public boolean isKustoEnabled() {
        return getBoolean(SHARED_PREFS_KEY_IS_KUSTO_ENABLED);
    }

    public boolean isNotificationBlockBySystem() {
        return getBoolean(SHARED_PREFS_KEY_IS_NOTIFICATION_BLOCK_BY_SYSTEM);
    }

    public void setConfigVariant(String configVariant) {
        putString(SharedLocalStorage.SHARED_PREFS_KEY_CONFIG_VARIANT, configVariant);
    }

    public void setFirstAppStartTime(long firstAppStartTime) {
        // Once any value other than -1 is stored, later calls leave it unchanged.
        if (-1 == getFirstAppStartTime()) {
            putLong(FIRST_APP_START_TIME, firstAppStartTime);
        }
    }

    public void setIsNotificationBlockBySystem(boolean isNotificationBlockBySystem) {
        putBoolean(SHARED_PREFS_KEY_IS_NOTIFICATION_BLOCK_BY_SYSTEM, isNotificationBlockBySystem);
    }

    public void setKustoAnalyticsEnabled(boolean isEnabled){
        putBoolean(SHARED_PREFS_KEY_IS_KUSTO_ENABLED, isEnabled);
    }

    public void setLastCheckNotificationDisabledStatusEventTime(long timestamp){
        putLong(SHARED_PREFS_KEY_LAST_CHECK_NOTIFICATION_DISABLED_STATUS_EVENT_TIME, timestamp);
    }

    public void setLastEventTime(long timeStamp){
        putLong(SHARED_PREFS_KEY_LAST_EVENT_TIME, timeStamp);
    }

    public void setLastWidgetFeatureStateFromRemote(Boolean aBoolean) {
        try {
            // The flag is stored as text, so a null argument is saved as the text null and later
            // reads back as false.
            putString(LAST_WIDGET_FEATURE_STATE_FROM_REMOTE, String.valueOf(aBoolean));
        } catch (Exception e) {
            Log.e(TAG, "setLastWidgetFeatureStateFromRemote: " + e.getMessage());
        }
    }

    public void setPublisher(String publisher){
        putString(SharedLocalStorage.SHARED_PREFS_KEY_PUBLISHER, publisher);
    }

    public void setSimCountry(String simCountry){
        putString(SharedLocalStorage.SHARED_PREFS_KEY_SIM_COUNTRY, simCountry);
    }

    public void setUserUnifiedId(String userUnifiedId){
        putString(SharedLocalStorage.SHARED_PREFS_KEY_USER_UNIFIED_ID, userUnifiedId);
    }

    /**
     * Uses defaultValue when the key is absent, while the no-argument isKustoEnabled uses the
     * fallback of the inherited helper.
     */
    public boolean isKustoEnabled(boolean defaultValue) {
        return getBoolean(SHARED_PREFS_KEY_IS_KUSTO_ENABLED, defaultValue);
    }

}
