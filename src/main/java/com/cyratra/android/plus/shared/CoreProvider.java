/*
 * Builds one push notification manager from the application context when constructed and returns
 * it on every request. The SdkPlusCore is not stored here but read from SharedBridgeInternal on
 * each call.
 */
package com.cyratra.android.plus.shared;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyratra.android.plus.core.AbsPushManager;
import com.cyratra.android.plus.core.ICoreProvider;
import com.cyratra.android.plus.core.SdkPlusCore;
import com.cyratra.android.plus.core.SharedBridgeInternal;
import com.cyratra.android.plus.notifications.push.TBPushNotificationsManager;

public class CoreProvider implements ICoreProvider {

    private final AbsPushManager pushNotificationsManagerImp;

    public CoreProvider(@NonNull Context applicationContext) {
        // The field is final and set only here, so every getPushNotificationsManager call returns
        // this same instance.
        pushNotificationsManagerImp = new TBPushNotificationsManager(applicationContext);
    }

    @Override
    public AbsPushManager getPushNotificationsManager() {
        return pushNotificationsManagerImp;
    }

    @Override
    public SdkPlusCore getSdkPlusCore() {
        // Whatever SharedBridgeInternal holds at call time is returned.
        return SharedBridgeInternal.getSdkPlusCore();
    }
}
