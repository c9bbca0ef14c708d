// Stand-in for Google Cloud Messaging (com.google.android.gms:play-services-gcm), which no registry
// here serves and whose service no longer exists: registration fails as when the service is missing.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * The "message_type" extra of the push intent; a push without it is a plain message.
     */
    public String getMessageType(Intent intent) {
        String type = intent != null ? intent.getStringExtra("message_type") : null;
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
