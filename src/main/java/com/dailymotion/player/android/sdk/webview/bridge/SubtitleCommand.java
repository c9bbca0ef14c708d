/*
 * Sends a subtitle string under the command name subtitle; mask 56 keeps it.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class SubtitleCommand extends BridgeCommand {
    public SubtitleCommand(String str) {
        super("subtitle", StringPayloadType.INSTANCE, str, null, null, null, 56);
    }
}
