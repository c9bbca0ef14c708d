package tv.melsadex.sdk.internal;

import org.json.JSONObject;

/**
 * Receives the named events the feed widget's script reports, with their data (or null).
 */
public interface WidgetEventListener {
    void onWidgetEvent(String eventName, JSONObject additionalData);
}
