package com.cyratra.android.plus.core;

/**
 * Gives the parts of SDK Plus that exist for the process: its core and its push manager.
 */
public interface ICoreProvider {

    SdkPlusCore getSdkPlusCore();

    AbsPushManager getPushNotificationsManager();
}
