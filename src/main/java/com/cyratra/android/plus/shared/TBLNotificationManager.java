package com.cyratra.android.plus.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.android.plus.core.AbsPushManager;
import com.cyratra.android.plus.core.BridgeInternalCore;
import com.cyratra.android.plus.core.NotificationClickIntentHandler;
import com.cyratra.android.plus.core.PushManagerCallback;
import com.cyratra.android.plus.notifications.push.OnClickUrlReceivedListener;
import com.cyratra.androidinternal.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Set;


/**
 * Manages notification operations for the TBL SDK Plus notification system.
 *
 * <p>This class serves as the main entry point for notification-related operations such as
 * retrieving click URLs from intents, setting notification delivery state, handling notification clicks,
 * and managing permission requests. It acts as a facade, delegating the actual work to the configured
 * {@link AbsPushManager} implementation while providing permission management.
 *
 * @see AbsPushManager
 * @see NotificationPermissionCallback
 * @see BridgeInternalCore
 */
public class TBLNotificationManager {

    private static final String TAG = TBLNotificationManager.class.getSimpleName();
    public static final String NOTIFICATION_CLICK_INTENT_ACTION = "com.cyratra.android.plus.notification.NOTIFICATION_CLICK_EVENT";
    public static final String NOTIFICATION_DISMISS_INTENT_ACTION = "com.cyratra.android.plus.notification.NOTIFICATION_DISMISS_EVENT";
    public static final String NOTIFICATION_TYPE = "notification_type";

    // Permission request constants
    private static final String POST_NOTIFICATIONS_PERMISSION = "android.permission.POST_NOTIFICATIONS";
    /**
     * The host must forward this same code to onRequestPermissionsResult, or the pending callback
     * is never invoked.
     */
    public static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 10001;
    /**
     * Held weakly so a callback that is an Activity is not kept alive. If it is collected before
     * the result arrives, the result is dropped. Only one request is tracked, and a new request
     * replaces the previous callback.
     */
    private static WeakReference<NotificationPermissionCallback> pendingCallbackRef;

    // SharedPreferences for tracking if permission has been requested before
    private static final String PREFS_NAME = "taboola_notification_permission_prefs";
    /**
     * Needed because shouldShowRequestPermissionRationale is false both before the first request
     * and after a permanent denial. This flag tells the two apart.
     */
    private static final String KEY_PERMISSION_REQUESTED_BEFORE = "permission_requested_before";

    /**
     * Retrieves the click URL from a notification intent.
     *
     * <p>This utility method extracts the click URL from the intent extras
     * by delegating to the PushManager. Only processes intents
     * with the NOTIFICATION_CLICK_INTENT_ACTION action.
     *
     * @param intent                        The intent containing notification data
     * @param onClickUrlReceivedListener    Listener that will receive the click URL via onClickUrlReceived() callback
     */
    public static void getClickUrl(@Nullable Intent intent, @NonNull OnClickUrlReceivedListener onClickUrlReceivedListener) {
        if (intent == null) {
            return;
        }

        Bundle intentExtras = intent.getExtras();

        // Intents with another action, or without extras, are ignored, and the listener is never
        // called.
        if (intent.getAction() != null && intent.getAction().equals(NOTIFICATION_CLICK_INTENT_ACTION) && intentExtras != null) {
            Log.d(TAG, "getClickUrl() called with: intent = [" + intent + "]");
            String notificationsType = intentExtras.getString(NOTIFICATION_TYPE);
            // An empty type is ignored without logging. Only "breaking" notifications reach the
            // push manager.
            if (!TextUtils.isEmpty(notificationsType)) {
                if ("breaking".equals(notificationsType)) {
                    if (onClickUrlReceivedListener != null){
                        getPushItemClickUrl(intentExtras, onClickUrlReceivedListener);
                    }
                    else{
                        Log.d("TAG", "getClickUrl: callback cannot be null");
                    }
                } else {
                    Log.d(TAG, "getClickUrl: notificationsType not found");
                }
            }
        }
    }
    private static void getPushItemClickUrl(@NonNull Bundle intentExtras, @NonNull OnClickUrlReceivedListener onClickUrlReceivedListener) {
        // Async. The listener is not called when the manager cannot be retrieved or is null.
        BridgeInternalCore.getPushNotificationManagerAsync(new PushManagerCallback() {
            @Override
            public void onManagerRetrieved(@Nullable AbsPushManager pushNotificationsManager) {
                if (pushNotificationsManager != null) {
                    String clickUrl = pushNotificationsManager.getClickUrl(intentExtras);

                    // UTM params are parsed and stored before the listener runs, so attribution is
                    // saved first.
                    if (clickUrl != null) {
                        Context appContext = pushNotificationsManager.getContext();
                        if (appContext != null) {
                            boolean utmSaved = PushTrackingHelper.parseAndStoreUtmParams(appContext, clickUrl);
                            Logger.d(TAG, "[ATTRIBUTION] Notification URL received, UTM params saved: " + utmSaved);
                        }
                    }

                    // Called even when the click URL is null.
                    onClickUrlReceivedListener.onClickUrlReceived(clickUrl);
                } else {
                    Logger.e(TAG, "getPushItemClickUrl: failed to handle request : getPushNotificationManagerAsync failed");
                }
            }

            @Override
            public void onManagerRetrieveFailed(Throwable cause) {
                Logger.e(TAG, "getPushItemClickUrl: failed to handle request : getPushNotificationManagerAsync failed : " + cause.getMessage());
            }
        });

    }

