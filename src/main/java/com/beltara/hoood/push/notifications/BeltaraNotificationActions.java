package com.beltara.hoood.push.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltara.hoood.util.BeltaraUtils;

/**
 * Broadcast entry point for notification actions, using the same handler as
 * BeltaraNotificationActivity.
 */
public class BeltaraNotificationActions extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        BeltaraUtils.parseNotificationActionIntent(context, intent);
    }
}
