/*
 * Holds the result of one HTTP call: status code, header fields and a body kept either as text or
 * as raw bytes, depending on which constructor builds it.
 */
package com.cyratra.androidinternal.api;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The basic HTTP response, inheriting all standard HTTP response elements plus minor adjustments to
 * fit into Taboola use case.
 *
 */
public class HttpResponse {

    public int mCode;
    public String mMessage;

    /**
     * Raw body for binary responses; stays null when the text constructor is used, just as
     * mMessage stays null for the byte constructor.
     */
    public byte[] mMessageAsBytes;

    public Map<String, List<String>> mHeaderFields;

    public HttpResponse(int code, String message, Map<String, List<String>> headerFields) {
        this(code, message, null, headerFields);
    }

    public HttpResponse(int code, byte[] messageAsBytes, Map<String, List<String>> headerFields){
        this(code, null, messageAsBytes, headerFields);
    }

    /**
     * Both shorter constructors delegate here, passing null for the body form they lack.
     */
    public HttpResponse(int code,
                        String message,
                        byte[] messageAsBytes,
                        Map<String, List<String>> headerFields){
        mCode = code;
        mMessage = message;
        mMessageAsBytes = messageAsBytes;
        mHeaderFields = headerFields;
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "mCode=" + mCode +
                ", mMessage='" + mMessage + '\'' +
                ", mMessageAsBytes=" + Arrays.toString(mMessageAsBytes) +
                ", mHeaderFields=" + mHeaderFields +
                '}';
    }
}
