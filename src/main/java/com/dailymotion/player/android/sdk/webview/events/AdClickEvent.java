/*
 * Marks the ad_click player event and adds no fields to PlayerEvent.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdClickEvent extends PlayerEvent {
    public AdClickEvent(String str) {
        super(str, "ad_click", null);
    }
}