    /**
     * @deprecated Please use {@link #openClickUrl(Intent, Context)} instead.
     * <p>
     * Handles notification click events.
     *
     * <p>This method should be called when a notification is clicked.
     * The implementation delegates to the PushManager to handle
     * the click appropriately.
     *
     * @param intent          The intent containing notification data
     * @param activityContext The activity context that will handle the notification
     */
    @Deprecated
    public static void handleClick(Intent intent, Context activityContext) {
        if (intent == null) {
            return;
        }

        Bundle intentExtras = intent.getExtras();
        if (intent.getAction() != null && intent.getAction().equals(NOTIFICATION_CLICK_INTENT_ACTION) && intentExtras != null) {
            Log.d(TAG, "handleClick() called with: intent = [" + intent + "], activityContext = [" + activityContext + "]");
            // Dumps every extra for debugging only. This has no effect on click handling.
            if (ISdkPlusCore.isDebug()) {
                Set<String> keys = intentExtras.keySet();
                for (String key : keys) {
                    Logger.i(TAG, key + " : " + (intentExtras.get(key) != null ? intentExtras.get(key) : "NULL"));
                }
            }
            String notificationsType = intentExtras.getString(NOTIFICATION_TYPE);
            if (!TextUtils.isEmpty(notificationsType)) {
                if ("breaking".equals(notificationsType)) {
                    // Applies the same action, extras and "breaking" filter as getClickUrl before
                    // delegating.
                    handlePushItem(intentExtras, activityContext);
                } else {
                    Log.d(TAG, "handleClick: notificationsType not found");
                }
            }
        }
    }

    private static void handlePushItem(Bundle intentExtras, Context activityContext) {
        BridgeInternalCore.getPushNotificationManagerAsync(new PushManagerCallback() {
            @Override
            public void onManagerRetrieved(@Nullable AbsPushManager pushNotificationsManager) {
                if (pushNotificationsManager != null) {
                    pushNotificationsManager.handleClick(intentExtras, activityContext);
                } else {
                    Logger.e(TAG, "handleClick: failed to handle request : getPushNotificationManagerAsync failed");
                }
            }

            @Override
            public void onManagerRetrieveFailed(Throwable cause) {
                Logger.e(TAG, "handleClick: failed to handle request : getPushNotificationManagerAsync failed : " + cause.getMessage());
            }
        });
    }

