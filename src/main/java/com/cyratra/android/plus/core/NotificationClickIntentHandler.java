package com.cyratra.android.plus.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyratra.android.plus.notifications.push.models.BreakingNotificationContent;
import com.cyratra.android.plus.shared.PushTrackingHelper;
import com.cyratra.androidinternal.utils.Logger;

/**
 * Looks at the intent an activity was started with: when it comes from a tap on a push the SDK
 * rendered, the UTM parameters of the push's URL are stored for attribution.
 */
public class NotificationClickIntentHandler {

    private static final String TAG = NotificationClickIntentHandler.class.getSimpleName();
    private static final String EXTRA_KEY_PUSH_CONTENT = "com.cyratra.android.plus.notification.NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT";

    public static void handleNotificationIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        extras.setClassLoader(BreakingNotificationContent.class.getClassLoader());
        BreakingNotificationContent content = extras.getParcelable(EXTRA_KEY_PUSH_CONTENT);
        if (content == null) {
            return;
        }
        boolean utmSaved = PushTrackingHelper.parseAndStoreUtmParams(context.getApplicationContext(), content.getCleanUrl());
        Logger.d(TAG, "handleNotificationIntent | push click, UTM params saved: " + utmSaved);
    }
}
