/*
 * Payload-free event that PlayerEventParser builds for a "pause" message.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PauseEvent extends PlayerEvent {
    public PauseEvent(String playerId) {
        super(playerId, "pause", null);
    }
}
