/*
 * Carries a seeked player event with the offset reached, as a long.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class SeekedEvent extends PlayerEvent {
    public final long offset;

    public SeekedEvent(String str, long j) {
        super(str, "seeked", null);
        this.offset = j;
    }
}
