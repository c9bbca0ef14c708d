package com.beltara.hoood.push.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.beltara.hoood.util.BeltaraLogUtils;
import com.beltara.hoood.util.BeltaraUtils;

import java.util.ArrayList;

/**
 * Subclasses implement one callback per notification event. onReceive maps the resolved action to
 * its extra key and callback.
 */
public abstract class BeltaraNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = BeltaraNotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The case labels below match these resolved values exactly, each starting with a dot. A
        // null result dispatches nothing.
        final String beltaraIntentAction = BeltaraUtils.notification(context, intent);

        if (beltaraIntentAction == null) {
            BeltaraLogUtils.e(TAG, "Intent action not defined");
            return;
        }

        BeltaraLogUtils.d(TAG, String.format("Received intent with action %s", beltaraIntentAction));

        switch (beltaraIntentAction) {
            case ".BELTARA_NOTIFICATION_RECEIVED":
                // If the intent lacks this extra, the callback receives null rather than being
                // skipped.
                final BeltaraNotificationObject notificationObject = intent.getParcelableExtra("beltara_object");
                beltaraNotificationReceived(notificationObject, context);
                break;

            case ".BELTARA_NOTIFICATION_TOKEN":
                final String token = intent.getStringExtra("token");
                beltaraNewToken(token, context);
                break;

            case ".BELTARA_NOTIFICATION_USER":
                final RemoteMessage remoteMessage = intent.getParcelableExtra("beltara_user_notification_object");
                beltaraNotificationUser(remoteMessage, context);
                break;

            // A dismissal carries no extras, so only the context is passed.
            case ".BELTARA_NOTIFICATION_DISMISSED":
                beltaraNotificationDismissed(context);
                break;

            case ".BELTARA_NOTIFICATION_CLICK":
                final BeltaraNotificationObject clickNotificationObject = intent.getParcelableExtra("beltara_object");
                // -1 is passed when the intent carries no "beltara_action" extra.
                final int beltaraAction = intent.getIntExtra("beltara_action", -1);
                beltaraNotificationClick(clickNotificationObject, beltaraAction, context);
                break;

            case ".BELTARA_NOTIFICATION_CUSTOM_ACTION":
                final String customObjectAction = intent.getStringExtra("beltara_custom_action");
                beltaraNotificationCustomAction(customObjectAction, context);
                break;

            case ".BELTARA_NOTIFICATION_ACTION_BUTTONS":
                final String beltaraObject = intent.getStringExtra("beltara_action_buttons");
                beltaraNotificationActionButtons(beltaraObject, context);
                break;

            case ".BELTARA_NOTIFICATION_MULTI_MESSAGE_RECEIVED":
                // The list is null when the extra is missing. Each element must be an
                // BeltaraNotificationObject.
                final ArrayList<BeltaraNotificationObject> arrayObjects = intent.getParcelableArrayListExtra("beltara_m_m_extras");
                beltaraNotificationMultiMessageReceived(arrayObjects, context);
                break;

            // Unknown actions are only logged, and no callback runs for them.
            default:
                BeltaraLogUtils.w(TAG, String.format("Ignoring intent with unsupported action %s", beltaraIntentAction));
        }
    }

    /*
     * This method will be called every time that a new push message is received
     */
    public abstract void beltaraNotificationReceived(BeltaraNotificationObject notification, Context context);

    /*
     * This method will be called when the user opens the notification
     */
    public abstract void beltaraNotificationClick(BeltaraNotificationObject notification, int action, Context context);

    /*
     * This method will be called when a new token is received
     */
    public abstract void beltaraNewToken(String token, Context context);

    /*
     * This method will be called with the action buttons data of the notification
     */
    public abstract void beltaraNotificationActionButtons(String beltaraNotificationObject, Context context);

    /*
     * This method will be called with the custom action data of the notification
     */
    public abstract void beltaraNotificationCustomAction(String customActionObject, Context context);

    /*
     * This method will be called when the notification is dismissed
     */
    public abstract void beltaraNotificationDismissed(Context context);

    /*
     * This method will be called when several notification objects are received at once
     */
    public abstract void beltaraNotificationMultiMessageReceived(ArrayList<BeltaraNotificationObject> beltaraNotificationArray, Context context);

    /*
     * This method will be called when a remote message is received
     */
    public abstract void beltaraNotificationUser(RemoteMessage remoteMessage, Context context);
}
