package com.dailymotion.player.android.sdk.webview;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

/**
 * Receives the player state that the web player sends back after a state request.
 */
public interface PlayerStateListener {
    void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState state);
}
