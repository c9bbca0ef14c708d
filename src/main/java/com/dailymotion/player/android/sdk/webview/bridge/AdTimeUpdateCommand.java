/*
 * Turns an ad JSON string into an ad_timeupdate bridge message by parsing it and adding an event
 * key.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdTimeUpdateCommand extends AdEventCommand {
    public AdTimeUpdateCommand(String str) {
        super(str);
    }

    @Override // com.dailymotion.player.android.sdk.webview.bridge.BridgeCommand
    public final String payload() {
        try {
            JSONObject json = new JSONObject(this.adJson);
            // Any event key already in adJson is overwritten with ad_timeupdate.
            json.put("event", "ad_timeupdate");
            return String.valueOf(json);
        } catch (JSONException e) {
            // sneakyThrow never returns; malformed adJson surfaces as an unchecked JSONException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
