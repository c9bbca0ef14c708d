/*
 * Marks the video_start player event and adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoStartEvent extends PlayerEvent {
    public VideoStartEvent(String str) {
        super(str, "video_start", null);
    }
}
