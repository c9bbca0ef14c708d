package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Asks the web player to pause. No payload.
 */
public final class PauseMessage extends BridgeCommand {
    public PauseMessage() {
        super("pause", EmptyPayloadType.INSTANCE, null, null, null, null, 60);
    }
}
