/*
 * Extends the core push manager with the internal operations the notification code needs:
 * rendering breaking notifications, handling library notification objects, dismissing by ID, and
 * exposing config, localization strings and analytics. The nested callback interface is how
 * PushBridgeInternal delivers the manager asynchronously. The constants hold notification type
 * names and the intent actions and extra keys for manually rendered and manually clicked
 * notifications.
 */
package com.cyratra.android.plus.notifications.push;

import com.cyratra.android.plus.common.LocalizationStrings;
import com.cyratra.android.plus.core.AbsPushManager;
import com.cyratra.android.plus.notifications.push.models.BreakingNotificationContent;

import com.beltara.hoood.push.notifications.BeltaraNotificationObject;

/*
    Holds internal push notification methods.
 */
public abstract class IPushNotificationsInternal extends AbsPushManager {

    /**
     * PushBridgeInternal calls onManagerRetrieved only with a non-null, initialized manager.
     * onManagerRetrieveFailed receives the core lookup's error unchanged.
     */
    public interface PushManagerInternalCallback {
        void onManagerRetrieved(IPushNotificationsInternal manager);
        void onManagerRetrieveFailed(Throwable error);
    }

    static final String NOTIFICATION_TYPE_WAKE = "wake";
    static final String NOTIFICATION_TYPE_NEWSROOM = "newsroom";
    public static final String NOTIFICATION_TYPE_BREAKING = "breaking";
    /**
     * Action and extra key for a manual render intent, where the extra carries the notification's
     * raw data.
     */
    static final String NOTIFICATION_RENDER_INTENT_ACTION = "com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_MANUAL_RENDER";
    static final String NOTIFICATION_RENDER_INTENT_EXTRA = "com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_MANUAL_RENDER_RAW_DATA";
    /**
     * Action for a manual click intent, which carries the target URL and the brand in the two
     * extras below.
     */
    public static final String NOTIFICATION_MANUAL_CLICK_INTENT_ACTION = "com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_MANUAL_CLICK";
    public static final String NOTIFICATION_MANUAL_CLICK_INTENT_EXTRA_URL = "com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_URL";
    public static final String NOTIFICATION_MANUAL_CLICK_INTENT_EXTRA_BRAND = "com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_BRAND";

    public abstract void renderBreakingNotification(BreakingNotificationContent breakingNotificationContent);

    /**
     * BeltaraPushReceiver calls this for each single notification it receives, once the manager
     * has been retrieved.
     */
    public abstract void handleNotificationObject(BeltaraNotificationObject beltaraNotificationObject);

    public abstract void dismissNotification(int notificationID);

    public abstract PushNotificationsConfig getPushNotificationsConfig();

    public abstract LocalizationStrings getLocalizationStrings();

    public abstract TBPushNotificationsAnalyticsManager getAnalyticsManagerInternal();

    public abstract boolean handleNotificationBlockByUser();
}
