package unnamed;

import android.util.Log;

/**
 * Log helpers of the recommendation widgets: each line goes to the Android log under the caller's
 * tag, at the level the method names.
 */
public class Logger4 {

    public Logger4() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * An exception caught while handling a response: the message and the stack trace.
     */
    public static void exception(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
