package com.dailymotion.player.android.sdk;

/**
 * Builds a debug message from a prefix, a tag and a text, and hands it to PlayerLogger's debug
 * output that is left out of the logs.
 */
public final class SdkLogSink {
    private SdkLogSink() {
    }

    public static void log(StringBuilder prefix, String tag, String text) {
        prefix.append(tag);
        prefix.append(text);
        PlayerLogger.ignore(prefix.toString());
    }
}
