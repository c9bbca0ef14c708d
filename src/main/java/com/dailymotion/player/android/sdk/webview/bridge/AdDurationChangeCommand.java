/*
 * Turns an ad JSON string into an ad_durationchange bridge message by parsing it and adding an
 * event key.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdDurationChangeCommand extends AdEventCommand {
    public AdDurationChangeCommand(String str) {
        super(str);
    }

    @Override // com.dailymotion.player.android.sdk.webview.bridge.BridgeCommand
    public final String payload() {
        try {
            JSONObject json = new JSONObject(this.adJson);
            // This put overwrites any event key already in adJson, so the output always names
            // ad_durationchange.
            json.put("event", "ad_durationchange");
            return String.valueOf(json);
        } catch (JSONException e) {
            // sneakyThrow itself throws, so this throw is only there for the compiler; a malformed
            // adJson surfaces as an unchecked JSONException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
