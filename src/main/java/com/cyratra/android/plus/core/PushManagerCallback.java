package com.cyratra.android.plus.core;

import androidx.annotation.Nullable;

/**
 * Receives the push notifications manager once SDK Plus has it, or why it could not be had.
 */
public interface PushManagerCallback {

    void onManagerRetrieved(@Nullable AbsPushManager pushNotificationsManager);

    void onManagerRetrieveFailed(Throwable cause);
}
