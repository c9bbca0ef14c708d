/*
 * Marks the ad_companions player event and adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdCompanionsEvent extends PlayerEvent {
    public AdCompanionsEvent(String str) {
        super(str, "ad_companions", null);
    }
}
