/*
 * Carries a volumechange player event with the volume as a double and whether the player is muted.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VolumeChangeEvent extends PlayerEvent {
    public final boolean muted;
    public final double volume;

    public VolumeChangeEvent(String str, double d, boolean z) {
        super(str, "volumechange", null);
        this.volume = d;
        this.muted = z;
    }
}
