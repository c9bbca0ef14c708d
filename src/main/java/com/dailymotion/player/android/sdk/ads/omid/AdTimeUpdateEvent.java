/*
 * Ad playback time has changed, with the time kept as a plain, unparsed string.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdTimeUpdateEvent extends OmidEvent {
    public final String time;

    public AdTimeUpdateEvent(String adId, String time) {
        this.time = time;
    }
}
