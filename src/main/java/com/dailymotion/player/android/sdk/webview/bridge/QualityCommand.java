/*
 * Sends a quality string under the command name quality; mask 56 keeps that string.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class QualityCommand extends BridgeCommand {
    public QualityCommand(String str) {
        super("quality", StringPayloadType.INSTANCE, str, null, null, null, 56);
    }
}
