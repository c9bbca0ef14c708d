/*
 * The instance methods wrap PushNotificationsLocalStorage and check icon ids against the app's
 * resources, falling back to the app icon. canShowNotificationsInPushSDK requires both the SDK's
 * own channel and app-level notifications to be enabled. The parse methods copy fields from a
 * BeltaraNotificationObject into model objects. The open methods report analytics only when the
 * URL actually opened. The custom-data getters turn missing values into empty strings.
 */
package com.cyratra.android.plus.notifications.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cyratra.android.plus.common.ResourcesUtil;
import com.cyratra.android.plus.common.UrlOpenUtil;
import com.cyratra.android.plus.core.BridgeInternalCore;
import com.cyratra.android.plus.core.SdkPlusCore;
import com.cyratra.android.plus.notifications.push.models.BreakingNotificationContent;
import com.cyratra.android.plus.notifications.push.models.TBPushRawData;
import com.cyratra.android.plus.notifications.push.models.WakeUpContent;
import com.cyratra.androidinternal.utils.Logger;

import java.util.HashMap;

import com.beltara.hoood.push.notifications.BeltaraNotificationObject;
import unnamed.NotificationHolder;

/**
 * Static helpers for push: notification-permission and channel checks, BeltaraNotificationObject conversion and
 * custom-data lookups. The instance methods read and write icon, color and label settings through
 * PushNotificationsLocalStorage.
 */
class PushNotificationsUtil {
    private static final String ACTION = "action";
    private static final String BRAND_NAME = "brandName";
    private static final String MESSAGE_ID = "messageId";
    private static final String TAG = PushNotificationsUtil.class.getSimpleName();
    private static final String TIMESTAMP = "timestamp";
    private final Context context;
    private final PushNotificationsLocalStorage pushNotificationsLocalStorage;

    public PushNotificationsUtil(PushNotificationsLocalStorage pushNotificationsLocalStorage, Context context) {
        this.pushNotificationsLocalStorage = pushNotificationsLocalStorage;
        this.context = context;
    }

    /**
     * Reads app-level enablement through the notificationManager field of a NotificationHolder
     * built from the given context.
     */
    private static boolean areNotificationsEnabled(Context appContext) {
        Logger.d(TAG, "areNotificationsEnabled: " + new NotificationHolder(appContext).notificationManager.areNotificationsEnabled());
        return new NotificationHolder(appContext).notificationManager.areNotificationsEnabled();
    }

    /**
     * A null map, an empty map and a missing key all yield "", so callers never receive null.
     * Example: {"action":"open"} looked up with "brandName" returns "".
     */
    private static String getStringFromMap(HashMap<String, String> pushCustomData, String key) {
        String str = null;
        if (pushCustomData != null && !pushCustomData.isEmpty()) {
            str = pushCustomData.get(key);
        }
        return str == null ? "" : str;
    }

