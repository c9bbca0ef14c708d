/*
 * Marks the ad_pause player event and adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdPauseEvent extends PlayerEvent {
    public AdPauseEvent(String str) {
        super(str, "ad_pause", null);
    }
}
