/*
 * BridgeParser implementation over org.json messages. It keeps no state, so one shared INSTANCE
 * serves every caller.
 */
package tv.melsadex.sdk.internal;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBuilderHelper;
import unnamed.StringUtils3;

public final class JsonBridgeParser implements BridgeParser {

    public static final JsonBridgeParser INSTANCE = new JsonBridgeParser();

    private JsonBridgeParser() {}

    /**
     * "url" and "type" must both be present, or getString throws JSONException. orgUrl is kept
     * only when type is "organic-rec" and "orgUrl" is present and not null. So
     * {"url":"u","type":"organic-rec","orgUrl":"o"} gives UrlResult(u, o), and any other type
     * gives UrlResult(u, null).
     */
    public final UrlResult parseUrlResult(JSONObject message) throws JSONException {
        String url = message.getString("url");
        String orgUrl = null;
        String type = message.getString("type");
        if (StringUtils3.equalsNullable(type, "organic-rec") && !message.isNull("orgUrl")) {
            orgUrl = message.getString("orgUrl");
        }
        return new UrlResult(Objects.requireNonNull(url), orgUrl);
    }

    public final String parseError(JSONObject message) {
        // optString returns "" when the key is absent, so a message without errorMsg yields
        // "Bridge: " alone.
        String errorMsg = message.optString("errorMsg");
        return StringBuilderHelper.concat("Bridge: ", errorMsg);
    }

    public final EventResult parseEvent(JSONObject message) {
        // optString returns "" rather than null for a missing key, so the length check is what
        // rejects a missing event. A missing or non-object payload becomes an empty object.
        String event = message.optString("event");
        if (event != null && event.length() != 0) {
            JSONObject payload = message.optJSONObject("payload");
            if (payload == null) {
                payload = new JSONObject();
            }
            return new EventResult(event, payload);
        }
        return null;
    }

    public final EventResult parseNamedEvent(JSONObject message) {
        // A missing or string-valued event returns null. "name" is removed from the caller's own
        // nested object, and the keys that remain become the data. An empty or missing name
        // becomes "event_name_missing".
        JSONObject event = message.optJSONObject("event");
        if (event == null) {
            return null;
        }
        String name = event.optString("name");
        if (name.length() == 0) {
            name = "event_name_missing";
        }
        event.remove("name");
        return new EventResult(name, event);
    }
}
