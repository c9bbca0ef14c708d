/*
 * Declares, as abstract methods, the push-notification contract a concrete manager must fill in:
 * setup with the core, an API key and a feature-init callback, handling of Firebase RemoteMessage
 * pushes and new tokens, and reading, opening and handling click URLs from notification extras.
 */
package com.cyratra.android.plus.core;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

public abstract class AbsPushManager extends TBLPushManager {
    public abstract void init(SdkPlusCore core, String beltaraPushApiKey, InternalFeatureInitCallback featureInitCallback);

    public abstract String getBeltaraPushApiKey();

    public abstract String getClickUrl(Bundle extras);

    @Override
    public abstract void dismissLastClickedNotification();

    public abstract void openClickUrl(Bundle extras, Context context);

    public abstract void handleTaboolaPushInternal(RemoteMessage touchNotificationMessage);

    public abstract void onNewFirebaseTokenInternal(String token);

    public abstract void handleClick(Bundle extras, Context context);

    public abstract Context getContext();
}
