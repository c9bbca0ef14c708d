/*
 * Holds an HTTP response's status code, message and header fields as public mutable fields, with a
 * one-line summary for logs.
 */
package com.cyratra.android.plus.core;

import java.util.List;
import java.util.Map;

public class HttpResponse {
    public int mCode;
    public String mMessage;
    public Map<String, List<String>> mHeaderFields;

    public HttpResponse(int code, String message, Map<String, List<String>> headerFields) {
        mCode = code;
        mMessage = message;
        mHeaderFields = headerFields;
    }

    @Override
    public String toString() {
        // A null message prints as empty text, so the summary never shows "null".
        return "Http response code (" + mCode + "), HttpResponse message: " + (mMessage != null ? mMessage : "") + ".";
    }
}
