/*
 * Carries a qualitychange player event with the newly selected quality as a string.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class QualityChangeEvent extends PlayerEvent {
    public final String quality;

    public QualityChangeEvent(String str, String str2) {
        super(str, "qualitychange", null);
        this.quality = str2;
    }
}