    private static boolean isNotificationChannelEnabled(Context appContext, String channelId) {
        // On API 26 and above, a blank channel id returns false, a channel not yet created returns
        // true, and an existing channel is enabled unless its importance is 0 (IMPORTANCE_NONE).
        // Below 26 there are no channels, so only the app-level setting decides.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!TextUtils.isEmpty(channelId)) {
                NotificationManager manager = (NotificationManager) appContext.getSystemService("notification");
                NotificationChannel channel = manager.getNotificationChannel(channelId);
                if (channel == null) {
                    Logger.d(TAG, "channel is null ");
                    return true;
                }
                Logger.d(TAG, "channel.getImportance() != 0 " + (channel.getImportance() != 0));
                return channel.getImportance() != 0;
            }
            return false;
        }
        return areNotificationsEnabled(appContext);
    }

    /**
     * Delegates straight to the core bridge.
     */
    public static void onWakePushReceived(SdkPlusCore sdkPlusCore) {
        BridgeInternalCore.onWakePushReceived(sdkPlusCore);
    }

    /**
     * Behaves the same as openBreakingUrlReportingChannel but discards the returned channel.
     */
    public static void openBreakingUrl(TBPushNotificationsAnalyticsManager analyticsManager, BreakingNotificationContent pushNotificationContent, Context context, String breaking) {
        openBreakingUrlReportingChannel(analyticsManager, pushNotificationContent, context, breaking);
    }

    public static BreakingNotificationContent parseNotificationObjectIntoBreaking(BeltaraNotificationObject nativeAdData) {
        String title = nativeAdData.getTitle();
        String description = nativeAdData.getDescription();
        String imageUrl = nativeAdData.getImage();
        String url = nativeAdData.getUrl();
        int id = nativeAdData.getNotificationId();
        // An id of 0 is replaced by the current millis cast to int, which keeps the low 32 bits
        // and can be negative. Example: 4294967396 ms becomes 100.
        if (id == 0) {
            id = (int) System.currentTimeMillis();
        }
        return new BreakingNotificationContent(title, description, imageUrl, url, " ", id);
    }

    public static TBPushRawData parseNotificationObjectIntoTBPushRawData(BeltaraNotificationObject notificationObject, HashMap<String, String> customData) {
        return new TBPushRawData(notificationObject.getTitle(), notificationObject.getDescription(), notificationObject.getImage(), notificationObject.getUrl(), customData);
    }

    public static WakeUpContent parseNotificationObjectIntoWake(String broadcast) {
        return new WakeUpContent(broadcast);
    }

    /**
     * A null config disables manual rendering.
     */
    public static boolean shouldAllowManualRendering(PushNotificationsConfig config) {
        return config != null && config.isManualRenderingEnabled();
    }

    /**
     * A null config disables manual reporting.
     */
    public static boolean shouldAllowManualReporting(PushNotificationsConfig config) {
        return config != null && config.isManualReportingEnabled();
    }

    /**
     * Unlike the two checks above, there is no null guard, so the config must be non-null. The
     * feature flag is tested first, and an empty API key vetoes an enabled flag.
     */
    public static boolean shouldUsePushNotificationsFeature(PushNotificationsConfig pushNotificationsConfig, Context appContext) {
        if (!pushNotificationsConfig.isPushNotificationsFeatureEnabled()) {
            Log.v(TAG, "Push notifications are disabled in remote config");
            return false;
        } else if (!TextUtils.isEmpty(pushNotificationsConfig.getApiKey(appContext))) {
            Log.v(TAG, "Push notifications are enabled in remote config");
            return true;
        } else {
            Log.e(TAG, "Push notifications are enabled in remote config but ApiKey is missing");
            return false;
        }
    }

    public static UrlOpenUtil.UrlOpenChannel openBreakingUrlReportingChannel(TBPushNotificationsAnalyticsManager analyticsManager, BreakingNotificationContent pushNotificationContent, Context context, String url) {
        Log.i(TAG, "openBreakingUrl: trying to open breaking url and report event ");
        UrlOpenUtil.UrlOpenChannel openChannel = UrlOpenUtil.openUrlReportingChannel(context, url);
        // The success event is sent only when some channel opened the URL, and the channel is
        // returned so the caller can tell how it opened.
        if (openChannel != UrlOpenUtil.UrlOpenChannel.NONE) {
            analyticsManager.sendPushBreakingOpenedSuccessfullyEvent(pushNotificationContent);
        }
        return openChannel;
    }

    public static void openBreakingUrlSameCustomTabsPathUrlOnlyAnalytics(TBPushNotificationsAnalyticsManager analyticsManager, Context context, String url) {
        Log.i(TAG, "openBreakingUrlSameCustomTabsPathUrlOnlyAnalytics: push URL after interstitial ad");
        // Here the event is reported with the URL alone because no content object is available.
        if (UrlOpenUtil.openUrlInTabsOrBrowser(context, url)) {
            analyticsManager.sendPushBreakingOpenedSuccessfullyEvent(url);
        }
    }

    public int getNotificationAccentColor() {
        return this.pushNotificationsLocalStorage.getNotificationAccentColor();
    }

    public int getNotificationAppIconId() {
        int id = this.pushNotificationsLocalStorage.getNotificationAppIconId();
        // A stored id that fails the resource check, including an unset one, falls back to the
        // icon in the app's manifest.
        if (ResourcesUtil.isResourceValid(this.context, id)) {
            return id;
        }
        return this.context.getApplicationInfo().icon;
    }

    public boolean getNotificationPreferSmallIcon() {
        return this.pushNotificationsLocalStorage.getNotificationPreferSmallIcon();
    }

    public void setNotificationAccentColor(int accentColor) {
        this.pushNotificationsLocalStorage.setNotificationAccentColor(accentColor);
    }

    public void setNotificationAppIconId(int id) {
        // An invalid id is ignored, and the previously stored id stays in place.
        if (ResourcesUtil.isResourceValid(this.context, id)) {
            this.pushNotificationsLocalStorage.setNotificationAppIconId(id);
        }
    }

    public void setNotificationAppNameLabel(String label) {
        this.pushNotificationsLocalStorage.setNotificationAppNameLabel(label);
    }

    public void setNotificationPreferSmallIcon(boolean preferSmallIcon) {
        this.pushNotificationsLocalStorage.setNotificationPreferSmallIcon(preferSmallIcon);
    }

    public static String getActionFromCustomData(HashMap<String, String> pushCustomData) {
        return getStringFromMap(pushCustomData, ACTION);
    }

    public static String getBrandNameFromCustomData(HashMap<String, String> pushCustomData) {
        return getStringFromMap(pushCustomData, BRAND_NAME);
    }

    public static String getMessageIdFromCustomData(HashMap<String, String> pushCustomData) {
        return getStringFromMap(pushCustomData, MESSAGE_ID);
    }

    public static String getTimestampFromCustomData(HashMap<String, String> pushCustomData) {
        return getStringFromMap(pushCustomData, TIMESTAMP);
    }

    public static boolean isFirebasePresent() {
        try {
            // The lookup by class name lets Firebase Messaging stay optional at runtime; its
            // absence is logged and reported as false.
            Class.forName("com.google.firebase.messaging.FirebaseMessaging");
            return true;
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, "Firebase class is missing " + e);
            return false;
        }
    }

    public static boolean canShowNotificationsInPushSDK(Context context) {
        if (context == null) {
            Logger.e(TAG, "canShowNotifications() called, but context is null!: ");
            return false;
        }
        // Example: the package "com.example.app" gives the channel
        // "com.example.app.beltara.notification.channel.id". Below API 26 the channel check itself
        // falls back to the app-level check, so that check runs twice.
        String channelId = context.getPackageName() + ".beltara.notification.channel.id";
        return isNotificationChannelEnabled(context, channelId) && areNotificationsEnabled(context);
    }
}
