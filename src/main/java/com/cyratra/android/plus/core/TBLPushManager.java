/*
 * Static entry points for an app's Firebase messaging code: reading the push subscriber id,
 * routing a push message to the push manager, recognising SDK messages and forwarding new tokens.
 * The class also declares the abstract settings a concrete push manager must provide.
 * handleTaboolaPush reaches the manager through an asynchronous callback, while onNewFirebaseToken
 * reaches it directly through the core provider.
 */
package com.cyratra.android.plus.core;

import android.content.Context;

import com.beltara.hoood.BeltaraHoood;
import com.cyratra.android.plus.notifications.push.PushBridgeInternal;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.utils.Logger;

import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

public abstract class TBLPushManager implements IFeatureModule {
    private static final String TAG = "TBLPushManager";

    public static String getPushSubscriberId() {
        Context context = TaboolaContextManager.getInstance().getApplicationContext();
        // Returns null instead of throwing in two cases: before the application context is set,
        // and when the bridge call fails with any Throwable.
        if (context == null) {
            Logger.d(TAG, "getPushSubscriberId: application context is not available yet");
            return null;
        }
        try {
            return PushBridgeInternal.getPushSubscriberId(context);
        } catch (Throwable e) {
            Logger.e(TAG, "getPushSubscriberId: failed to read the push subscriber id: " + e.getMessage(), e);
            return null;
        }
    }

    public static void handleTaboolaPush(final RemoteMessage remoteMessage) {
        Logger.d(TAG, "handleTaboolaPush() called");
        // The message is handled only once the manager has been retrieved; if retrieval fails, the
        // failure is logged and the message is dropped.
        BridgeInternalCore.getPushNotificationManagerAsync(new PushManagerCallback() {
            @Override
            public void onManagerRetrieveFailed(Throwable throwable) {
                Logger.e(TAG, throwable.toString(), throwable);
            }

            @Override
            public void onManagerRetrieved(AbsPushManager pushManager) {
                pushManager.handleTaboolaPushInternal(remoteMessage);
            }
        });
    }

    /**
     * handleTaboolaPush does not run this check itself and passes on any message it gets.
     */
    public static boolean isTaboolaMessage(RemoteMessage remoteMessage) {
        // A null message or one with empty data is rejected before the BeltaraHoood check runs.
        return remoteMessage != null && !remoteMessage.getData().isEmpty() &&
                (com.beltara.hoood.util.BeltaraUtils.isBeltaraMessage(remoteMessage));
    }

    public static void onNewFirebaseToken(String token) {
        Logger.d(TAG, "onNewFirebaseToken() called");
        // Unlike handleTaboolaPush, this reaches the manager synchronously and relies on the core
        // provider and its push manager already existing.
        TaboolaSdkPlus.getCoreProvider().getPushNotificationsManager().onNewFirebaseTokenInternal(token);
    }

    public abstract void dismissLastClickedNotification();

    public abstract void removeUserTrackingDataKey(String key);

    public abstract void sendUserTrackingData(Map<String, Object> data);

    /**
     * These setters return a TBLPushManager, so calls can be chained.
     */
    public abstract TBLPushManager setNotificationAccentColor(int color);

    public abstract TBLPushManager setNotificationAppIconId(int iconId);

    @Deprecated
    public abstract TBLPushManager setNotificationAppNameLabel(String label);

    public abstract TBLPushManager setNotificationPreferSmallIcon(boolean preferSmallIcon);

    public abstract void setNotificationsDelivery(boolean enabled);
}
