/*
 * Ad buffering has ended; the event adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdBufferEndEvent extends OmidEvent {
    public AdBufferEndEvent(String adId) {}
}
