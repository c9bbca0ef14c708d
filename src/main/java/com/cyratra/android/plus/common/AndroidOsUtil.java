/*
 * Creates an activity or broadcast PendingIntent, using notifyId as the request code.
 */
package com.cyratra.android.plus.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AndroidOsUtil {

    public static PendingIntent getPendingIntentForActivityAndroidOs(Context appContext,
                                                                     int notifyId,
                                                                     Intent intent) {
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent with the same request code and
        // replaces its extras, and FLAG_IMMUTABLE stops receivers from changing the intent, which
        // newer Android versions require to be declared.
        return PendingIntent.getActivity(appContext, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getPendingIntentForBroadcastAndroidOs(Context appContext,
                                                                      int notifyId,
                                                                      Intent intent) {
        return PendingIntent.getBroadcast(appContext, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

}
