/*
 * Turns a Throwable into an uncaught-exception event. The constructor reads the message and
 * processed stack trace at once, and getJsonBody adds both to the common fields from the base
 * class. Any failure while building, including a NameNotFoundException or JSONException from the
 * base class, is logged and replaced by an empty JSON object, so the caller never receives a
 * partial report.
 */
package com.cyratra.androidinternal.global_components.network.requests.kusto;

import android.content.Context;

import com.cyratra.androidinternal.utils.JSONUtils;
import com.cyratra.androidinternal.utils.Logger;

import org.json.JSONObject;

public class GlobalExceptionKustoReport extends KustoRequest {
    private static final String TAG = "GlobalExceptionReport";
    private static final String EXCEPTION_MESSAGE = "exceptionMessage";
    private static final String EXCEPTION_STACK_TRACE = "exceptionStackTrace";
    private static final String UNCAUGHT_EXCEPTION_EVENT = "UncaughtException";

    private final String mMessage;
    private final String mStackTrace;

    /**
     * The throwable must not be null, because getMessage on it would throw NullPointerException.
     */
    public GlobalExceptionKustoReport(Context context, Throwable throwable) {
        super(context);

        // A Throwable may carry no message, so this can be null and is passed through
        // getJsonNullIfNeeded later.
        mMessage = throwable.getMessage();
        mStackTrace = ExceptionStackTraceUtil.getProcessedStackTrace(throwable);
    }

    @Override public String getEventType() {
        return UNCAUGHT_EXCEPTION_EVENT;
    }

    @Override public JSONObject getJsonBody() {
        try {
            JSONObject jsonBody = super.getJsonBody();
            jsonBody.put(EXCEPTION_MESSAGE, JSONUtils.getJsonNullIfNeeded(mMessage));
            jsonBody.put(EXCEPTION_STACK_TRACE, JSONUtils.getJsonNullIfNeeded(mStackTrace));
            return jsonBody;
        } catch (Exception e) {
            Logger.e(TAG, "GlobalExceptionReport | getJsonBody | Failed to extract Json from object.");
            return new JSONObject();
        }
    }

    @Override public String getTag() {
        return TAG;
    }
}
