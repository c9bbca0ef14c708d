/*
 * Carries an HTTP status code and message for a failed request; -1 marks an unknown code.
 */
package com.cyratra.android.plus.core;

public class HttpError {

    private static final int NO_CODE = -1;

    public int mCode;
    public String mMessage;

    public HttpError(int code, String message) {
        this.mCode = code;
        this.mMessage = message;
    }

    public HttpError(String message) {
        this(NO_CODE, message);
    }

    @Override
    public String toString() {
        // HttpError("timeout") renders as "Http error! Code (NA), HttpResponse message: timeout."
        Object pCode = mCode == NO_CODE ? "NA" : mCode;
        String pMessage = mMessage == null ? "" : mMessage;
        return String.format("Http error! Code (%s), HttpResponse message: %s.", pCode, pMessage);
    }

}
