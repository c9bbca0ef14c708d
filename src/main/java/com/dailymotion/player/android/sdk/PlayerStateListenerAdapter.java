package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

/**
 * Adapter class that wraps PlayerStateCallback into a PlayerStateListener via composition instead
 * of inheritance.
 */
public final class PlayerStateListenerAdapter implements PlayerStateListener {
    /**
     * The state and view are passed on unchanged, and nothing is filtered.
     */
    public final PlayerView.PlayerStateCallback callback;

    public PlayerStateListenerAdapter(PlayerView.PlayerStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState state) {
        // Forward method call to the wrapped callback
        callback.onPlayerStateReceived(playerView, state);
    }
}
