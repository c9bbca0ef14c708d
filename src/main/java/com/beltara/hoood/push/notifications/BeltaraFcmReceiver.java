/*
 * Receives Firebase Cloud Messaging callbacks and passes them on to the BeltaraHoood singleton:
 * each incoming message goes to its onMessageReceived, and each new token goes to pushToken. When
 * an application context exists and a notification receiver class is configured, the new token is
 * also broadcast to that receiver. The token travels in the "token" extra.
 */
package com.beltara.hoood.push.notifications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.beltara.hoood.BeltaraHoood;

import java.util.Objects;

import com.beltara.hoood.util.BeltaraUtils;

public class BeltaraFcmReceiver extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        BeltaraUtils.isBeltaraMessage(remoteMessage);
        remoteMessage.getData().toString();


        BeltaraHoood.getInstance().onMessageReceived(remoteMessage);
    }

    @Override
    public final void onNewToken(String token) {

        BeltaraHoood.getInstance().pushToken(token);

        int logLevel = com.beltara.hoood.util.BeltaraUtils.logLevel;
        Objects.toString(BeltaraHoood.getInstance().getContext());

        Context context = BeltaraHoood.getInstance().getContext();
        if (context != null) {

            String notificationReceiver = BeltaraUtils.getNotificationReceiver(context);
            // An empty receiver name means no receiver is configured, so the token is only handed
            // to the singleton and no broadcast is sent.
            if (!notificationReceiver.equals("")) {

                String receiverPackage = BeltaraUtils.getPackage(context);
                // For receiver package p, the action becomes "p.BELTARA_NOTIFICATION_TOKEN".
                receiverPackage = receiverPackage.concat(".BELTARA_NOTIFICATION_TOKEN");

                Intent intent = new Intent(receiverPackage);
                intent.putExtra("token", token);
                // Setting the component makes the broadcast explicit, so only the named receiver
                // class in this context's package gets it.
                intent.setComponent(new ComponentName(context, notificationReceiver));

                context.sendBroadcast(intent);
            }
        }
    }
}
