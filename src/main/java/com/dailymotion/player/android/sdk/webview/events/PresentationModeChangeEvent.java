/*
 * Holds the mode string read from the required "mode" field of a "presentationmodechange" payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PresentationModeChangeEvent extends PlayerEvent {

  public final String mode;

  public PresentationModeChangeEvent(String playerId, String mode) {
    super(playerId, "presentationmodechange", null);
    this.mode = mode;
  }
}
