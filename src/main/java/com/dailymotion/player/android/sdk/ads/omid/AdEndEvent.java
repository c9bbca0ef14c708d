/*
 * The ad has ended, with the reason and error text as read from the payload.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdEndEvent extends OmidEvent {
    public final String reason;
    public final String error;

    public AdEndEvent(String adId, String reason, String error) {
        this.reason = reason;
        this.error = error;
    }
}
