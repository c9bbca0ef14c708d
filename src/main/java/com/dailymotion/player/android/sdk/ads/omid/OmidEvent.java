package com.dailymotion.player.android.sdk.ads.omid;

/**
 * An ad event of the web player that the OMID session reports; OmidEventParser builds one
 * subclass per event type.
 */
public abstract class OmidEvent {
}
