/*
 * Error event carrying the code, title and message that PlayerEventParser reads as required fields
 * of an "error" payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ErrorEvent extends PlayerEvent {

  public final String code;
  public final String title;
  public final String message;

  public ErrorEvent(String playerId, String code, String title, String message) {
    super(playerId, "error", null);
    this.code = code;
    this.title = title;
    this.message = message;
  }
}
