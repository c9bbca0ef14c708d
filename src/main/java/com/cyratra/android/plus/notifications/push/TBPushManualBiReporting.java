package com.cyratra.android.plus.notifications.push;

import android.util.Log;

import com.cyratra.android.plus.core.TaboolaSdkPlus;
import com.cyratra.android.plus.notifications.push.models.TBPushRawData;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Public entry points for the host app to report push events itself. Most senders forward only
 * when a push manager exists and its config allows manual reporting. Each returns whether the
 * event was forwarded.
 */
public class TBPushManualBiReporting {
    private static final String TAG = TBPushManualBiReporting.class.getSimpleName();

    /**
     * Null means "do not report": either there is no push manager, or shouldAllowManualReporting
     * rejects its config. The config is read again on every call, so a change applies to the next
     * event.
     */
    private static TBPushNotificationsAnalyticsManager getAnalyticsManager() {
        TBPushNotificationsAnalyticsManager analyticsManager = null;
        IPushNotificationsInternal pushNotificationsManager = getPushNotificationsManager();
        if (isManualReportingAllowed(pushNotificationsManager)) {
            analyticsManager = pushNotificationsManager.getAnalyticsManagerInternal();
        }
        return analyticsManager;
    }

    private static IPushNotificationsInternal getPushNotificationsManager() {
        // The manager returned by TaboolaSdkPlus must implement IPushNotificationsInternal. Any
        // other non-null type makes this cast throw ClassCastException.
        return (IPushNotificationsInternal) TaboolaSdkPlus.getPushNotificationManager();
    }

    private static boolean isManualReportingAllowed(IPushNotificationsInternal pushNotificationsManager) {
        // Checked first, so the config is never read from a null manager.
        if (pushNotificationsManager == null){
            return false;
        }
        return PushNotificationsUtil.shouldAllowManualReporting(pushNotificationsManager.getPushNotificationsConfig());
    }

    /**
     * Send a notification dismissed event
     * 
     * <p>Use this method to track when a user dismisses a notification.</p>
     * 
     * @param pushRawData the raw push data from the notification
     * @return true if the event was passed on for reporting, false if manual reporting is not allowed
     */
    public static boolean sendPushBreakingDismissedEvent(TBPushRawData pushRawData) {
        // pushRawData is passed on as given, including null; it is not checked here.
        TBPushNotificationsAnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.sendPushBreakingDismissedEvent(pushRawData);
            return true;
        }
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }

    /**
     * Send a push breaking failed to render event
     * 
     * <p>Use this method to track when a push notification failed to render.</p>
     * 
     * @param pushRawData the raw push data from the notification
     * @param errorMessage the error message to report
     * @return true if the event was passed on for reporting, false if manual reporting is not allowed
     */
    public static boolean sendPushBreakingFailedToRenderEvent(TBPushRawData pushRawData, String errorMessage) {
        // errorMessage is forwarded unchanged, with no check for null or empty.
        TBPushNotificationsAnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.sendPushBreakingFailedToRenderEvent(pushRawData, errorMessage);
            return true;
        }
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }

    /**
     * Send a push breaking fallback hidden event
     * 
     * <p>Use this method to track when a push notification fallback was hidden.</p>
     * 
     * @param pushRawData the raw push data from the notification
     * @param errorMessage the error message to report
     * @return true if the event was passed on for reporting, false if manual reporting is not allowed
     */
    public static boolean sendPushBreakingFallbackHiddenEvent(TBPushRawData pushRawData, String errorMessage) {
        TBPushNotificationsAnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.sendPushBreakingFallbackHiddenEvent(pushRawData, errorMessage);
            return true;
        }
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }

    /**
     * Send a push breaking opened successfully event
     * 
     * <p>Use this method to track when a push breaking notification was successfully opened.</p>
     * 
     * @param pushRawData the raw push data from the notification
     * @return true if the event was passed on for reporting, false if manual reporting is not allowed
     */
    public static boolean sendPushBreakingOpenedSuccessfullyEvent(TBPushRawData pushRawData) {
        TBPushNotificationsAnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.sendPushBreakingOpenedSuccessfullyEvent(pushRawData);
            return true;
        }
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }

    /**
     * Send a push breaking pre-render event
     * 
     * <p>Use this method to track when a push breaking notification is about to render.</p>
     * 
     * @param pushRawData the raw push data from the notification
     * @return true if the event was passed on for reporting, false if manual reporting is not allowed
     */
    public static boolean sendPushBreakingPreRenderEvent(TBPushRawData pushRawData) {
        TBPushNotificationsAnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.sendPushBreakingPreRenderEvent(pushRawData);
            return true;
        }
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }

    /**
     * Send a push breaking render event
     * 
     * <p>Use this method to track when a push breaking notification is rendered.</p>
     * 
     * @param pushRawData the raw push data from the notification
     * @return true if the event was passed on for reporting, false if manual reporting is not allowed
     */
    public static boolean sendPushBreakingRenderEvent(TBPushRawData pushRawData) {
        TBPushNotificationsAnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.sendPushBreakingRenderEvent(pushRawData);
            return true;
        }
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }

    /**
     * Send a remote message received event
     * 
     * <p>Use this method to track when a remote message is received.</p>
     * 
     * @param remoteMessage the received remote message
     * @return true if the event was passed on for reporting, false if no analytics manager is available
     */
    public static boolean sendRemoteMessageReceivedEvent(RemoteMessage remoteMessage) {
        // Unlike the other senders, this skips the manual-reporting config check. It forwards
        // whenever a manager and its analytics manager exist.
        IPushNotificationsInternal pushNotificationsManager = getPushNotificationsManager();
        TBPushNotificationsAnalyticsManager analyticsManager = pushNotificationsManager != null
                ? pushNotificationsManager.getAnalyticsManagerInternal()
                : null;

        if (analyticsManager != null) {
            analyticsManager.sendRemoteMessageReceivedEvent(remoteMessage);
            return true;
        }

        // Here false means only that the manager or its analytics manager is missing; the config
        // is not consulted.
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }

    /**
     * Send a tap push breaking event
     * 
     * <p>Use this method to track when a user taps on a push breaking notification.</p>
     * 
     * @param pushRawData the raw push data from the notification
     * @return true if the event was passed on for reporting, false if manual reporting is not allowed
     */
    public static boolean sendTapPushBreakingEvent(TBPushRawData pushRawData) {
        TBPushNotificationsAnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.sendTapPushBreakingEvent(pushRawData);
            return true;
        }
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }

    /**
     * Send a push breaking opened successfully event
     * 
     * <p>Use this method to track when a push breaking notification was successfully opened.</p>
     * 
     * @param payload the push payload string
     * @return true if the event was passed on for reporting, false if manual reporting is not allowed
     */
    public static boolean sendPushBreakingOpenedSuccessfullyEvent(String payload) {
        // Same event as the TBPushRawData overload, but fed from the payload string. The string is
        // passed on as given.
        TBPushNotificationsAnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.sendPushBreakingOpenedSuccessfullyEvent(payload);
            return true;
        }
        Log.d(TAG, "Manual reporting is not allowed");
        return false;
    }
}
