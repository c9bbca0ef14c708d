package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Sets the player's playback speed (1 is normal speed).
 */
public final class PlaybackSpeedCommand extends BridgeCommand {
    public PlaybackSpeedCommand(double speed) {
        super("playbackSpeed", DoublePayloadType.INSTANCE, null, null, speed, null, 44);
    }
}
