/*
 * Keeps a kind code and one untyped value slot whose meaning depends on the kind: a set of
 * subscribers, a receiver type, an error-or-success result, or a queue. Most instance methods are
 * open stubs that throw AbstractMethodError, so a subclass overrides only those its kind needs.
 * The concrete methods cast value without checking, so each one works only when value holds the
 * type that method expects. setSubscribed calls the onFirstSubscriber and onLastUnsubscribed hooks
 * when the set becomes non-empty or empty. The companion holds protobuf wire-size helpers that
 * delegate to CodedOutputStream, plus a helper that throws @NotNull violation errors.
 */
package unnamed

import android.content.Context
import com.google.protobuf.ByteString
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * value is a public mutable field, and nothing keeps it in step with kind after construction, so
 * code that changes kind-specific state must store a value of the type the kind's methods cast to.
 */
abstract class CodedStateBase(
    @JvmField
    val kind: Int,
    @JvmField
    var value: Any?
) {
    /**
     * initialValueOf picks the starting value for the kind. Any kind other than 19, 10 or 13
     * starts with an empty ArrayDeque.
     */
    constructor(kind: Int) : this(kind, initialValueOf(kind))

    /**
     * The Boolean is ignored; it only picks this overload, which starts value as null for any kind
     * instead of the value initialValueOf would give.
     */
    constructor(kind: Int, unused: Boolean) : this(kind, null)

    /**
     * Fixes kind at 1 and stores the receiver type as value; a null argument throws
     * IllegalArgumentException that names parameter receiverType and constructor <init>.
     */
    constructor(receiverType: kotlin.reflect.jvm.internal.impl.types.KotlinType?) : this(1, receiverType ?: throwReceiverTypeNull(0))

    /**
     * The default does nothing and isReady returns true, so subclasses need not override either
     * one.
     */
    open fun closeSource() {
    }

    open fun isReady(): Boolean {
        return true
    }

    /**
     * value must be a MutableSet, such as the identity set that kind 10 starts with. The size is
     * read before the change, so each hook fires only on a real change: adding to an empty set
     * calls onFirstSubscriber, and removing the only element calls onLastUnsubscribed. Adding an
     * element already present gives size 1 and no hook. Removing an absent element makes remove
     * return false, so no hook fires.
     */
    open fun setSubscribed(o: Any?, z: Boolean) {
        val set = value as MutableSet<Any?>
        val size = set.size
        if (z) {
            set.add(o)
            if (size == 0) {
                onFirstSubscriber()
                return
            }
        } else if (set.remove(o) && size == 1) {
            onLastUnsubscribed()
        }
    }

    /**
     * A null value throws IllegalStateException saying that getType must not return null. A
     * non-null value that is not a KotlinType throws ClassCastException.
     */
    open fun getType(): kotlin.reflect.jvm.internal.impl.types.KotlinType {
        return (value as kotlin.reflect.jvm.internal.impl.types.KotlinType?) ?: throwReceiverTypeNull(1)
    }

    /**
     * Remaining capacity must be exactly zero: a positive value reports "Did not write as much", a
     * negative one reports "Wrote more", and zero returns with nothing reported.
     */
    open fun verifyBytesWritten() {
        if (getCapacityRemaining() <= 0) {
            if (getCapacityRemaining() >= 0) {
                return
            }
            Failures.illegalState("Wrote more data than expected.")
            return
        }
        Failures.illegalState("Did not write as much data as expected.")
    }

    /**
     * Same check as verifyBytesWritten, but it uses getRemainingBytes in place of
     * getCapacityRemaining.
     */
    open fun verifyBytesWrittenCount() {
        if (getRemainingBytes() <= 0) {
            if (getRemainingBytes() >= 0) {
                return
            }
            Failures.illegalState("Wrote more data than expected.")
            return
        }
        Failures.illegalState("Did not write as much data as expected.")
    }

    /**
     * From here on, each base method throws AbstractMethodError, so a subclass must override every
     * one its callers use.
     */
    open fun createValue(): Any = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeRawBytesRange(offset: Int, length: Int, bytes: ByteArray) { throw AbstractMethodError() }

    open fun setPosition(position: Long) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeTagField(fieldNumber: Int, wireType: Int) { throw AbstractMethodError() }

    open fun getBytesRemaining(): Long = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeInt32Field(fieldNumber: Int, value: Int) { throw AbstractMethodError() }

    open fun getPositionInWindow(): Int = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeUInt32Field(fieldNumber: Int, value: Int) { throw AbstractMethodError() }

    open fun getPosition(): Int = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeFixed32Field(fieldNumber: Int, value: Int) { throw AbstractMethodError() }

    open fun getCurrentWindowIndex(): Int = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeUInt64Field(fieldNumber: Int, value: Long) { throw AbstractMethodError() }

    open fun getWriteIndex(): Int = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeFixed64Field(fieldNumber: Int, value: Long) { throw AbstractMethodError() }

    open fun getTotalBytesWritten(): Long = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeBoolField(fieldNumber: Int, value: Boolean) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeStringField(fieldNumber: Int, value: String) { throw AbstractMethodError() }

    open fun updatePeriodState() { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeMessage(number: Int, value: ByteString) { throw AbstractMethodError() }

    open fun resetPlaybackPosition() { throw AbstractMethodError() }

    open fun getBufferedPercentage(): Int = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeBlobNoTag(value: ByteString) { throw AbstractMethodError() }

    open fun getBufferPosition(): Long = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeByteArrayField(fieldNumber: Int, value: ByteArray) { throw AbstractMethodError() }

    open fun onFirstSubscriber() { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeByteValue(value: Byte) { throw AbstractMethodError() }

    open fun onLastUnsubscribed() { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeInt32Value(value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeUInt32Value(value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeFixed32Value(value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeUInt64Value(value: Long) { throw AbstractMethodError() }

    open fun seekTo(position: Long) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeFixed64Value(value: Long) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeStringValue(value: String) { throw AbstractMethodError() }

    open fun isSeekable(): Boolean = throw AbstractMethodError()

    open fun getRemainingBytes(): Int = throw AbstractMethodError()

    open fun writeUnknownFields(value: TimestampHolder) { throw AbstractMethodError() }

    open fun getCapacityRemaining(): Int = throw AbstractMethodError()

    @Throws(IOException::class)
    open fun writeRawByte(value: Byte) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeBool(fieldNumber: Int, value: Boolean) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeByteArray(fieldNumber: Int, value: ByteArray) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeBytes(fieldNumber: Int, value: ByteString) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeBytesNoTag(value: ByteString) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeTag(fieldNumber: Int, wireType: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeInt32NoTag(value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeUInt64(fieldNumber: Int, value: Long) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeUInt64NoTag(value: Long) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeInt32(fieldNumber: Int, value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeUInt32NoTag(value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeRawBytes(offset: Int, length: Int, bytes: ByteArray) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeMessageNoTag(value: com.google.protobuf.AbstractMessageLite<*, *>) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeString(fieldNumber: Int, value: String) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeStringNoTag(value: String) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeUInt32(fieldNumber: Int, value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeFixed32(fieldNumber: Int, value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeFixed32NoTag(value: Int) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeFixed64(fieldNumber: Int, value: Long) { throw AbstractMethodError() }

    @Throws(IOException::class)
    open fun writeFixed64NoTag(value: Long) { throw AbstractMethodError() }

    /**
     * Only kind 13 reads value as a Throwable, for example "Foo(SUCCESS)" when it is null or
     * "Foo(java.io.IOException: x)" otherwise; other kinds fall back to the default
     * Object.toString.
     */
    override fun toString(): String {
        return when (this.kind) {
            13 -> {
                val error = value as Throwable?
                if (error == null) {
                    javaClass.simpleName + "(SUCCESS)"
                } else {
                    val sb = StringBuilder(javaClass.simpleName)
                    sb.append('(').append(error).append(')')
                    sb.toString()
                }
            }
            else -> super.toString()
        }
    }

    companion object {
        /**
         * The mapping is: 19 gets a concurrent cache, 10 an identity-based set, 13 null (success),
         * and every other kind a deque.
         */
        private fun initialValueOf(kind: Int): Any? = when (kind) {
            19 -> ConcurrentHashMap<Any, Any>()
            10 -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            13 -> null
            else -> {
                // 20 is only the starting capacity; the deque grows as needed.
                ArrayDeque<Any>(20)
            }
        }

        @JvmStatic
        fun varintSizeLong(l: Long): Int {
            return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(l)
        }

        @JvmStatic
        fun throwReceiverTypeNull(i: Int): Nothing {
            val format =
                if (i == 1 || i == 2) "@NotNull method %s.%s must not return null" else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            val args =
                arrayOfNulls<Any>(if (i == 1 || i == 2) 2 else 3)
            if (i == 1 || i == 2) {
                args[0] =
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            } else {
                args[0] = "receiverType"
            }
            if (i != 1) {
                if (i != 2) {
                    args[1] =
                        "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (i != 1 && i != 2) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)

            throw if (i == 1 || i == 2) IllegalStateException(message) else IllegalArgumentException(message)
        }

        @JvmStatic
        fun computeBytesSize(i: Int, string: ByteString): Int {
            val computeTagSize = CodedStateBase.computeTagSize(i)
            val size = string.size()
            return CodedStateBase.computeRawVarint32Size(size) + size + computeTagSize
        }

        @JvmStatic
        fun computeSInt32Size(i: Int): Int {
            // Zigzag encoding keeps small negative numbers short: -64 maps to 127 (1 byte), 64
            // maps to 128 (2 bytes), and Int.MIN_VALUE maps to -1 (5 bytes).
            return computeRawVarint32Size((i shr 31) xor (i shl 1))
        }

        @JvmStatic
        fun computeSInt64Size(l: Long): Int {
            // Same zigzag mapping over 64 bits, so -1 maps to 1 and takes 1 byte.
            return varintSizeLong((l shr 63) xor (l shl 1))
        }

        @JvmStatic
        fun computeTagSize(i: Int): Int {
            // The wire-type bits are left at zero, which doesn't change the varint length. Field
            // 15 gives 120 (1 byte) and field 16 gives 128 (2 bytes).
            return computeRawVarint32Size(i shl 3)
        }

        @JvmStatic
        fun computeRawVarint32Size(i: Int): Int {
            // The input is read as unsigned, so any negative int takes 5 bytes.
            return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(i)
        }
    }
}
