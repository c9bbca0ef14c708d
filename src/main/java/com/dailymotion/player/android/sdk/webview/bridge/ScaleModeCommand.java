/*
 * Sends a scale mode string under the command name scaleMode; mask 56 keeps it.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class ScaleModeCommand extends BridgeCommand {
    public ScaleModeCommand(String str) {
        super("scaleMode", StringPayloadType.INSTANCE, str, null, null, null, 56);
    }
}
