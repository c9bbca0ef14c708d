package com.cyratra.android.utils;

import com.cyratra.androidinternal.utils.Logger;

/**
 * The SDK's log front: every call goes to Logger, which filters by the log level and forwards
 * to the SDK monitor when one is attached.
 */
public class TBLLogger {

    public static void e(String tag, String message) {
        Logger.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (throwable == null) {
            Logger.e(tag, message);
        } else {
            Logger.e(tag, message, throwable);
        }
    }

    public static void w(String tag, String message) {
        Logger.w(tag, message);
    }

    public static void d(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void i(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void v(String tag, String message) {
        Logger.v(tag, message);
    }

}
