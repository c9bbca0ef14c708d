package com.cyratra.android.plus.notifications.push;

/**
 * Receives whether TBPushNotificationRenderer showed a notification, and why not when it did not.
 */
public interface NativeNotificationRenderResultCallback {

    void notificationRenderResultCallback(TBPushNotificationRenderer.RenderResult result);
}
