/*
 * Carries an ad_timeupdate player event with the current ad time as a double.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdTimeUpdateEvent extends PlayerEvent {
    public final double time;

    public AdTimeUpdateEvent(String str, double d) {
        super(str, "ad_timeupdate", null);
        this.time = d;
    }
}
