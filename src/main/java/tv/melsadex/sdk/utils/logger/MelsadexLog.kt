/*
 * Each call compares the set level with the android.util.Log priority constants before it forwards
 * the message to Log.
 */
package tv.melsadex.sdk.utils.logger

import android.util.Log

/**
 * Log of the SDK. Messages below [level] are dropped; the default lets debug messages through.
 */
object MelsadexLog {
    /**
     * With level Log.WARN, d and i drop their messages while w and e still log them, since DEBUG
     * and INFO rank below WARN.
     */
    @JvmStatic
    var level: Int = Log.DEBUG

    @JvmStatic
    fun d(tag: String, message: String) {
        if (level <= Log.DEBUG) Log.d(tag, message)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        if (level <= Log.INFO) Log.i(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, message: String, throwable: Throwable? = null) {
        if (level <= Log.WARN) Log.w(tag, message, throwable)
    }

    @JvmStatic
    fun w(tag: String, throwable: Throwable) {
        if (level <= Log.WARN) Log.w(tag, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (level <= Log.ERROR) Log.e(tag, message, throwable)
    }
}
