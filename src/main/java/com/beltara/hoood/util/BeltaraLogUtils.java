/*
 * Filters the SDK's log calls by priority before passing them to android.util.Log. Each level's
 * Log constant (DEBUG 3, INFO 4, WARN 5, ERROR 6) is compared with the shared threshold
 * BeltaraUtils.logLevel. The overloads with a tag log under the caller's tag. The ones without a
 * tag use "Beltara" and turn a null message into the text "null" through String.valueOf.
 */
package com.beltara.hoood.util;

import android.util.Log;

/**
 * The SDK's log. A message is written when its priority is at least {@link BeltaraUtils#logLevel}.
 */
public class BeltaraLogUtils {

    private static final String TAG = "Beltara";

    private BeltaraLogUtils() {
    }

    private static boolean isLoggable(final int priority) {
        // e.g. with logLevel at Log.WARN (5), d and i are dropped while w and e pass; any
        // threshold above ERROR silences every method here.
        return priority >= BeltaraUtils.logLevel;
    }

    public static void d(final String tag, final String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void i(final String tag, final String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public static void w(final String tag, final String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void e(final String tag, final String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void e(final String tag, final String message, final Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    public static void d(final String message) {
        d(TAG, String.valueOf(message));
    }

    public static void i(final String message) {
        i(TAG, String.valueOf(message));
    }

    public static void w(final String message) {
        w(TAG, String.valueOf(message));
    }

    public static void e(final String message) {
        e(TAG, String.valueOf(message));
    }
}
