package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Tells the web player that playback came back from the cast device. No payload.
 */
public final class ExitCastModeMessage extends BridgeCommand {
    public ExitCastModeMessage() {
        super("exitCastMode", EmptyPayloadType.INSTANCE, null, null, null, null, 60);
    }
}
