/*
 * Carries an ad_start player event with the ad's title and URL strings, stored unchecked and
 * possibly null.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdStartEvent extends PlayerEvent {
    public final String adTitle;
    public final String adUrl;

    public AdStartEvent(String str, String str2, String str3) {
        super(str, "ad_start", null);
        this.adTitle = str2;
        this.adUrl = str3;
    }
}
