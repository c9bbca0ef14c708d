/*
 * The ad was clicked; the event adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdClickEvent extends OmidEvent {
    public AdClickEvent(String adId) {}
}
