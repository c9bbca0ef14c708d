/*
 * Sends an ads configuration map as a JSON object under the command set-ads-config. The object is
 * built from the map's entries each time payload() runs.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetAdsConfigCommand extends BridgeCommand {
    public final Map adsConfig;

    public SetAdsConfigCommand(Map<String, ? extends Object> map) {
        super("set-ads-config", JsonPayloadType.INSTANCE, null, null, null, null, 60);
        this.adsConfig = map;
    }

    @Override // com.dailymotion.player.android.sdk.webview.bridge.BridgeCommand
    public final String payload() {
        try {
            JSONObject json = new JSONObject();
            // Keys must be Strings or the cast throws. A null key or a non-finite number makes put
            // throw JSONException, and a null value removes the key. An empty map gives {}.
            for (Map.Entry entry : (Set<Map.Entry>) this.adsConfig.entrySet()) {
                json.put((String) entry.getKey(), entry.getValue());
            }
            return String.valueOf(json);
        } catch (JSONException e) {
            // The JSONException propagates unchecked, so one bad entry aborts the whole payload.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
