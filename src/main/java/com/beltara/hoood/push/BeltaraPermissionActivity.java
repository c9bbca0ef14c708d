package com.beltara.hoood.push;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.beltara.hoood.BeltaraHoood;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.beltara.hoood.analytics.BeltaraAnalyticsAppState;
import com.beltara.hoood.push.dialogs.BeltaraDialogClickListener;
import com.beltara.hoood.push.dialogs.CustomPermissionDialog;
import androidx.activity.ComponentActivity;

public class BeltaraPermissionActivity extends ComponentActivity {

    public CustomPermissionDialog dialog;
    /**
     * Static flags are shared by every instance of this activity and reset only when the process
     * restarts.
     */
    public static boolean permissionPending = false;
    /**
     * Makes sure only one system permission request is outstanding at a time; it is cleared again
     * in onRequestPermissionsResult.
     */
    public static boolean notificationPromptShown = false;


    /** True while a permission screen is open; a second prompt is not started meanwhile. */
    public static boolean alreadyShowed = false;

    /** Who receives the result of the prompt in progress. */
    private static ResultCallback resultCallback;

    /**
     * Receives the outcome of a notification permission prompt.
     */
    public interface ResultCallback {
        void permissionAccepted();

        /**
         * @param permissionInSettings true when the permission can only be granted in the system
         *                             settings now (denied with "don't ask again")
         */
        void permissionRejected(boolean permissionInSettings);
    }

    /**
     * Opens the permission screen over the activity in front. The callback is told the result.
     * Nothing is started while a prompt is already showing; without an activity in front the
     * prompt waits for the next resumed activity.
     *
     * @param useSettingsFallback when the permission was denied for good, report it as
     *                            "grant in settings" so the caller can send the user there
     */
    public static void showPermissionPrompt(boolean useSettingsFallback, ResultCallback callback) {
        if (alreadyShowed) return;
        resultCallback = callback;
        permissionPending = useSettingsFallback;
        BeltaraAnalyticsAppState tracker = BeltaraHoood.getInstance().getBeltaraAnalyticsAppState();
        if (tracker == null) return;
        Activity activity = tracker.getCurrentActivity();
        if (activity != null) {
            startPrompt(activity);
        } else {
            BeltaraAnalyticsAppState.pendingCallback = () -> {
                Activity current = tracker.getCurrentActivity();
                if (current != null) startPrompt(current);
            };
        }
    }

    private static void startPrompt(Activity from) {
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
        if (from.getClass().equals(BeltaraPermissionActivity.class)) return;
        alreadyShowed = true;
        Intent intent = new Intent(from, BeltaraPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        from.startActivity(intent);
    }

    /**
     * Hands the system's answer to the waiting callback (request code 672 = POST_NOTIFICATIONS)
     * and reports an allowed permission to the SDK.
     */
    private static void deliverResult(Activity activity, int requestCode, int[] grantResults) {
        alreadyShowed = false;
        if (requestCode != 672) return;
        boolean granted = grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        ResultCallback callback = resultCallback;
        resultCallback = null;
        if (granted) {
            if (callback != null) callback.permissionAccepted();
        } else if (callback != null) {
            boolean inSettings = permissionPending && Build.VERSION.SDK_INT >= 23
                    && !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            callback.permissionRejected(inSettings);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without configured prompts, POST_NOTIFICATIONS is requested straight away; request code
        // 672 comes back as requestCode in the result callback.
        if (!BeltaraHoood.getInstance().configHasPrompts()) {
            if (!notificationPromptShown){
                notificationPromptShown = true;
                int notificationTagId = 202;
                BeltaraHoood.getInstance().notificationsPromptRequested(notificationTagId);
                requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, 672);
            }
            // Returns without finish(); the activity closes once the permission result arrives.
            return;
        }

        int logLevel = com.beltara.hoood.util.BeltaraUtils.logLevel;
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            if (connectivityManager != null) {
                // API 28 and up reads the active network's transports; older versions fall back to
                // NetworkInfo.isConnected().
                if (Build.VERSION.SDK_INT >= 28) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (capabilities != null) {
                        // cellular, wifi or ethernet transport
                        connected = capabilities.hasTransport(0) || capabilities.hasTransport(1) || capabilities.hasTransport(3);
                    }
                } else {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The custom dialog is shown only when online; offline, the system request is issued
        // directly, still guarded by the same flag.
        if (connected){
            dialog = new CustomPermissionDialog(this);
            dialog.setBeltaraDialogClickListener(new BeltaraDialogClickListener() {
                @Override
                public void onPositiveButtonClick() {
                    // Accepted in the custom prompt: now ask the system, once at a time.
                    if (!notificationPromptShown) {
                        notificationPromptShown = true;
                        BeltaraHoood.getInstance().notificationsPromptRequested(202);
                        requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, 672);
                    }
                }

                @Override
                public void onNegativeButtonClick() {
                    // Refused in the custom prompt: no system request; reported as a denial.
                    alreadyShowed = false;
                    ResultCallback waiting = resultCallback;
                    resultCallback = null;
                    if (waiting != null) waiting.permissionRejected(false);
                    finish();
                }
            });
            dialog.show();
        } else {
            Activity activity = this;
            if (!notificationPromptShown){
                notificationPromptShown = true;
                int notificationTagId = 202;
                BeltaraHoood.getInstance().notificationsPromptRequested(notificationTagId);
                activity.requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, 672);
            }
        }
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        alreadyShowed = false;
        // Detaches the cancel listener and dismisses the dialog so it does not outlive the
        // destroyed activity.
        if (dialog != null) {
            dialog.setOnCancelListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Clearing the flag lets a later instance request permission again.
        notificationPromptShown = false;

        Handler handler = new Handler();
        // The result is handed on 500 ms later; the task keeps this activity's reference even
        // though finish() runs right after.
        final Activity activity = this;
        handler.postDelayed(() -> deliverResult(activity, requestCode, grantResults), 500);

        if (BeltaraHoood.getInstance().getBeltaraAnalyticsAppState() != null){
            BeltaraAnalyticsAppState.pendingCallback = null;
        }

        finish();
    }
}
