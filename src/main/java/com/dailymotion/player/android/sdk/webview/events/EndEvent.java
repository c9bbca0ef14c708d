/*
 * Payload-free event that PlayerEventParser builds for an "end" message.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class EndEvent extends PlayerEvent {
    public EndEvent(String playerId) {
        super(playerId, "end", null);
    }
}
