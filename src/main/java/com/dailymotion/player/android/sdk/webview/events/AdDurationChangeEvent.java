/*
 * Carries an ad_durationchange player event together with its duration as a primitive long.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdDurationChangeEvent extends PlayerEvent {
    public final long duration;

    public AdDurationChangeEvent(String str, long j) {
        super(str, "ad_durationchange", null);
        this.duration = j;
    }
}
