/*
 * Carries a timeupdate player event with the current playback offset as a long.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class TimeUpdateEvent extends PlayerEvent {
    public final long offset;

    public TimeUpdateEvent(String str, long j) {
        super(str, "timeupdate", null);
        this.offset = j;
    }
}
