package unnamed

import android.util.Log

/**
 * State-check failures and a plain log line. Every member but [log] always throws
 * IllegalStateException, so Kotlin callers may use it where a value is expected.
 */
object Logger7 {

    private const val TAG = "Logger7"

    /** Like Kotlin's error(): IllegalStateException with the message. */
    @JvmStatic
    fun error(message: String?): Nothing = throw IllegalStateException(message)

    /** A failed check: IllegalStateException with the message. */
    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalStateException(message)

    /** A call made in the wrong state: IllegalStateException with the message. */
    @JvmStatic
    fun throwIllegalState(message: String?): Nothing = throw IllegalStateException(message)

    /** Writes the message to the error log; the caller goes on. */
    @JvmStatic
    fun log(message: String?) {
        Log.e(TAG, message ?: "null")
    }
}
