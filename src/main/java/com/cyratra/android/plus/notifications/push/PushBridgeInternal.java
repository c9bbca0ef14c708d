/*
 * Wraps the core's asynchronous push manager lookup so that callers receive the manager already
 * typed as IPushNotificationsInternal. It also reads the stored push subscriber id and strips its
 * dots.
 */
package com.cyratra.android.plus.notifications.push;

import android.content.Context;

import com.cyratra.android.plus.core.AbsPushManager;
import com.cyratra.android.plus.core.BridgeInternalCore;
import com.cyratra.android.plus.core.PushManagerCallback;

public class PushBridgeInternal{


    public static void getPushNotificationManagerAsync(final IPushNotificationsInternal.PushManagerInternalCallback callback) {
        BridgeInternalCore.getPushNotificationManagerAsync(new PushManagerCallback() {
            @Override
            public void onManagerRetrieved(AbsPushManager absPushManager) {
                // Only a non-null, initialized manager is forwarded. Otherwise neither callback
                // method runs. The cast throws ClassCastException if the core returns a manager
                // that does not extend IPushNotificationsInternal.
                if (absPushManager!=null && absPushManager.isInitialized()) {
                    callback.onManagerRetrieved((IPushNotificationsInternal) absPushManager);
                }
            }

            @Override
            public void onManagerRetrieveFailed(Throwable error) {
                callback.onManagerRetrieveFailed(error);
            }

        });
    }

    /**
     * Returns the stored push subscriber id without '.' characters, or null if none is stored.
     * @param context application context
     * @return subscriber id
     */
    public static String getPushSubscriberId(Context context){
        String subscriberId = new PushSubscriberIdStorage(context).getSubscriberId();
        // Every '.' is removed, so a stored value of "12.34.5" is returned as "12345".
        return subscriberId != null ? subscriberId.replace(".", "") : null;
    }
}
