package unnamed

import java.security.GeneralSecurityException

/**
 * Throw helpers of the key-management and crypto code. The one-message members report a
 * rejected key, parameter or build step (GeneralSecurityException); the (value, prefix) members
 * report a bad argument (IllegalArgumentException with prefix + value); the (message, cause)
 * members wrap a failure that should not happen. Every member always throws.
 */
object Logs {

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun fail(message: String?): Nothing = throw GeneralSecurityException(message)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun error(message: String?): Nothing = throw GeneralSecurityException(message)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun invalid(message: String?): Nothing = throw GeneralSecurityException(message)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun report(message: String?): Nothing = throw GeneralSecurityException(message)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun reportMissing(message: String?): Nothing = throw GeneralSecurityException(message)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun warn(message: String?): Nothing = throw GeneralSecurityException(message)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun log(message: String?): Nothing = throw GeneralSecurityException(message)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun logError(message: String?): Nothing = throw GeneralSecurityException(message)

    /** A failure that should not happen: IllegalStateException with the message and cause. */
    @JvmStatic
    fun error(message: String?, cause: Throwable?): Nothing = throw IllegalStateException(message, cause)

    /** RuntimeException with the message and cause. */
    @JvmStatic
    fun log(message: String?, cause: Throwable?): Nothing = throw RuntimeException(message, cause)

    /** RuntimeException with the message and cause. */
    @JvmStatic
    fun logError(message: String?, cause: Throwable?): Nothing = throw RuntimeException(message, cause)

    @JvmStatic
    fun fail(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic
    fun error(value: String?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic
    fun warn(value: String?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic
    fun logError(value: String?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic
    fun failWith(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic
    fun failWithValue(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic
    fun reportWithValue(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic
    fun illegalArgument(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)
}
