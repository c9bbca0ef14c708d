/*
 * Carries the required "time" value of a "progress" payload, read as a long.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ProgressEvent extends PlayerEvent {

  public final long time;

  public ProgressEvent(String playerId, long time) {
    super(playerId, "progress", null);
    this.time = time;
  }
}
