package com.dailymotion.player.android.sdk.webview.events;

public final class ImaAdRequestedEvent extends PlayerEvent {

  public ImaAdRequestedEvent(String playerID, String adTagUrl) {
    // The type string must match the parser's "ima_ad_requested" case label.
    super(playerID, "ima_ad_requested", null);
  }
}
