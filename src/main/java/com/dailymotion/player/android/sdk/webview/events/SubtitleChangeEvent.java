/*
 * Carries a subtitlechange player event with the newly selected subtitle as a string.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class SubtitleChangeEvent extends PlayerEvent {
    public final String subtitle;

    public SubtitleChangeEvent(String str, String str2) {
        super(str, "subtitlechange", null);
        this.subtitle = str2;
    }
}
