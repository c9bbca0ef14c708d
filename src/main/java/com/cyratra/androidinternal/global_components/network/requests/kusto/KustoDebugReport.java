/*
 * Builds a debug event from a caller-supplied string map. The base class supplies the common app
 * and device fields, then each entry with a non-empty key becomes its own top-level field. Entries
 * are put after the common fields, so a map key equal to a common key such as time replaces that
 * value. Any failure yields an empty object.
 */
package com.cyratra.androidinternal.global_components.network.requests.kusto;

import android.content.Context;

import com.cyratra.androidinternal.utils.JSONUtils;
import com.cyratra.androidinternal.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KustoDebugReport extends KustoRequest {

    private static final String TAG = "GlobalDebugEventReport";
    private static final String DEBUG_EVENT_REPORT = "DebugEventReport";

    private final HashMap<String, String> mDebugData;

    public KustoDebugReport(Context context, HashMap<String, String> debugData) {
        super(context);
        // The map is stored by reference, so changes the caller makes before getJsonBody runs
        // appear in the body.
        mDebugData = debugData;
    }

    @Override public String getEventType() {
        return DEBUG_EVENT_REPORT;
    }

    @Override public String getTag() {
        return TAG;
    }

    @Override public JSONObject getJsonBody() {
        try {
            JSONObject jsonBody = super.getJsonBody();
            if (mDebugData != null && !mDebugData.isEmpty()) {
                for (Map.Entry<String, String> entry : mDebugData.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Null or empty keys are skipped, while a null value is still passed through
                    // getJsonNullIfNeeded and its key is kept.
                    if (key != null && !key.isEmpty()) {
                        jsonBody.put(key, JSONUtils.getJsonNullIfNeeded(value));
                    }
                }
            }
            return jsonBody;
        } catch (Exception e){
            Logger.e(TAG,"KustoDebugReport | getJsonBody | Failed to extract Json from object.");
            return new JSONObject();
        }
    }
}
