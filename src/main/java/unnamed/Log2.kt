package unnamed

import java.io.IOException
import java.util.zip.ZipException

/**
 * Throw helpers shared under one shrunk name. Every member always throws, so Kotlin callers may
 * use it where a value is expected.
 */
object Log2 {

    /** A failed argument check: IllegalArgumentException without a message. */
    @JvmStatic
    fun fail(): Nothing = throw IllegalArgumentException()

    /** A failed check with its reason: IllegalStateException. */
    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalStateException(message)

    /** IllegalStateException without a message. */
    @JvmStatic
    fun illegalState(): Nothing = throw IllegalStateException()

    /** Same as illegalState. */
    @JvmStatic
    fun throwIllegalState(): Nothing = throw IllegalStateException()

    /** An empty collection or sequence asked for an element: NoSuchElementException. */
    @JvmStatic
    fun reportNoElement(message: String?): Nothing = throw NoSuchElementException(message)

    /** Same as reportNoElement. */
    @JvmStatic
    fun noSuchElement(message: String?): Nothing = throw NoSuchElementException(message)

    /** Same as reportNoElement. */
    @JvmStatic
    fun warn(message: String?): Nothing = throw NoSuchElementException(message)

    /** An operation this object does not support. */
    @JvmStatic
    fun unsupported(): Nothing = throw UnsupportedOperationException()

    /** Same as unsupported. */
    @JvmStatic
    fun logUnsupported(): Nothing = throw UnsupportedOperationException()

    /** A read or connection failure: IOException with the message. */
    @JvmStatic
    fun ioError(message: String?): Nothing = throw IOException(message)

    /** Same as ioError. */
    @JvmStatic
    fun logError(message: String?): Nothing = throw IOException(message)

    /** Same as ioError. */
    @JvmStatic
    fun report(message: String?): Nothing = throw IOException(message)

    /** An IOException without a message. */
    @JvmStatic
    fun logError(): Nothing = throw IOException()

    /** A malformed zip entry: ZipException with the message. */
    @JvmStatic
    fun error(message: String?): Nothing = throw ZipException(message)

    /** More bytes than the buffer holds: IllegalArgumentException. */
    @JvmStatic
    fun throwOverflow(): Nothing = throw IllegalArgumentException()

    /** Arguments that do not fit together: IllegalArgumentException. */
    @JvmStatic
    fun reportInvalidArguments(): Nothing = throw IllegalArgumentException()

    /** A value no case handles: IllegalArgumentException. */
    @JvmStatic
    fun unreachable(): Nothing = throw IllegalArgumentException()

    /**
     * An invalid value: IllegalArgumentException with prefix, the value and the closing character
     * (given as its code, e.g. 93 for ']').
     */
    @JvmStatic
    fun throwInvalid(closing: Int, value: Any?, prefix: String): Nothing =
        throw IllegalArgumentException(prefix + value + closing.toChar())
}
