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

import unnamed.AppStateTracker;
import unnamed.CallbackDispatcher3;
import unnamed.ConnectivityBridge;
import unnamed.CustomPermissionDialog;
import unnamed.BeltaraUtils;
import unnamed.PermissionResultTask;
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

    public static ConnectivityBridge cachedState;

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

        CallbackDispatcher3 callback = new CallbackDispatcher3(4, this);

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
            dialog.dialogHandler = callback;
            dialog.show();
        } else {
            Activity activity = (BeltaraPermissionActivity) callback.target;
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
        handler.postDelayed(new PermissionResultTask(this, requestCode, grantResults), 500);

        if (BeltaraHoood.getInstance().getBeltaraAnalyticsAppState() != null){
            AppStateTracker.current = null;
        }

        finish();
    }
}
