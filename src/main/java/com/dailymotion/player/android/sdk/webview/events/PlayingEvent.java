/*
 * Payload-free event that PlayerEventParser builds for a "playing" message.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PlayingEvent extends PlayerEvent {

  public PlayingEvent(String playerId) {
    super(playerId, "playing", null);
  }
}
