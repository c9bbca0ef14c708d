/*
 * Receives broadcasts and forwards only those whose action is the notification dismiss event to
 * the push notification state helper. The context and intent are passed to the helper unchanged.
 */
package com.cyratra.android.plus.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyratra.android.plus.notifications.push.PushNotificationsStateHelper;

public class NotificationDismissBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "NotificationDismissBroadcastReceiver";

    private boolean shouldHandle(Intent intent) {
        String action = intent.getAction();
        if (action == null) return false;
        // Intents with no action, or with any other action, are ignored without logging.
        return action.equals("com.cyratra.android.plus.notification.NOTIFICATION_DISMISS_EVENT");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (shouldHandle(intent)) {
            Log.d(TAG, "Handling push dismiss intent");
            PushNotificationsStateHelper.handleIntent(context, intent);
        }
    }
}
