package com.cyratra.androidinternal.api;

/**
 * The basic HTTP error, inheriting all standard HTTP error elements plus minor adjustments to fit
 * into Taboola use case.
 */
public class HttpError {

    private static final int NO_CODE = -1;

    public int mCode;
    public String mMessage;

    public HttpError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public HttpError(String message) {
        this(NO_CODE, message);
    }

    @Override
    public String toString() {
        // A code of -1 means no HTTP status is known; it prints as "NA", and a null message prints
        // as empty text.
        Object code = mCode == NO_CODE ? "NA" : mCode;
        String msg = mMessage != null ? mMessage : "";
        return String.format("Http error! Code (%s), HttpResponse message: %s.", code, msg);
    }


}
