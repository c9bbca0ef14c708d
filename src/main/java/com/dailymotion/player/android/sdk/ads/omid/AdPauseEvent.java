/*
 * The ad was paused; the event adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdPauseEvent extends OmidEvent {
    public AdPauseEvent(String adId) {}
}
