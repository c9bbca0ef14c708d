/*
 * The ad's audio mute state has changed, as given by the muted flag.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class VolumeChangeEvent extends OmidEvent {
    public final boolean muted;

    public VolumeChangeEvent(String adId, boolean muted) {
        this.muted = muted;
    }
}
