/*
 * Holds the new fullscreen flag, read from the required "fullscreen" boolean of a
 * "fullscreenchange" payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class FullscreenChangeEvent extends PlayerEvent {

  public final boolean fullscreen;

  public FullscreenChangeEvent(String playerId, boolean fullscreen) {
    super(playerId, "fullscreenchange", null);
    this.fullscreen = fullscreen;
  }
}