    /**
     * Handles notification click events.
     *
     * <p>This method should be called when a notification is clicked.
     *
     * @param intent          The intent containing notification data
     * @param activityContext The activity context that will handle the notification
     */
    public static void openClickUrl(Intent intent, Context activityContext) {
        // Handle notification intent before delegating to push manager
        NotificationClickIntentHandler.handleNotificationIntent(activityContext, intent);

        // Delegate to AbsPushManager
        BridgeInternalCore.getPushNotificationManagerAsync(new PushManagerCallback() {
            @Override
            public void onManagerRetrieved(@Nullable AbsPushManager pushNotificationsManager) {
                if (pushNotificationsManager != null) {
                    // Unlike handleClick, no action or notification_type filtering is applied.
                    // Extras are read when the callback runs and may be null.
                    Bundle intentExtras = intent.getExtras();
                    pushNotificationsManager.openClickUrl(intentExtras, activityContext);
                } else {
                    Logger.e(TAG, "handleClick: failed to handle request : getPushNotificationManagerAsync failed");
                }
            }

            @Override
            public void onManagerRetrieveFailed(Throwable cause) {
                Logger.e(TAG, "handleClick: failed to handle request : getPushNotificationManagerAsync failed : " + cause.getMessage());
            }
        });
    }

    /**
     * Sets the current notifications delivery state.
     *
     * <p>This method delegates to the PushManager.
     *
     * @param deliver true to enable delivering notifications, false to disable
     */
    public static void setNotificationsDelivery(boolean deliver) {
        // If the manager is unavailable, the requested state is only logged and is not retried.
        BridgeInternalCore.getPushNotificationManagerAsync(new PushManagerCallback() {
            @Override
            public void onManagerRetrieved(@Nullable AbsPushManager pushNotificationsManager) {
                if (pushNotificationsManager != null) {
                    pushNotificationsManager.setNotificationsDelivery(deliver);
                } else {
                    Logger.e(TAG, "setNotificationsDelivery: failed to set notification delivery");
                }
            }

            @Override
            public void onManagerRetrieveFailed(Throwable cause) {
                Logger.e(TAG, "setNotificationsDelivery: failed to set notification delivery: " + cause.getMessage());
            }
        });
    }

    /**
     * Dismisses the last clicked notification.
     *
     * <p>This method delegates to the PushManager to handle
     * dismissing the most recently clicked notification.
     */
    public static void dismissLastClickedNotification() {
        // If the manager is unavailable, nothing is dismissed and the failure is only logged.
        BridgeInternalCore.getPushNotificationManagerAsync(new PushManagerCallback() {
            @Override
            public void onManagerRetrieved(@Nullable AbsPushManager pushNotificationsManager) {
                if (pushNotificationsManager != null) {
                    pushNotificationsManager.dismissLastClickedNotification();
                } else {
                    Logger.e(TAG, "dismissLastClickedNotification: failed to dismiss");
                }
            }

            @Override
            public void onManagerRetrieveFailed(Throwable cause) {
                Logger.e(TAG, "dismissLastClickedNotification: failed to dismiss: " + cause.getMessage());
            }
        });
    }

