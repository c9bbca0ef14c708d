package com.cyratra.android.plus.notifications.push.models;

/**
 * A wake-up push: it carries only the id of the message that woke the SDK.
 */
public class WakeUpContent {

    private final String messageId;

    public WakeUpContent(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "WakeUpContent{messageId='" + messageId + "'}";
    }
}
