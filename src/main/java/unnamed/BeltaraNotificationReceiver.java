package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Class used to get InApp notification-related events
 */
public abstract class BeltaraNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = "kba";

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageReceiver = BeltaraUtils.getReceiverPackage(context);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Every occurrence of the package string is removed. For example
        // "<package>.BELTARA_NOTIFICATION_CLICK" becomes ".BELTARA_NOTIFICATION_CLICK".
        action = action.replace(packageReceiver, "");
        switch (action) {
            case ".BELTARA_NOTIFICATION_RECEIVED":
                // A missing extra reaches the handler as null.
                NativeAdData nativeAdData = intent.getParcelableExtra("beltara_object");
                beltaraNotificationReceived(nativeAdData, context);
                break;
            case ".BELTARA_NOTIFICATION_DISMISSED":
                beltaraNotificationDismissed(context);
                break;
            case ".BELTARA_NOTIFICATION_CLICK":
                NativeAdData nativeAdDataClick = intent.getParcelableExtra("beltara_object");
                // -1 is passed when the intent carries no action type.
                int actionType = intent.getIntExtra("beltara_action", -1);
                beltaraNotificationClick(nativeAdDataClick, actionType, context);
                break;
            case ".BELTARA_NOTIFICATION_TOKEN":
                // The token is null when the extra is absent.
                beltaraNewToken(intent.getStringExtra("token"), context);
                break;
            case ".BELTARA_NOTIFICATION_MULTI_MESSAGE_RECEIVED":
                // The list is null when the extra is absent.
                ArrayList<NativeAdData> list =
                        intent.getParcelableArrayListExtra("beltara_m_m_extras");
                beltaraNotificationMultiMessageReceived(list, context);
                break;
            case ".BELTARA_NOTIFICATION_USER":
                com.google.firebase.messaging.RemoteMessage remoteMessage =
                        intent.getParcelableExtra("beltara_user_notification_object");
                beltaraNotificationUser(remoteMessage, context);
                break;
            case ".BELTARA_NOTIFICATION_ACTION_BUTTONS":
                beltaraNotificationActionButtons(
                        intent.getStringExtra("beltara_action_buttons"), context);
                break;
            case ".BELTARA_NOTIFICATION_CUSTOM_ACTION":
                beltaraNotificationCustomAction(intent.getStringExtra("beltara_custom_action"),
                        context);
                break;
            // Unknown suffixes are ignored.
            default:
                break;
        }
    }

    /**
     * Handle new token.
     *
     * @param pushToken New push token
     */
    public abstract void beltaraNewToken(String pushToken, Context context);

    /**
     * Handle received multi message notifications
     *
     * @param list The list of notifications received
     */
    public abstract void beltaraNotificationMultiMessageReceived(ArrayList list,
                                                                Context context);

    /**
     * Handle notification received event.
     *
     * @param nativeAdData Native ad data
     */
    public abstract void beltaraNotificationReceived(NativeAdData nativeAdData, Context context);

    /**
     * Handle notification dismissed event.
     */
    public abstract void beltaraNotificationDismissed(Context context);

    /**
     * Handle user-generated notifications
     *
     * @param remoteMessage The notification data
     */
    public abstract void beltaraNotificationUser(com.google.firebase.messaging.RemoteMessage remoteMessage,
                                                Context context);

    /**
     * Handle the generated action buttons
     *
     * @param actionButtons Generated action buttons
     */
    public abstract void beltaraNotificationActionButtons(String actionButtons, Context context);

    /**
     * Handle a custom action
     * @param customAction Custom action string
     */
    public abstract void beltaraNotificationCustomAction(String customAction, Context context);

    /**
     * Handle notification click event.
     *
     * @param nativeAdData Data of the native ad that has been clicked
     * @param actionType Type of action triggered, or -1 if none was given
     */
    public abstract void beltaraNotificationClick(NativeAdData nativeAdData,
                                                 int actionType,
                                                 Context context);
}
