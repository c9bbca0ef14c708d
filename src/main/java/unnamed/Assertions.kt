package unnamed

import com.google.gson.JsonSyntaxException
import java.io.IOException

/**
 * Shared assertion and throw helpers. Every member except checkArgument and checkState always
 * throws, so Kotlin callers may use one where a value is expected. The branch helpers (fail(),
 * unreachable() and the like) mark the end of an exhaustive `when` and throw
 * NoWhenBranchMatchedException, as Kotlin does there.
 */
object Assertions {

    /** A `when` that matched no branch. */
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun reportUnreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun failNoBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwUnreachable(): Nothing = throw NoWhenBranchMatchedException()

    /** A failed hard assertion: AssertionError with "hardAssert failed: " and the message. */
    @JvmStatic
    fun fail(message: String?): Nothing = throw AssertionError("hardAssert failed: $message")

    /**
     * A number that does not fit the target type: JsonSyntaxException with prefix, value, middle
     * and path joined. [sizeHint] is only the expected message length.
     */
    @JvmStatic
    fun fail(sizeHint: Int, prefix: String, value: Any?, middle: String, path: String?): Nothing =
        throw JsonSyntaxException(StringBuilder(sizeHint).append(prefix).append(value).append(middle).append(path).toString())

    @JvmStatic
    fun lossyConversion(sizeHint: Int, prefix: String, value: Any?, middle: String, path: String?): Nothing =
        fail(sizeHint, prefix, value, middle, path)

    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun throwAssertionError(): Nothing = throw AssertionError()

    /** AssertionError with the message followed by the owner's description. */
    @JvmStatic
    fun throwAssertion(owner: Any?, message: String): Nothing = throw AssertionError(message + owner)

    /** UnsupportedOperationException with prefix + value. */
    @JvmStatic
    fun failWith(value: Any?, prefix: String): Nothing = throw UnsupportedOperationException(prefix + value)

    /** UnsupportedOperationException with prefix + value. */
    @JvmStatic
    fun unsupported(value: Any?, prefix: String): Nothing = throw UnsupportedOperationException(prefix + value)

    /** IllegalArgumentException with the five parts joined in order. */
    @JvmStatic
    fun illegalArgument(first: String, seconds: Long, second: String, nanos: Int, third: String): Nothing =
        throw IllegalArgumentException(first + seconds + second + nanos + third)

    /** A failed remote call: IOException with the message and its cause. */
    @JvmStatic
    fun report(message: String?, cause: Throwable?): Nothing = throw IOException(message, cause)

    /** IllegalArgumentException when [expression] is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    /** IllegalStateException when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }
}
