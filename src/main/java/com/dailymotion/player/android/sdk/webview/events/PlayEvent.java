/*
 * Payload-free event that PlayerEventParser builds for a "play" message.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PlayEvent extends PlayerEvent {

  public PlayEvent(String playerId) {
    super(playerId, "play", null);
  }
}
