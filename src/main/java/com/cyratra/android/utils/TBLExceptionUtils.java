package com.cyratra.android.utils;

public class TBLExceptionUtils {

    /**
     * The throwable's class and message, for log lines.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        String message = throwable.getMessage();
        return throwable.getClass().getSimpleName() + (message == null ? "" : ": " + message);
    }
}
