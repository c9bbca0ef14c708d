package com.cyratra.android.plus.shared;

/**
 * Callback interface for notification permission request results
 */
public interface NotificationPermissionCallback {


    /**
     * Called when notification permission is granted
     */
    void onPermissionGranted();

    /**
     * Called when notification permission is denied
     */
    void onPermissionDenied();
}
