/*
 * Payload-free event that PlayerEventParser builds for a "waiting" message.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class WaitingEvent extends PlayerEvent {

  public WaitingEvent(String playerId) {
    super(playerId, "waiting", null);
  }
}
