/*
 * Static pass-throughs into core flows: each method forwards one call, with no added logic, either
 * to the given SdkPlusCore or to the SDK's static entry class. Together they cover wake-push
 * handling, async core and push-manager lookups, feature checks and permission-request tracking.
 */
package com.cyratra.android.plus.core;

/**
 * Static bridge that gives access to internal core flows.
 */
@SuppressWarnings("unused")
public class BridgeInternalCore {
    private static final String TAG = "BridgeInternalCore";

    public static void onWakePushReceived(SdkPlusCore sdkPlusCore) {
        sdkPlusCore.rescheduleConfigJobIfNeeded();
    }

    public static void getSdkPlusCoreAsync(InternalSdkPlusCoreInitCallback callback) {
        TaboolaSdkPlus.getSdkPlusCoreAsync(callback);
    }

    public static void getPushNotificationManagerAsync(PushManagerCallback callback) {
        TaboolaSdkPlus.getPushNotificationManagerAsync(callback);
    }

    public static boolean isFeatureActivated(PlusFeature feature) {
        return TaboolaSdkPlus.isFeatureActivated(feature);
    }

    public static void trackPermissionRequested() {
        TaboolaSdkPlus.trackPermissionRequested();
    }

}
