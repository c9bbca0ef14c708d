/*
 * Carries a subtitlesavailable player event with the list of subtitles, stored as the same list
 * reference it received.
 */
package com.dailymotion.player.android.sdk.webview.events;

import java.util.List;

public final class SubtitlesAvailableEvent extends PlayerEvent {
    public final List subtitles;

    public SubtitlesAvailableEvent(String str, List list) {
        super(str, "subtitlesavailable", null);
        this.subtitles = list;
    }
}
