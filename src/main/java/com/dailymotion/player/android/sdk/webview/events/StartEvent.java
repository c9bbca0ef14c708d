/*
 * Payload-free event that PlayerEventParser builds for a "start" message.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class StartEvent extends PlayerEvent {
    public StartEvent(String playerId) {
        super(playerId, "start", null);
    }
}
