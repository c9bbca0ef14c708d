/*
 * Sends an impression event that nests the parsed ad JSON under ad, whereas the other ad commands
 * add event to the ad object itself.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImpressionCommand extends AdEventCommand {
    public ImpressionCommand(String str) {
        super(str);
    }

    @Override // com.dailymotion.player.android.sdk.webview.bridge.BridgeCommand
    public final String payload() {
        try {
            JSONObject json = new JSONObject();
            json.put("event", "impression");
            String str = this.adJson;
            // With null adJson the payload is just {"event":"impression"}; malformed adJson throws
            // JSONException, which is rethrown unchecked.
            if (str != null) {
                json.put("ad", new JSONObject(str));
            }
            return String.valueOf(json);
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
