package unnamed

/**
 * Throw helpers shared under one shrunk name. Every member always throws, so Kotlin callers may
 * use it where a value is expected.
 */
object Errors {

    /** A broken invariant with its reason: IllegalStateException. */
    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalStateException(message)

    /** A failure that cannot happen in a correct program (e.g. lost access): AssertionError. */
    @JvmStatic
    fun fail(cause: Throwable): Nothing = throw AssertionError(cause)

    @JvmStatic
    fun illegalState(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun unexpectedState(): Nothing = throw IllegalStateException()

    @JvmStatic
    fun illegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    /** A when branch that no known case reaches. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    /** Same as unreachable. */
    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()

    /** Rethrows an unchecked cause as it is; wraps a checked one in RuntimeException. */
    @JvmStatic
    fun propagate(cause: Throwable): Nothing {
        if (cause is RuntimeException) throw cause
        if (cause is Error) throw cause
        throw RuntimeException(cause)
    }

    /**
     * After the caller has logged it: rethrows an unchecked cause as it is; a checked one becomes
     * an AssertionError.
     */
    @JvmStatic
    fun log(cause: Throwable): Nothing {
        if (cause is RuntimeException) throw cause
        if (cause is Error) throw cause
        throw AssertionError(cause)
    }
}
