/*
 * Wraps each android.util.Log level so that any call whose tag or message is null or empty is
 * silently dropped instead of reaching Log.
 */
package es.telvaro.uealtavoz.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String message) {
        // TextUtils.isEmpty treats null and "" alike, so both skip the log call.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            Log.e(tag, message);
    }

    public static void verbose(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            Log.v(tag, message);
    }
}
