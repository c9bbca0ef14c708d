package unnamed

import ads_mobile_sdk.ErrorReporting
import ads_mobile_sdk.FlagStore
import ads_mobile_sdk.SdkLogger
import android.content.Context
import com.google.protobuf.ByteString
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The type held in value depends on kind, and each method casts value to the type its kind uses.
 * Calling a method meant for another kind fails with ClassCastException.
 */
abstract class CodedStateBase(
    @JvmField
    val kind: Int,
    @JvmField
    var value: Any?
) : StateOwner, TypedReceiver, ExpressionEvaluator, Event2, ServiceScope, AdLifecycle, FlagLookup {
    /**
     * initialValueOf picks the starting value for the kind. Any kind other than 19, 10, 13 or 4
     * starts with an empty ArrayDeque.
     */
    constructor(kind: Int) : this(kind, initialValueOf(kind))

    /**
     * The Boolean only selects this overload. value starts as null whatever the kind.
     */
    constructor(kind: Int, unused: Boolean) : this(kind, null)

    /**
     * The delegated constructor stores the argument before this check runs, but a null argument
     * still fails construction.
     */
    constructor(measurement: MeasurementManager?) : this(20, measurement) {
        ArgChecks.notNull(measurement)
    }

    constructor(estimator: Event2?) : this(11, estimator) {
        AppUtils.requireNotNull(estimator, "estimatorHandle")
    }

    /**
     * A null argument throws IllegalArgumentException naming the 'annotations' parameter, before
     * any state is set.
     */
    constructor(annotations: Logcatter?) : this(2, annotations ?: throwAnnotationsNull(0))

    constructor(receiverType: DisplayHookManager?) : this(1, receiverType ?: throwReceiverTypeNull(0))

    constructor(bounded: Boolean, rippleAlpha: AlphaState) : this(12, RippleStateLayer(bounded, rippleAlpha))

    constructor(source: FlattenMapOverall) : this(6, MultiHolder(source))

    // Kind 19 keeps a concurrent cache; the stored value is created once per key.
    open fun getOrCreate(key: CacheKey, slots: SlotTable): Any? {
        val map = value as ConcurrentHashMap<Any, Any>
        val existing = map[key]
        if (existing != null) {
            return existing
        }
        // Two threads that miss the same key may both call createValue. Only the value that
        // putIfAbsent stores is kept, and the other is discarded.
        val created = createValue()
        val previous = map.putIfAbsent(key, created)
        // Only the thread whose value was stored clears the placeholder slots. A losing thread
        // returns the winner's value and leaves slots alone.
        if (previous == null) {
            val count = slots.count()
            for (index in 0 until count) {
                if (Markers.PLACEHOLDER.equals(slots.itemAt(index))) {
                    slots.resetAt(index)
                }
            }
            return created
        }
        return previous
    }

    open fun drawStateLayer(scope: CanvasScope, radius: Float, color: Long) {
        val stateLayer = value as RippleStateLayer
        val bounded = stateLayer.bounded
        // A NaN radius means the default end radius, computed from the size and the bounded flag.
        // Any other radius is converted to pixels.
        val targetRadius = if (radius.isNaN()) RippleRadius.endRadius(scope, bounded, scope.size()) else scope.toPx(radius)
        val alpha = (stateLayer.alpha.currentValue() as Number).toFloat()
        // An alpha of zero or less draws nothing.
        if (alpha > 0.0f) {
            val modulatedColor = ColorValues.withAlpha(alpha, color)
            if (bounded) {
                val width = Sizes.width(scope.size())
                val height = Sizes.height(scope.size())
                val drawContext = scope.drawContext()
                val previousSize = drawContext.size()
                // The save comes before the clip so that the restore below drops the clip. The
                // size read before drawing is then put back.
                drawContext.canvas().save()
                ((drawContext.transform as TransformHolder).context as CanvasContext).canvas()
                    .clipRect(0.0f, 0.0f, width, height, 1)
                CanvasScope.drawCircleDefault(scope, modulatedColor, targetRadius, 0L, 124)
                drawContext.canvas().restore()
                drawContext.setSize(previousSize)
                return
            }
            CanvasScope.drawCircleDefault(scope, modulatedColor, targetRadius, 0L, 124)
        }
    }

    override fun createRenderer(vq: TopicSubscriber): ViewDelegate {
        return CodecRenderer(1, value as FileCodec)
    }

    open fun closeSourceInternal() {
        val g = (value as MeasurementManager).scheduler
        MeasurementManager.checkInitialized(g)
        g.closeSourceInternal()
    }

    override fun getSettings(): SettingsClient {
        return (value as MeasurementManager).settings
    }

    override fun estimateSize(param: Any?): Int {
        return (value as Event2).estimateSize(param)
    }

    open fun closeSource() {
    }

    /**
     * An empty timeline answers false without calling updatePeriodState or resetPlaybackPosition.
     * A result of -1 means there is no next window.
     */
    open fun hasNextItem(): Boolean {
        val timeline = getTimeline()
        val index: Int
        if (timeline.isEmpty()) {
            index = -1
        } else {
            val current = getCurrentWindowIndex()
            updatePeriodState()
            resetPlaybackPosition()
            index = timeline.nextWindowIndex(current, 0, false)
        }
        return index != -1
    }

    open fun hasPreviousItem(): Boolean {
        val timeline = getTimeline()
        val index: Int
        if (timeline.isEmpty()) {
            index = -1
        } else {
            val current = getCurrentWindowIndex()
            updatePeriodState()
            resetPlaybackPosition()
            index = timeline.previousWindowIndex(current, 0, false)
        }
        return index != -1
    }

    open fun isCurrentWindowLive(): Boolean {
        val timeline = getTimeline()
        // The && short-circuits, so getWindow is never called on an empty timeline. value is
        // reused as the TimelineWindow to fill, which kind 4 supplies.
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), value as TimelineWindow, 0L).isLive
    }

    override fun getPlaybackState(): LogHolder {
        val f = (value as MeasurementManager).log
        MeasurementManager.checkInitialized(f)
        return f
    }

    open fun addBounded(item: PooledItem) {
        val array = value as ArrayDeque<Any>
        // Once 20 items are held, further items are dropped silently. The 20 passed to ArrayDeque
        // is only an initial capacity, so this check is the real limit.
        if (array.size < 20) {
            array.offer(item)
        }
    }

    open suspend fun configureModifiers(cmh: AdFetcher) {
        // Modifiers are applied in the map's iteration order, and each one is logged before it
        // runs.
        for ((key, modifier) in value as Map<String, ValueTransformer>) {
            LogUtils.logError("Configuring JsContext with modifier [", key, "]", null)
            modifier.applyTo(cmh)
        }
    }

    open fun isReady(): Boolean {
        return true
    }

    override fun destroy() {
        adHandle().destroy()
    }

    /**
     * size is read before the change. onFirstSubscriber fires only when the set was empty before
     * the add. onLastUnsubscribed fires only when a remove actually removed something and one
     * entry was held. Kind 10 uses an identity set, so equal but distinct objects count
     * separately.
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

    override fun getConfig(): MeasurementConfig {
        return (value as MeasurementManager).config
    }

    override fun getAnnotations(): Logcatter {
        return (value as Logcatter?) ?: throwAnnotationsNull(1)
    }

    override fun getType(): DisplayHookManager {
        return (value as DisplayHookManager?) ?: throwReceiverTypeNull(1)
    }

    override fun getSession(): AppContainer {
        val g: AppContainer = (value as MeasurementManager).scheduler
        MeasurementManager.checkInitialized(g)
        return g
    }

    override fun getContext(): Context {
        return (value as MeasurementManager).context
    }

    open fun onCancel(ip: Sink2) {
    }

    @Throws(IOException::class)
    open fun finishWrite(ip: Sink2) {
        val streams: StreamPair = value as DuplexStream
        val outbound = streams.outbound
        // Both streams are closed before the promise is attached.
        outbound.close()
        streams.inbound.close()
        val writeState = outbound.owner.state
        val promise = ip.newPromise()
        val notifier = writeState.notifier
        AppUtils.requireNotNull(promise, "promise")
        val pending = writeState.pendingPromise

        // With no pending promise, or a pending one that is done, the new promise takes its place.
        // An unfinished different promise is cascaded with the new one. The same promise leaves
        // the state unchanged.
        if (pending != null) {
            if (pending !== promise) {
                if (pending.isDone()) {
                    writeState.pendingPromise = promise
                } else {
                    ScaleTypeConstants.cascade(true, writeState.pendingPromise, promise)
                }
            }
        } else {
            writeState.pendingPromise = promise
        }

        val listeners = writeState.listeners
        // In listener state 1, the promise completes at once and no listener is notified.
        if (listeners.state == 1) {
            promise.complete(null)
            return
        }

        val iterator = listeners.entries.iterator()
        val depth = notifier.depth
        // At depth 0 the listeners are notified with notifyFrom while the depth is raised, and the
        // finally always lowers it again. A nested call, with depth above 0, uses notifyNow
        // instead.
        if (depth == 0) {
            notifier.depth = depth + 1
            try {
                while (true) {
                    val entries = iterator as EntryIterator
                    if (!entries.hasNext()) return
                    entries.advance()
                    val listener = entries.current() as WindowMetadata
                    if (listener.pending != 0) {
                        listener.notifyFrom(iterator)
                    }
                }
            } finally {
                notifier.exit()
            }
        }
        while (true) {
            val entries = iterator as EntryIterator
            if (!entries.hasNext()) return
            entries.advance()
            val listener = entries.current() as WindowMetadata
            if (listener.pending != 0) {
                listener.notifyNow()
            }
        }
    }

    /**
     * Passes only when the remaining capacity is exactly 0. A positive value means too few bytes
     * were written, and a negative one means too many.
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

    open fun adHandle(): AdHandle {
        return value as AdHandle
    }

    /**
     * Flags that are not yet initialized are logged and reported, but the lookup is still tried.
     */
    open fun readFlag(name: String, defaultValue: Any?, parser: FlagParser): Any? {
        val flags = (value as FlagProvider) as FlagStore
        val initialized = flags.initialized.get()
        var result: Any? = null
        if (!initialized) {
            SdkLogger.error("Flags have not been initialized!", null)
            val e: Throwable = IllegalStateException("Flags have not been initialized!")
            e.printStackTrace()
            val reporter = ErrorReporting.reporter
            reporter?.report("Flags have not been initialized!", e)
        }
        // Any Throwable from the lookup or the parser is swallowed. A missing flag, a failed parse
        // and a null parse result all give defaultValue.
        try {
            val flagJson = flags.flagJson
            if (flagJson == null) {
                // If throwUninitialized returns, the NullPointerException is thrown instead.
                // Either way it is caught below, and the default is returned.
                SlotTable.throwUninitialized("flagJson")
                throw NullPointerException()
            }
            val node = flagJson.find(name)
            if (node != null) {
                result = parser.invoke(node)
            }
        } catch (e: Throwable) {
        }
        if (result == null) {
            return defaultValue
        }
        return result
    }

    abstract fun createValue(): Any

    abstract fun writeMessageSetItems(p0: Sink2, p1: NettyByteBuf, p2: List<*>)

    @Throws(IOException::class)
    abstract fun writeRawBytesRange(offset: Int, length: Int, bytes: ByteArray)

    abstract fun setPosition(position: Long)

    @Throws(IOException::class)
    abstract fun writeTagField(fieldNumber: Int, wireType: Int)

    abstract fun getBytesRemaining(): Long

    @Throws(IOException::class)
    abstract fun writeInt32Field(fieldNumber: Int, value: Int)

    abstract fun getPositionInWindow(): Int

    @Throws(IOException::class)
    abstract fun writeUInt32Field(fieldNumber: Int, value: Int)

    abstract fun getPosition(): Int

    @Throws(IOException::class)
    abstract fun writeFixed32Field(fieldNumber: Int, value: Int)

    abstract fun getCurrentWindowIndex(): Int

    @Throws(IOException::class)
    abstract fun writeUInt64Field(fieldNumber: Int, value: Long)

    abstract fun getWriteIndex(): Int

    @Throws(IOException::class)
    abstract fun writeFixed64Field(fieldNumber: Int, value: Long)

    abstract fun getTotalBytesWritten(): Long

    @Throws(IOException::class)
    abstract fun writeBoolField(fieldNumber: Int, value: Boolean)

    abstract fun getTimeline(): MediaTimeline

    @Throws(IOException::class)
    abstract fun writeStringField(fieldNumber: Int, value: String)

    abstract fun updatePeriodState()

    @Throws(IOException::class)
    abstract fun writeMessage(number: Int, value: ByteString)

    abstract fun resetPlaybackPosition()

    abstract fun getBufferedPercentage(): Int

    @Throws(IOException::class)
    abstract fun writeBlobNoTag(value: ByteString)

    abstract fun getBufferPosition(): Long

    @Throws(IOException::class)
    abstract fun writeByteArrayField(fieldNumber: Int, value: ByteArray)

    abstract fun onFirstSubscriber()

    @Throws(IOException::class)
    abstract fun writeMessageSetItem(value: DefaultMessage5)

    @Throws(IOException::class)
    abstract fun writeByteValue(value: Byte)

    abstract fun onLastUnsubscribed()

    @Throws(IOException::class)
    abstract fun writeInt32Value(value: Int)

    @Throws(IOException::class)
    abstract fun writeUInt32Value(value: Int)

    @Throws(IOException::class)
    abstract fun writeFixed32Value(value: Int)

    @Throws(IOException::class)
    abstract fun writeUInt64Value(value: Long)

    abstract fun seekTo(position: Long)

    @Throws(IOException::class)
    abstract fun writeFixed64Value(value: Long)

    @Throws(IOException::class)
    abstract fun writeStringValue(value: String)

    abstract fun isSeekable(): Boolean

    abstract fun getRemainingBytes(): Int

    @Throws(DecodeException::class)
    abstract fun writeGroup(fieldNumber: Boolean, vb: NettyByteBuf, value: Int, extensions: GroupSink)

    abstract fun writeUnknownFields(value: TimestampHolder)

    abstract fun getCapacityRemaining(): Int

    @Throws(IOException::class)
    abstract fun writeRawByte(value: Byte)

    @Throws(IOException::class)
    abstract fun writeBool(fieldNumber: Int, value: Boolean)

    @Throws(IOException::class)
    abstract fun writeByteArray(fieldNumber: Int, value: ByteArray)

    @Throws(IOException::class)
    abstract fun writeBytes(fieldNumber: Int, value: ByteString)

    @Throws(IOException::class)
    abstract fun writeBytesNoTag(value: ByteString)

    @Throws(IOException::class)
    abstract fun writeTag(fieldNumber: Int, wireType: Int)

    @Throws(IOException::class)
    abstract fun writeInt32NoTag(value: Int)

    @Throws(IOException::class)
    abstract fun writeUInt64(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun writeUInt64NoTag(value: Long)

    @Throws(IOException::class)
    abstract fun writeInt32(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeUInt32NoTag(value: Int)

    @Throws(IOException::class)
    abstract fun writeRawBytes(offset: Int, length: Int, bytes: ByteArray)

    abstract fun mergeFromStream(p0: TimestampHolder, p1: CoroutineScope2)

    @Throws(IOException::class)
    abstract fun writeMessageNoTag(value: com.google.protobuf.AbstractMessageLite<*, *>)

    @Throws(IOException::class)
    abstract fun writeString(fieldNumber: Int, value: String)

    @Throws(IOException::class)
    abstract fun writeStringNoTag(value: String)

    @Throws(IOException::class)
    abstract fun writeUInt32(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeFixed32(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeFixed32NoTag(value: Int)

    @Throws(IOException::class)
    abstract fun writeFixed64(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun writeFixed64NoTag(value: Long)

    override fun toString(): String {
        return when (this.kind) {
            // For kind 13, a null value means success. Otherwise the error is shown as
            // "Name(error)".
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
         * 4 a reusable TimelineWindow, and every other kind a deque.
         */
        private fun initialValueOf(kind: Int): Any? = when (kind) {
            19 -> ConcurrentHashMap<Any, Any>()
            10 -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            13 -> null
            4 -> {
                TimelineWindow()
            }
            else -> {
                ArrayDeque<Any>(20)
            }
        }

        @JvmStatic
        fun varintSizeLong(l: Long): Int {
            return SplitUtils.sizeTermLong(9, l, 640) ushr 6
        }

        @JvmStatic
        fun create(fo: FrameContext): CodedStateBase {
            // A non-null source wins, and the timing and encoding are read only without one. A
            // null playbackTime gives an EmptyFrameSource.
            if ((fo as BaseFrameContext).source != null) {
                return PlaybackTimeListener((fo as BaseFrameContext).source)
            }
            val playbackTime = fo.timing().playbackTime
            val charset = fo.config().encoding.charset
            return if (playbackTime == null) {
                EmptyFrameSource(charset)
            } else {
                BufferedFrameSource(playbackTime, charset)
            }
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
        fun throwAnnotationsNull(i: Int): Nothing {
            val format =
                if (i == 1) "@NotNull method %s.%s must not return null" else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            val args =
                arrayOfNulls<Any>(if (i == 1) 2 else 3)
            if (i == 1) {
                args[0] =
                    "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[0] = "annotations"
            }
            if (i != 1) {
                args[1] =
                    "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }
            if (i != 1) {
                args[2] = "<init>"
            }

            val message = String.format(format, *args)

            throw if (i == 1) IllegalStateException(message) else IllegalArgumentException(message)
        }

        @JvmStatic
        fun computeBytesSize(i: Int, string: ByteString): Int {
            val computeTagSize = CodedStateBase.computeTagSize(i)
            val size = string.size()
            return CodedStateBase.computeRawVarint32Size(size) + size + computeTagSize
        }

        @JvmStatic
        fun computeSInt32Size(i: Int): Int {
            // Zigzag mapping turns small negative values into small unsigned ones: -1 becomes 1, 1
            // becomes 2 and -2 becomes 3. Without it, every negative value would take the longest
            // varint.
            return computeRawVarint32Size((i shr 31) xor (i shl 1))
        }

        @JvmStatic
        fun computeSInt64Size(l: Long): Int {
            // Same zigzag mapping as above, applied to 64-bit values.
            return varintSizeLong((l shr 63) xor (l shl 1))
        }

        @JvmStatic
        fun computeTagSize(i: Int): Int {
            // The field number goes above the three low bits that hold the wire type, so the size
            // is that of the shifted value.
            return computeRawVarint32Size(i shl 3)
        }

        @JvmStatic
        fun computeRawVarint32Size(i: Int): Int {
            return SplitUtils.sizeTermInt(i, 9, 352) ushr 6
        }
    }
}
