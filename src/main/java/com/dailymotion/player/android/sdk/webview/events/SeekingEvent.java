/*
 * Carries a seeking player event with the target offset, as a long.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class SeekingEvent extends PlayerEvent {
    public final long offset;

    public SeekingEvent(String str, long j) {
        super(str, "seeking", null);
        this.offset = j;
    }
}
