/*
 * Persists push-notification settings in their own shared-preferences file through the inherited
 * AbstractLocalStorage put, get and remove helpers. The settings are the Firebase token, accent
 * color, icon resource id, app name label, delivery flag and small-icon preference. Each setter
 * writes one key and each getter reads it back, and some getters apply a default when the key is
 * unset. The public constructor fixes the file name, and the private one takes it as a parameter.
 */
package com.cyratra.android.plus.notifications.push;

import android.content.Context;

import com.cyratra.android.plus.common.AbstractLocalStorage;

public class PushNotificationsLocalStorage extends AbstractLocalStorage {
    public static final String PUSH_NOTIFICATIONS_LOCAL_STORAGE_SCHEMA_VERSION = "push_notifications_storage_schema_version";
    public static final String PUSH_NOTIFICATIONS_SHARED_PREFS_FILE_NAME = "push_notifications_local_storage";
    private static final String SHARED_PREFS_KEY_ACCENT_COLOR = "push_notifications_notification_accent_color";
    private static final String SHARED_PREFS_KEY_APPLICATION_NAME = "push_notifications_application_name";
    private static final String SHARED_PREFS_KEY_FIREBASE_TOKEN = "push_notifications_firebase_token";
    private static final String SHARED_PREFS_KEY_PREFER_SMALL_ICON = "push_notifications_prefer_small_icon";
    private static final String SHARED_PREFS_KEY_PUSH_DELIVERY_ACTIVE = "push_notifications_delivery_active";
    private static final String SHARED_PREFS_KEY_TB_ICON_ID = "push_notifications_notification_icon_id";

    public PushNotificationsLocalStorage(Context context) {
        // This literal equals PUSH_NOTIFICATIONS_SHARED_PREFS_FILE_NAME, so the two must stay the
        // same for all readers to open one file.
        this(context, "push_notifications_local_storage");
    }

    private PushNotificationsLocalStorage(Context context, String fileName) {
        super(context, fileName);
    }

    public String getFirebaseToken() {
        // The literal key equals SHARED_PREFS_KEY_FIREBASE_TOKEN, and the getter and setter must
        // use the same string.
        return getString("push_notifications_firebase_token");
    }

    public void setFirebaseToken(String token) {
        putString("push_notifications_firebase_token", token);
    }

    public void setNotificationAccentColor(int accentColor) {
        // Zero is treated as "no color": the key is removed rather than 0 being stored, so the
        // getter returns 0 both after a reset and when no color was ever set.
        if (accentColor == 0) {
            removeKey(SHARED_PREFS_KEY_ACCENT_COLOR);
        } else {
            putInt(SHARED_PREFS_KEY_ACCENT_COLOR, accentColor);
        }
    }

    public int getNotificationAccentColor() {
        // The contains check returns 0 for an unset color without relying on the default of the
        // inherited getInt.
        if (this.sharedPreferences.contains(SHARED_PREFS_KEY_ACCENT_COLOR)) {
            return getInt(SHARED_PREFS_KEY_ACCENT_COLOR);
        }
        return 0;
    }

    public void setNotificationAppIconId(int id) {
        putInt(SHARED_PREFS_KEY_TB_ICON_ID, id);
    }

    public int getNotificationAppIconId() {
        // There is no contains check here, so an unset icon yields whatever the inherited getInt
        // returns. PushNotificationsUtil validates the id before it is used.
        return getInt(SHARED_PREFS_KEY_TB_ICON_ID);
    }

    public void removeNotificationIcon() {
        removeKey(SHARED_PREFS_KEY_TB_ICON_ID);
    }

    public void setNotificationAppNameLabel(String label) {
        putString(SHARED_PREFS_KEY_APPLICATION_NAME, label);
    }

    public void setPushDeliveryActive(boolean isActive) {
        putBoolean(SHARED_PREFS_KEY_PUSH_DELIVERY_ACTIVE, isActive);
    }

    public boolean isPushDeliveryActive() {
        // Delivery counts as active until it is explicitly set to false.
        return getBoolean(SHARED_PREFS_KEY_PUSH_DELIVERY_ACTIVE, true);
    }

    public void setNotificationPreferSmallIcon(boolean preferSmallIcon) {
        putBoolean(SHARED_PREFS_KEY_PREFER_SMALL_ICON, preferSmallIcon);
    }

    public boolean getNotificationPreferSmallIcon() {
        // The small-icon preference is off until it is explicitly set to true.
        return getBoolean(SHARED_PREFS_KEY_PREFER_SMALL_ICON, false);
    }
}
