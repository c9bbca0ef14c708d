/*
 * Payload-free event that PlayerEventParser builds for an "ima_ad_stopped" message.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ImaAdStoppedEvent extends PlayerEvent{

  public ImaAdStoppedEvent(String playerId) {
    super(playerId, "ima_ad_stopped", null);
  }
}
