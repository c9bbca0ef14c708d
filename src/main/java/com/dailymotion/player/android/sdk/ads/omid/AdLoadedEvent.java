/*
 * An ad has loaded, with its position string, its skip offset as a float and its autoplay flag.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdLoadedEvent extends OmidEvent {
    public final String position;
    public final float skipOffset;
    public final boolean autoplay;

    public AdLoadedEvent(String adId, String position, float skipOffset, boolean autoplay) {
        this.position = position;
        this.skipOffset = skipOffset;
        this.autoplay = autoplay;
    }
}
