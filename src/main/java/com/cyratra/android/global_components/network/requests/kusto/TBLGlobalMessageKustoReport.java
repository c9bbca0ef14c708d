/*
 * Builds a Kusto report whose JSON body is the common body of KustoRequest plus a "message" field,
 * under its own event type and log tag. The message is fixed at construction, and getJsonBody adds
 * it to a fresh base body on each call.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.global_components.network.requests.kusto.KustoRequest;
import com.cyratra.androidinternal.utils.JSONUtils;
import com.cyratra.androidinternal.utils.Logger;

import org.json.JSONObject;

/**
 * Kusto report that carries one free-text message on top of the common device and app fields.
 */
public class TBLGlobalMessageKustoReport extends KustoRequest {

    private static final String TAG = "TBLGlobalMessageKustoReport";
    private static final String EVENT_TYPE = "GlobalMessageReport";
    private static final String MESSAGE = "message";

    private final String mMessage;

    public TBLGlobalMessageKustoReport(String message) {
        super(TaboolaContextManager.getInstance().getApplicationContext());
        mMessage = message;
    }

    @Override public String getEventType() {
        return EVENT_TYPE;
    }

    @Override public String getTag() {
        return TAG;
    }

    @Override public JSONObject getJsonBody() {
        try {
            JSONObject jsonBody = super.getJsonBody();
            jsonBody.put(MESSAGE, JSONUtils.getJsonNullIfNeeded(mMessage));
            return jsonBody;
        } catch (Exception e) {
            Logger.e(TAG, "getJsonBody | Failed to build the report: " + e.getMessage());
            return new JSONObject();
        }
    }
}
