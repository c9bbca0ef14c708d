package com.dailymotion.player.android.sdk.webview.events;

public final class ImaAdRequestedEvent extends PlayerEvent {

  /** The ad tag the web player asks the native IMA SDK to request. */
  public final String adTagUrl;

  public ImaAdRequestedEvent(String playerID, String adTagUrl) {
    // The type string must match the parser's "ima_ad_requested" case label.
    super(playerID, "ima_ad_requested", null);
    this.adTagUrl = adTagUrl;
  }
}
