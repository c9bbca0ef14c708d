/*
 * Marks the ad_play player event and adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdPlayEvent extends PlayerEvent {
    public AdPlayEvent(String str) {
        super(str, "ad_play", null);
    }
}
