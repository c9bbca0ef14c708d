/*
 * The ad started playing; the event adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdPlayEvent extends OmidEvent {
    public AdPlayEvent(String adId) {}
}
