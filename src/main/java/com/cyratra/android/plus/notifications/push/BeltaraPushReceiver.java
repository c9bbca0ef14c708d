/*
 * Receives callbacks from the Beltara notification library, and only the single-notification
 * callback does real work. It asks PushBridgeInternal for the push manager asynchronously, then
 * hands the notification object to that manager's handleNotificationObject. All the other
 * callbacks, including dismissals, clicks, new tokens, action buttons, batches of messages and
 * custom actions, only write a debug log. Retrieval failures are logged as errors with their
 * throwable.
 */
package com.cyratra.android.plus.notifications.push;

import android.content.Context;
import android.util.Log;

import com.cyratra.androidinternal.utils.Logger;

import java.util.ArrayList;

import com.beltara.hoood.push.notifications.BeltaraNotificationObject;
import com.beltara.hoood.push.notifications.BeltaraNotificationReceiver;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives Beltara push callbacks and forwards received notifications to the push manager.
 */
public class BeltaraPushReceiver extends BeltaraNotificationReceiver {

    private static final String TAG = BeltaraPushReceiver.class.getSimpleName();

    @Override
    public void beltaraNotificationReceived(final BeltaraNotificationObject beltaraNotificationObject, Context context) {
        Logger.d(TAG, "NotificationReceived() called");

        // The manager arrives through a callback rather than as a return value, so handling may
        // finish after this method returns. PushBridgeInternal calls neither callback when the
        // manager is null or not initialized, so in that case the notification is dropped without
        // any log entry.
        PushBridgeInternal.getPushNotificationManagerAsync(new IPushNotificationsInternal.PushManagerInternalCallback() {
            @Override
            public void onManagerRetrieved(IPushNotificationsInternal managerInternal) {
                // The anonymous callback captures the notification, which is why the parameter is
                // declared final.
                managerInternal.handleNotificationObject(beltaraNotificationObject);
            }

            @Override
            public void onManagerRetrieveFailed(Throwable error) {
                Log.e(TAG, "NotificationReceived: onManagerRetrieveFailed: " + error.getMessage(), error);
            }
        });
    }

    @Override
    public void beltaraNotificationDismissed(Context context) {
        Log.d(TAG, "NotificationDismissed() called");
    }

    @Override
    public void beltaraNotificationUser(RemoteMessage remoteMessage, Context context) {
        Logger.d(TAG, "NotificationUser() called");
    }

    @Override
    public void beltaraNotificationClick(BeltaraNotificationObject beltaraNotificationObject, int notificationID, Context context) {
        Log.d(TAG, "NotificationClick() called");
    }

    @Override
    public void beltaraNewToken(String token, Context context) {
        Logger.d(TAG, "NewToken() called "+token);
    }

    @Override
    public void beltaraNotificationActionButtons(String s, Context context) {
        Log.d(TAG, "NotificationActionButtons() called with: s = [" + s + "]");
    }

    @Override
    public void beltaraNotificationMultiMessageReceived(ArrayList<BeltaraNotificationObject> notifications, Context context) {
        Log.d(TAG, "NotificationMultiMessageReceived() called");
    }

    @Override
    public void beltaraNotificationCustomAction(String s, Context context) {
        Log.d(TAG, "NotificationCustomAction() called");
    }
}
