/*
 * An ad has started, with its ad duration and VAST duration held as boxed Float values.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdStartEvent extends OmidEvent {
    public final Float adDuration;
    public final Float vastDuration;

    public AdStartEvent(String adId, Float adDuration, Float vastDuration) {
        this.adDuration = adDuration;
        this.vastDuration = vastDuration;
    }
}
