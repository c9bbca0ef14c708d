/*
 * Carries the required "duration" of a "video_durationchange" payload, truncated to a long by
 * PlayerEventParser.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoDurationChangeEvent extends PlayerEvent {
    public final long duration;

    public VideoDurationChangeEvent(String playerId, long duration) {
        super(playerId, "video_durationchange", null);
        this.duration = duration;
    }
}
