package com.dailymotion.player.android.sdk.webview;

/**
 * Receives what the native cast flow of a player reports back: the cast of the video is prepared
 * (media built, controls attached, cast started when a session runs), or it could not be.
 */
public interface PlayerEventSink {
    void onCastReady();

    void onCastError(String message);
}
