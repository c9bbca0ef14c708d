/*
 * Marks the playback_ready player event and adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PlaybackReadyEvent extends PlayerEvent {
    public PlaybackReadyEvent(String str) {
        super(str, "playback_ready", null);
    }
}
