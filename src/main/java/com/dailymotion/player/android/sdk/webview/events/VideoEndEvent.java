/*
 * Payload-free event that PlayerEventParser builds for a "video_end" message.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoEndEvent extends PlayerEvent {
  public VideoEndEvent(String playerId) {
    super(playerId, "video_end", null);
  }
}
