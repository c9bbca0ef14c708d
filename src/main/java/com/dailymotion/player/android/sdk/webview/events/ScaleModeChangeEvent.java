/*
 * Holds the scale mode read from the required "scaleMode" field of a "scalemodechange" payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ScaleModeChangeEvent extends PlayerEvent {

  public final String scaleMode;

  public ScaleModeChangeEvent(String playerId, String scaleMode) {
    super(playerId, "scalemodechange", null);
    this.scaleMode = scaleMode;
  }
}
