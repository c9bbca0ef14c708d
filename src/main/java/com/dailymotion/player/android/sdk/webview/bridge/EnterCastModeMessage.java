package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Tells the web player that playback moved to a cast device. No payload.
 */
public final class EnterCastModeMessage extends BridgeCommand {
    public EnterCastModeMessage() {
        super("enterCastMode", EmptyPayloadType.INSTANCE, null, null, null, null, 60);
    }
}
