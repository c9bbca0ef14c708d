/*
 * Turns an ad JSON string into an ad_error bridge message by parsing it and adding an event key.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdErrorCommand extends AdEventCommand {
    public AdErrorCommand(String str) {
        super(str);
    }

    @Override // com.dailymotion.player.android.sdk.webview.bridge.BridgeCommand
    public final String payload() {
        try {
            JSONObject json = new JSONObject(this.adJson);
            // This put overwrites any event key already in adJson, so the output always names
            // ad_error.
            json.put("event", "ad_error");
            return String.valueOf(json);
        } catch (JSONException e) {
            // sneakyThrow never returns, so a malformed adJson reaches the caller as an unchecked
            // JSONException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
