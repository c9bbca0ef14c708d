/*
 * Payload-free event that PlayerEventParser builds when the web player sends
 * "fullscreen_toggle_requested".
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class FullscreenToggleRequestedEvent extends PlayerEvent {

  public FullscreenToggleRequestedEvent(String playerId) {
    super(playerId, "fullscreen_toggle_requested", null);
  }
}
