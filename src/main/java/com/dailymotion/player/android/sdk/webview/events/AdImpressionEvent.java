/*
 * Marks the ad_impression player event and adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdImpressionEvent extends PlayerEvent {
    public AdImpressionEvent(String str) {
        super(str, "ad_impression", null);
    }
}
