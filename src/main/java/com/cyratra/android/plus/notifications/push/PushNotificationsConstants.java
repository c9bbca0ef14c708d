/*
 * Holds the two string markers that tell editorial push apart from personalized push; the private
 * constructor blocks instantiation.
 */
package com.cyratra.android.plus.notifications.push;

public final class PushNotificationsConstants {
    public static final String EDITORIAL_PUSH_MARKER = "editorial-push-android";
    public static final String PERSONALIZED_PUSH_MARKER = "personalized-push-android";

    private PushNotificationsConstants() {
    }
}
