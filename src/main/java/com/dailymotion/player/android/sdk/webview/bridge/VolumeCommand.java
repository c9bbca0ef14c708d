/*
 * Builds the "volume" bridge command, carrying its level as a double payload.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Sets the player's volume (0 to 1).
 */
public final class VolumeCommand extends BridgeCommand {
    public VolumeCommand(double volume) {
        super("volume", DoublePayloadType.INSTANCE, null, null, volume, null, 44);
    }
}
