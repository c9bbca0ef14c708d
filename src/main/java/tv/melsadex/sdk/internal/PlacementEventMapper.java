/*
 * Translates internal placement events into the public delegate call, turning the event's JSON
 * payload into a map of parameters. Fill, no fill, timeout and error payloads are copied and given
 * one extra key, which overwrites any same-named key sent by the page. A height change keeps only
 * the height, and any other event passes its payload through as a map. The delegate is called only
 * when both a delegate and a public event name exist.
 */
package tv.melsadex.sdk.internal;

import kotlin.text.StringsKt;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement;
import tv.melsadex.sdk.loader.AdLoaderError;

import kotlin.collections.MapsKt;

public abstract class PlacementEventMapper {
    /**
     * Copies every key into an insertion-ordered map in the order json.keys() yields them; null
     * input gives null, and nested JSON objects and arrays stay as JSON values.
     */
    public static final LinkedHashMap<String, Object> toMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static void dispatchPlacementEvent(
            PlacementEvent event,
            MelsadexAdPlacement placement,
            MelsadexAdPlacementEventsDelegate placementDelegate,
            JSONObject data) {

        Map<String, Object> params = MapsKt.emptyMap();
        Map<String, Object> result = null;

        switch (event) {
            // E.g. {"slot":1} becomes {slot=1, isFillEvent=true}; null or empty data gives an
            // immutable single-entry map instead of a LinkedHashMap.
            case FILL: {
                params = toMap(data);
                if (params == null) {
                    params = MapsKt.emptyMap();
                }
                Boolean isFillEvent = Boolean.TRUE;
                if (params.isEmpty()) {
                    result = Collections.<String, Object>singletonMap("isFillEvent", isFillEvent);
                } else {
                    LinkedHashMap<String, Object> merged = new LinkedHashMap<>(params);
                    merged.put("isFillEvent", isFillEvent);
                    result = merged;
                }
                break;
            }
            // The reason is whatever AdLoaderError.getNOT_FILLED() returns, replacing any reason
            // the page sent; timeout below works the same with getTIMEOUT().
            case NO_FILL: {
                params = toMap(data);
                if (params == null) {
                    params = MapsKt.emptyMap();
                }
                String reason = AdLoaderError.INSTANCE.getNOT_FILLED();
                if (params.isEmpty()) {
                    result = Collections.<String, Object>singletonMap("reason", reason);
                } else {
                    LinkedHashMap<String, Object> merged = new LinkedHashMap<>(params);
                    merged.put("reason", reason);
                    result = merged;
                }
                break;
            }
            case TIMEOUT: {
                params = toMap(data);
                if (params == null) {
                    params = MapsKt.emptyMap();
                }
                String reason = AdLoaderError.INSTANCE.getTIMEOUT();
                if (params.isEmpty()) {
                    result = Collections.<String, Object>singletonMap("reason", reason);
                } else {
                    LinkedHashMap<String, Object> merged = new LinkedHashMap<>(params);
                    merged.put("reason", reason);
                    result = merged;
                }
                break;
            }
            case ERROR: {
                // optString yields an empty string for a missing key, which counts as blank, so a
                // missing, empty or whitespace-only message becomes "Unknown error"; e.g.
                // {"message":"x"} maps to {message=x, reason=x}.
                String errorMessage = "Unknown error";
                if (data != null) {
                    String msg = data.optString("message");
                    if (msg != null) {
                        if (!StringsKt.isBlank(msg)) {
                            errorMessage = msg;
                        } else {
                            errorMessage = "Unknown error";
                        }
                    }
                }
                params = toMap(data);
                if (params == null) {
                    params = MapsKt.emptyMap();
                }
                if (params.isEmpty()) {
                    result = Collections.<String, Object>singletonMap("reason", errorMessage);
                } else {
                    LinkedHashMap<String, Object> merged = new LinkedHashMap<>(params);
                    merged.put("reason", errorMessage);
                    result = merged;
                }
                break;
            }
            // Only the height is sent, 0 when the key is missing; null data leaves result null.
            case HEIGHT_CHANGED:
                if (data != null) {
                    int height = data.optInt("height");
                    result = Collections.<String, Object>singletonMap("height", height);
                }
                break;
            // Null data gives the delegate a null map.
            default:
                result = toMap(data);
                break;
        }

        // Events without a public name are dropped without notice.
        MelsadexAdPlacementEventName placementEventName = event.eventName;
        if (placementEventName != null && placementDelegate != null) {
            placementDelegate.onPlacementEvent(placement, placementEventName, result);
        }
    }
}
