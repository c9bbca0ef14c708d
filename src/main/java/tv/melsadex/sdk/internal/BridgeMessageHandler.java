/*
 * Receives each message that page JavaScript posts over the bridge and routes it to the owning
 * BannerWidget. A numeric "height" is applied on the main thread through HeightUpdateTask. The
 * whole parsed object then goes to the widget's handleMessage. Text that is not valid JSON is
 * reported through the widget's error reporter instead.
 */
package tv.melsadex.sdk.internal;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import unnamed.HeightUpdateTask;

public final class BridgeMessageHandler implements BridgeCallback {

    public final BannerWidget owner;

    public BridgeMessageHandler(BannerWidget owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        BannerWidget widget = owner;
        try {
            JSONObject json = new JSONObject(message);
            if (json.has("height")) {
                Float height = StringsKt.toFloatOrNull(json.optString("height", ""));
                if (height != null) {
                    float heightValue = height;
                    widget.getMainHandler().post(new HeightUpdateTask(widget, heightValue));
                }
            }
            widget.handleMessage(json);
        } catch (JSONException e) {
            String errorMsg = "Bridge: JSON parse error - " + e.getMessage();
            ((OutbrainErrorReporter) widget.getErrorReporter()).reportError(errorMsg);
        }
    }
}