    /**
     * Requests notification permission from the user if needed.
     *
     * <ul>
     * <li>For Android 13+ (API 33+): Requests POST_NOTIFICATIONS permission</li>
     * <li>For older versions: Returns success immediately as permission is not required</li>
     * </ul>
     *
     * <p>The callback will be invoked with the result of the permission request.
     *
     * @param activity The activity to use for permission request
     * @param callback Callback to receive the permission result
     */
    public static void requestNotificationPermission(@NonNull Activity activity,
                                                     @NonNull NotificationPermissionCallback callback) {
        // The granted check comes first because willPermissionDialogShow assumes the permission is
        // not yet held. Every branch except the dialog path calls the callback synchronously.
        Log.d(TAG, "requestNotificationPermission: starting permission request");

        // Only needed on Android 13 (API 33) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, POST_NOTIFICATIONS_PERMISSION)
                    == PackageManager.PERMISSION_GRANTED) {
                // Permission already granted
                Log.d(TAG, "requestNotificationPermission: permission already granted");
                callback.onPermissionGranted();
            } else if (!willPermissionDialogShow(activity)) {
                // Permission permanently denied - dialog won't show
                Log.d(TAG, "requestNotificationPermission: permission permanently denied, dialog won't show");
                callback.onPermissionDenied();
            } else {
                // Store callback and request permission
                pendingCallbackRef = new WeakReference<>(callback);

                // Track permission requested action
                BridgeInternalCore.trackPermissionRequested();

                // Tracking happens before the dialog is launched, so it counts requests, not
                // outcomes.
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{POST_NOTIFICATIONS_PERMISSION},
                        NOTIFICATION_PERMISSION_REQUEST_CODE);
                // Marked only once the user has denied before (rationale shown): a dialog dismissed
                // without a choice leaves no rationale and is shown again. A later call that sees no
                // rationale after the mark is then treated as permanent denial, not as a first ask.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, POST_NOTIFICATIONS_PERMISSION)) {
                    markPermissionRequested(activity);
                }
            }
        } else {
            // Permission not required on older Android versions
            Log.d(TAG, "requestNotificationPermission: permission not required for this Android version");
            callback.onPermissionGranted();
        }
    }

    /**
     * Checks if the permission dialog will actually show to the user.
     *
     * <p>The dialog will show if:
     * <ul>
     * <li>It's the first time requesting (never requested before)</li>
     * <li>User denied but hasn't checked "Don't ask again" (can ask again)</li>
     * </ul>
     *
     * <p>The dialog will NOT show if:
     * <ul>
     * <li>User denied with "Don't ask again" checked (permanently denied)</li>
     * <li>Permission already granted (caller should check this first)</li>
     * </ul>
     *
     * @param activity The activity to check from
     * @return true if permission dialog will show, false if permanently denied
     */
    private static boolean willPermissionDialogShow(@NonNull Activity activity) {
        // Check if we can ask again (user denied but didn't check "Don't ask again")
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, POST_NOTIFICATIONS_PERMISSION)) {
            // Rationale true means the user denied earlier without blocking, so the dialog can
            // still appear.
            return true;
        }

        // If we haven't asked before, the dialog will show
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean hasRequestedBefore = prefs.getBoolean(KEY_PERMISSION_REQUESTED_BEFORE, false);

        // Also true if app data was cleared, since the flag is gone even if the system still
        // blocks the dialog.
        if (!hasRequestedBefore) {
            return true; // First time asking
        }

        // We've asked before and can't ask again = permanently denied
        return false;
    }

    /**
     * Marks that we've requested permission before.
     */
    private static void markPermissionRequested(@NonNull Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_PERMISSION_REQUESTED_BEFORE, true).apply();
    }

    /**
     * Handles the result of a permission request.
     *
     * <p>This method should be called from your Activity's
     * {@link android.app.Activity#onRequestPermissionsResult(int, String[], int[])} method.
     * If the request code matches {@link #NOTIFICATION_PERMISSION_REQUEST_CODE}, this method
     * will handle the permission result and invoke the appropriate callback.
     *
     * @param requestCode  The request code from onRequestPermissionsResult
     * @param grantResults The grant results from onRequestPermissionsResult
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        // Other request codes leave the pending callback untouched for a later matching result.
        if (requestCode != NOTIFICATION_PERMISSION_REQUEST_CODE) {
            return;
        }

        NotificationPermissionCallback callback = null;
        if (pendingCallbackRef != null) {
            callback = pendingCallbackRef.get();
        }

        // Returns without clearing the reference. That happens when no request is pending or the
        // callback was collected.
        if (callback == null) {
            Log.w(TAG, "onRequestPermissionsResult: callback is null");
            return;
        }

        // An empty result array, which happens when the request was interrupted, counts as denied.
        boolean granted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        Log.d(TAG, "onRequestPermissionsResult: permission " + (granted ? "granted" : "denied"));

        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }

        // Cleared after delivery, so a repeated result cannot fire the same callback twice.
        pendingCallbackRef = null;
    }
}
