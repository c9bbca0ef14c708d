/*
 * Base for ad commands sent under the bridge command name ima with a JSON payload, holding the raw
 * ad JSON that subclasses reshape in payload().
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdEventCommand extends BridgeCommand {
    public final String adJson;

    public AdEventCommand(String adJson) {
        // Mask 60 is 4+8+16+32, so every optional string, long, double and boolean value is null
        // and only payload() carries data.
        super("ima", JsonPayloadType.INSTANCE, null, null, null, null, 60);
        this.adJson = adJson;
    }

    /**
     * Builds an object holding only the event key; a null event makes put remove the key, giving
     * {}.
     */
    public static String buildEvent(String event) {
        try {
            JSONObject json = new JSONObject();
            json.put("event", event);
            String result = String.valueOf(json);
            return result;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
