package unnamed

import android.graphics.Typeface
import android.util.SparseArray

import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView

import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Holds four values whose meaning depends on the constructor that was used. Built from
 * [QueryParams] it acts as a [NodeFilter] that only keeps children inside the query range.
 */
class RangeTreeIndex : NodeFilter {
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(typeface: Typeface, metadataList: MetadataList) {
        fourth = typeface
        first = metadataList
        third = EmojiTrieNode(1024)
        // Length of the metadata vector stored in field 6 of the list.
        val listOffset = metadataList.offsetOf(6)
        val listSize: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            // The int stored at the field is relative to its own position, and the first int of
            // the vector it points to is the vector's length. An absent field (offset 0) counts as
            // length 0.
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            listSize = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            listSize = 0
        }
        // Two chars per entry, because a codepoint may need a surrogate pair; for example, 3
        // entries give 6 chars.
        second = CharArray(listSize * 2)
        val countOffset = metadataList.offsetOf(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val idItem = metadata.metadataItem()
            val idOffset = idItem.offsetOf(4)
            // Writes one or two chars starting at index * 2, so every entry has its own slot. An
            // absent id field writes codepoint 0.
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                second as CharArray,
                index * 2
            )
            // Number of codepoints stored in field 16 of the item.
            val lengthItem = metadata.metadataItem()
            val lengthOffset = lengthItem.offsetOf(16)
            val codepointCount: Int
            if (lengthOffset != 0) {
                val vectorPosition = lengthOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointCount = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // Throws when the codepoint vector is empty or absent, so no entry is put without
            // codepoints.
            Preconditions.checkArgument(codepointCount > 0, "invalid metadata codepoint length")
            val root = third as EmojiTrieNode
            val endItem = metadata.metadataItem()
            val endOffset = endItem.offsetOf(16)
            val endCount: Int
            if (endOffset != 0) {
                val vectorPosition = endOffset + endItem.position
                val vectorStart = (endItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                endCount = (endItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                endCount = 0
            }
            // endCount is read from the same field as codepointCount, which was checked above, so
            // endCount - 1 is never negative.
            root.put(metadata, 0, endCount - 1)
        }
    }

    constructor(kind: Int) {
        when (kind) {
            7 -> {
                val interpreter = Interpreter(26)
                first = interpreter
                val scope = Scope(null, interpreter)
                third = scope
                second = scope.createChild()
                val modules = ModuleRegistry(1)
                fourth = modules
                scope.define("require", RequireFunction(modules))
                val platform = PlatformModule.INSTANCE
                modules.modules.put("internal.platform", platform)
                scope.define("runtime.counter", NumberValue(0.0))
            }
            else -> {
                first = LockedCache(0)
                second = SparseArray<Any?>()
                third = RequestQueue(null)
                fourth = LockedCache(0)
            }
        }
    }

    constructor(params: QueryParams) {
        val index = params.index
        first = IndexedFilter(24, index)
        second = index
        val start: NamedNode
        if (params.hasStart()) {
            if (!params.hasStart()) {
                Assertions.fail("Cannot get index start name if start has not been set")
            }
            var startName = params.startName
            if (startName == null) {
                // A start value without a name falls back to the lowest key, so every child with
                // that value is kept.
                startName = ChildKey.MIN
            }
            val startIndex = params.index
            if (!params.hasStart()) {
                Assertions.fail("Cannot get index start value if start has not been set")
            }
            start = startIndex.makePost(startName, params.startValue)
        } else {
            // Without a start, the range is open at the bottom.
            start = NamedNode.MIN
        }
        third = start
        val endValue = params.endValue
        val end: NamedNode
        if (endValue != null) {
            if (endValue == null) {
                Assertions.fail("Cannot get index end name if start has not been set")
            }
            var endName = params.endName
            if (endName == null) {
                // An end value without a name falls back to the highest key, so every child with
                // that value is kept.
                endName = ChildKey.MAX
            }
            val endIndex = params.index
            if (endValue == null) {
                Assertions.fail("Cannot get index end value if start has not been set")
            }
            end = endIndex.makePost(endName, endValue)
        } else {
            // Without an end value, the range is open at the top.
            end = params.index.maxPost()
        }
        fourth = end
    }

    constructor(subject: io.reactivex.subjects.b<*>, source: EventSource, scheduler: Scheduler, filter: EventFilter) {
        first = subject
        second = source
        third = scheduler
        fourth = filter
    }

    constructor(firstMethod: Method, secondMethod: Method, thirdMethod: Method, fourthMethod: Method) {
        first = firstMethod
        second = secondMethod
        third = thirdMethod
        fourth = fourthMethod
    }

    constructor(component: ads_mobile_sdk.fe0) {
        // Assigned first, because the providers built below receive this.
        second = this
        first = component
        val emptyValue = EmptyProviders.VALUE
        val emptyHolder = ads_mobile_sdk.ap0(emptyValue)
        val moduleB = component.b
        val moduleD = component.d
        val providerB = component.B
        val providerD = component.D
        val providerS = component.s
        val moduleJ = component.j
        val composite = ads_mobile_sdk.pz1(moduleB, moduleD, providerB, emptyHolder, providerD, providerS, moduleJ)
        // Must be set before js0 is built, which reads third as a Provider.
        third = ads_mobile_sdk.ap0(composite)
        val defaultFactory = FactoryDefaults.DEFAULT
        val factoryHolder = ads_mobile_sdk.ap0(defaultFactory)
        val selfProvider = ads_mobile_sdk.gf0(3, this)
        val providerA = component.A
        val assembled = ads_mobile_sdk.js0(moduleD, third as Provider, providerB, providerA, factoryHolder, selfProvider, moduleJ)
        fourth = ads_mobile_sdk.ap0(assembled)
    }

    constructor(bannerView: BannerDFPView, placement: AdPlacement, listener: AdLoadListener, options: AdOptions) {
        fourth = bannerView
        first = placement
        second = listener
        third = options
    }

    /**
     * Waits for the first matching value of the event source (or the fallback after 5 seconds)
     * and publishes it to the subject.
     */
    suspend fun emitWithTimeout() {
        val state = (second as EventSourceImpl).state
        val sourceFlow = SourceFlow(state, 0)
        val filter = fourth as EventFilter
        val filtered = FilteredFlow(1, sourceFlow, filter)
        val timeout = Timing.duration(5000L, TimeUnitKind.MILLISECONDS)
        val timed = TimeoutFlow(timeout, filtered, null)
        val wrapped = WrappedFlow(2, timed)
        val fallback = FallbackBlock(this, null)
        val caught = CatchingFlow(wrapped, fallback)
        val mapped = MappedFlow(caught, this)
        val result = FlowTerminal.first(mapped)
        // The result must be a Number, or the cast throws before anything is published.
        val longValue = (result as Number).toLong()
        (first as io.reactivex.subjects.b<Long>).onNext(longValue)
    }

    fun matches(point: NamedNode): Boolean {
        val comparator = second as Index
        // Both bounds are inclusive, so points equal to start or end match.
        return comparator.compare(third as NamedNode, point) <= 0 && comparator.compare(point, fourth as NamedNode) <= 0
    }

    fun evaluate(key: Scope, vararg other: Statement): Value {
        // With no statements, the default value is returned; otherwise the last statement's value
        // is returned.
        var r = Value.DEFAULT
        other.forEach {
            r = Evaluator.evaluate(it)
            Guards.check(third as Scope)
            if (r is ReturnSignal || r is BreakSignal)
                // Return and break signals are handed to the interpreter instead of being returned
                // directly.
                r = (first as Interpreter).resolve(key, r)
        }
        return r
    }

    /**
     * Priority changes pass through without range filtering.
     */
    override fun updatePriority(value: IndexedNode, proposedKey: Node): IndexedNode {
        return value
    }

    override fun getIndexedFilter(): IndexedFilter {
        return first as IndexedFilter
    }

    override fun updateChild(
        v: IndexedNode,
        v2: ChildKey,
        offsetSpanText: Node,
        v4: Path,
        v5: CompleteChildSource,
        spanBitmapPainter: ChildChangeAccumulator
    ): IndexedNode {
        // A child outside the range is replaced by an empty node, so the delegate removes it
        // instead of storing it.
        val v6 = if (!matches(NamedNode(v2, offsetSpanText))) EmptyNode.EMPTY else offsetSpanText
        return (first as IndexedFilter).updateChild(v, v2, v6, v4, v5, spanBitmapPainter)
    }

    override fun getIndex(): Index {
        return second as Index
    }

    override fun filtersNodes(): Boolean {
        return true
    }

    override fun updateFullNode(v: IndexedNode, v2: IndexedNode, v3: ChildChangeAccumulator): IndexedNode {
        val srcChildren = if (v2.node.isLeafNode()) {
            // A leaf keeps nothing in range, so start from an empty node.
            val emptyNode = EmptyNode.EMPTY
            val indexUsingNode = IndexedNode(emptyNode, second as Index)
            indexUsingNode
        } else {
            val emptyNode = EmptyNode.EMPTY
            // Priority is dropped, and each child outside the range is removed one at a time.
            var filteredTree = IndexedNode(v2.node.updatePriority(emptyNode), v2.index, v2.children)
            (v2 as Iterable<NamedNode>).forEach { point ->
                if (!matches(point)) {
                    filteredTree = filteredTree.updateChild(point.name, EmptyNode.EMPTY)
                }
            }

            filteredTree
        }
        (first as IndexedFilter).updateFullNode(v, srcChildren, v3)
        return srcChildren
    }
}
