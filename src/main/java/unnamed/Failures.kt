package unnamed

/**
 * Shared throw helpers. Each one always throws, so Kotlin callers may use it where a value is
 * expected; the message is the given text, or the prefix followed by the value.
 */
object Failures {

    /** A failed requirement: IllegalArgumentException with the message. */
    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalArgumentException(message)

    /** A failed requirement about [value]: IllegalArgumentException with prefix + value. */
    @JvmStatic
    fun fail(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    /** A failed state check: IllegalStateException with the message. */
    @JvmStatic
    fun illegalState(message: String?): Nothing = throw IllegalStateException(message)

    /** A failed state check about [value]: IllegalStateException with prefix + value. */
    @JvmStatic
    fun illegalState(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)

    /** An illegal argument: IllegalArgumentException with the message. */
    @JvmStatic
    fun illegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    /** An illegal argument [value]: IllegalArgumentException with prefix + value. */
    @JvmStatic
    fun illegalArgument(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    /** Like Kotlin's error(): IllegalStateException with the message. */
    @JvmStatic
    fun error(message: String?): Nothing = throw IllegalStateException(message)

    /** A broken invariant: IllegalStateException with the message. */
    @JvmStatic
    fun raise(message: String?): Nothing = throw IllegalStateException(message)

    /** A broken invariant about [value]: IllegalStateException with prefix + value. */
    @JvmStatic
    fun raise(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)

    /** An unknown enum [value]: IllegalStateException with prefix + value. */
    @JvmStatic
    fun throwWithValue(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)

    /** A null where none is allowed: NullPointerException with the message. */
    @JvmStatic
    fun throwNullPointer(message: String?): Nothing = throw NullPointerException(message)

    /** IllegalStateException without a message. */
    @JvmStatic
    fun throwIllegalStateEmpty(): Nothing = throw IllegalStateException()

    /** A branch that no known case reaches. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    /** A buffer that has no memory address. */
    @JvmStatic
    fun noAddress(): Nothing = throw UnsupportedOperationException()

    /** Rethrows [e] as it is, checked or not. */
    @JvmStatic
    fun rethrow(e: Throwable): Nothing = throw e
}
