/*
 * Reads a subscriber id stored under the session client id key in a separate shared-preferences
 * file; this class only reads it and never writes it.
 */
package com.cyratra.android.plus.notifications.push;

import android.content.Context;

import com.cyratra.android.plus.common.AbstractLocalStorage;

class PushSubscriberIdStorage extends AbstractLocalStorage {
    private static final String KEY_SESSION_CLIENT_ID = "beltara_session_client_id";
    static final String PREFS_FILE_NAME = "beltara_shared_preferences";

    public PushSubscriberIdStorage(Context context) {
        super(context, PREFS_FILE_NAME);
    }

    public String getSubscriberId() {
        return getString(KEY_SESSION_CLIENT_ID);
    }
}
