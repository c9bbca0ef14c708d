/*
 * The player has entered or left fullscreen, as given by the fullscreen flag.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class FullscreenChangeEvent extends OmidEvent {
    public final boolean fullscreen;

    public FullscreenChangeEvent(String adId, boolean fullscreen) {
        this.fullscreen = fullscreen;
    }
}
