/*
 * Lazily created singleton that asks for notification permission and reports the result through a
 * static PromptForPushNotificationPermissionCallback. askForPermission reports true at once when
 * notifications are already allowed; otherwise it shows BeltaraPermissionActivity's prompt. If
 * that prompt says the permission lives in settings, a dialog offers to open the app's
 * notification settings and sets awaitingForReturnFromSystemSettings. fireCallback must then be
 * called when the app comes back, so the current permission state is reported once and the flag is
 * cleared.
 */
package com.beltara.hoood.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.R;
import com.beltara.hoood.analytics.BeltaraAnalyticsAppState;
import com.beltara.hoood.push.notifications.BeltaraNotificationRenderer;

/**
 * Class that handles notification permission for SDK, ie.
 *
 * <ul>
 * <li>Show permission prompt with {@link #askForPermission(boolean)}.</li>
 * <li>Send callback about permission status.</li>
 * <li>Send callback about permission status after returning from system settings {@link #fireCallback()}.</li>
 * </ul>
 */
public final class BeltaraNotificationUtils {

    public static final String TAG = "BeltaraNotificationUtils";

    private static BeltaraNotificationUtils INSTANCE = null;

    /**
     * Set by the constructor when the singleton is created. Later getInstance calls replace it
     * only while it is null, so a different callback passed later is ignored while one is held.
     */
    private static BeltaraHoood.PromptForPushNotificationPermissionCallback promptForPushNotificationPermissionCallback;

    /**
     * Set only when the settings button is tapped, and cleared by fireCallback or when no current
     * activity is available to start settings.
     */
    private boolean awaitingForReturnFromSystemSettings;

    /**
     * The callback argument matters only on first creation or when the stored callback is null.
     */
    public static BeltaraNotificationUtils getInstance(final BeltaraHoood.PromptForPushNotificationPermissionCallback callback) {
        if (INSTANCE == null) INSTANCE = new BeltaraNotificationUtils(callback);
        if (promptForPushNotificationPermissionCallback == null) {
            promptForPushNotificationPermissionCallback = callback;
        }
        return INSTANCE;
    }

    private BeltaraNotificationUtils(final BeltaraHoood.PromptForPushNotificationPermissionCallback callback) {
        promptForPushNotificationPermissionCallback = callback;
    }

    public void askForPermission(boolean useSettingsFallback) {
        // Checked against the SDK's stored context rather than an activity.
        if (BeltaraNotificationRenderer.canShowNotifications(BeltaraHoood.getInstance().getContext())) {
            // Notifications are already allowed.
            if (promptForPushNotificationPermissionCallback != null) {
                promptForPushNotificationPermissionCallback.notificationsPermission(true);
            }
        } else {
            // If we can't show notification show permission dialog.
            BeltaraPermissionActivity.showPermissionPrompt(useSettingsFallback, new BeltaraPermissionActivity.ResultCallback() {
                @Override
                public void permissionAccepted() {
                    if (promptForPushNotificationPermissionCallback != null) {
                        promptForPushNotificationPermissionCallback.notificationsPermission(true);
                    }
                }

                @Override
                public void permissionRejected(boolean permissionInSettings) {
                    // A settings-based rejection shows the dialog on the current activity. Without
                    // a tracked activity, false is reported at once.
                    if (permissionInSettings) {
                        BeltaraAnalyticsAppState analyticsAppState = BeltaraHoood.getInstance().getBeltaraAnalyticsAppState();
                        if (analyticsAppState != null && analyticsAppState.getCurrentActivity() != null) {
                            navigateToAppSettings(analyticsAppState.getCurrentActivity(), new ShowAppSettingsCallback() {
                                @Override
                                public void showAppSettings() {
                                    // The activity is read again when the button is tapped. If it
                                    // is null, the waiting flag set just before is cleared and
                                    // false is reported, so fireCallback will not report a second
                                    // time.
                                    Activity context = BeltaraHoood.getInstance().getBeltaraAnalyticsAppState().getCurrentActivity();
                                    if (context == null) {
                                        awaitingForReturnFromSystemSettings = false;
                                        if (promptForPushNotificationPermissionCallback != null) {
                                            promptForPushNotificationPermissionCallback.notificationsPermission(false);
                                        }
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The package name goes under both the platform extra and the
                                    // app_package/app_uid keys, so the settings screen can find
                                    // the app whichever keys it reads.
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                                    intent.putExtra("app_package", context.getPackageName());
                                    context.startActivity(intent);
                                }

                                @Override
                                public void ignore() {
                                    if (promptForPushNotificationPermissionCallback != null) {
                                        promptForPushNotificationPermissionCallback.notificationsPermission(false);
                                    }
                                }
                            });
                        } else {
                            if (promptForPushNotificationPermissionCallback != null) {
                                promptForPushNotificationPermissionCallback.notificationsPermission(false);
                            }
                        }
                    } else {
                        // User rejected permission!
                        if (promptForPushNotificationPermissionCallback != null) {
                            promptForPushNotificationPermissionCallback.notificationsPermission(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * The flag is set before callback.showAppSettings runs so that fireCallback can report once
     * the user returns.
     */
    private void navigateToAppSettings(final Context context, final ShowAppSettingsCallback callback) {
        new AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_DayNight_Dialog)
                .setTitle(R.string.beltara_notification_permission_title)
                .setMessage(R.string.beltara_notification_permission_desc)
                .setPositiveButton(R.string.beltara_notification_permission_settings, (dialogInterface, i) -> {
                    awaitingForReturnFromSystemSettings = true;
                    callback.showAppSettings();
                })
                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                    callback.ignore();
                }).setOnCancelListener(dialogInterface -> callback.ignore()).show();
    }

    /**
     * Does nothing unless a settings visit is pending. The flag is cleared before reporting, so
     * repeated calls report only once per visit.
     */
    public void fireCallback() {
        if (awaitingForReturnFromSystemSettings) {
            awaitingForReturnFromSystemSettings = false;
            if (promptForPushNotificationPermissionCallback != null) {
                promptForPushNotificationPermissionCallback.notificationsPermission(BeltaraNotificationRenderer.canShowNotifications(BeltaraHoood.getInstance().getContext()));
            }
        }

    }

    /**
     * Lets navigateToAppSettings stay independent of what accepting or ignoring the dialog does;
     * askForPermission supplies both outcomes.
     */
    interface ShowAppSettingsCallback {
        void showAppSettings();

        void ignore();
    }
}
