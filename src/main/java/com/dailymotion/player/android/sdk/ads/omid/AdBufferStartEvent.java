/*
 * Ad buffering has started; the event adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdBufferStartEvent extends OmidEvent {
    public AdBufferStartEvent(String adId) {}
}
