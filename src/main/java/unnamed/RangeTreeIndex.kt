/*
 * Limits the children of a tree node to those whose named position lies between a start bound and
 * an end bound under an index ordering, and hands the updates on to the filter held in first. The
 * SeriesBounds constructor fills first with that filter, second with the index, and third and
 * fourth with the start and end bounds. matches compares a point against both bounds. updateChild
 * blanks out-of-range children before delegating, and updateAll builds a copy with such children
 * set to empty. The Method constructor only stores four methods, so the filter operations, which
 * cast the fields, need an instance from the SeriesBounds constructor.
 */
package unnamed

import android.graphics.Typeface
import android.util.SparseArray


import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Holds four values whose meaning depends on the constructor that was used. Built from
 * [SeriesBounds] it acts as a [ChildFilter] that only keeps children inside the query range.
 */
class RangeTreeIndex : ChildFilter {
    /**
     * The type of each of the four fields depends on the constructor used.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(params: SeriesBounds) {
        val index = params.interpolation
        first = TaggedCallbackHolder(24, index)
        second = index
        val start: NamedNode
        if (params.hasStart()) {
            if (!params.hasStart()) {
                Assertions.fail("Cannot get index start name if start has not been set")
            }
            var startName = params.startLabel
            if (startName == null) {
                startName = NodeType.DEFAULT_NAME
            }
            val startIndex = params.interpolation
            if (!params.hasStart()) {
                Assertions.fail("Cannot get index start value if start has not been set")
            }
            // The start bound is made by the index from the start label, which defaults to
            // DEFAULT_NAME, and the start value.
            start = startIndex.makePost(startName, params.startValue)
        } else {
            // With no start set, the lower bound is a node named DEFAULT_NAME holding
            // Default.EMPTY.
            start = NamedNode(NodeType.DEFAULT_NAME, Default.EMPTY)
        }
        third = start
        val endValue = params.endValue
        val end: NamedNode
        if (endValue != null) {
            if (endValue == null) {
                Assertions.fail("Cannot get index end name if start has not been set")
            }
            var endName = params.endLabel
            if (endName == null) {
                endName = NodeType.ALTERNATE_NAME
            }
            val endIndex = params.interpolation
            if (endValue == null) {
                Assertions.fail("Cannot get index end value if start has not been set")
            }
            end = endIndex.makePost(endName, endValue)
        } else {
            // With no end value, the upper bound is the index's maxPost.
            end = params.interpolation.maxPost()
        }
        fourth = end
    }

    constructor(firstMethod: Method, secondMethod: Method, thirdMethod: Method, fourthMethod: Method) {
        first = firstMethod
        second = secondMethod
        third = thirdMethod
        fourth = fourthMethod
    }

    fun matches(point: NamedNode): Boolean {
        val comparator = second as NodeIndex
        // Both ends are inclusive: a point that compares equal to the start or to the end, giving
        // 0, still matches.
        return comparator.compare(third as NamedNode, point) <= 0 && comparator.compare(point, fourth as NamedNode) <= 0
    }

    override fun updateValue(value: Value2, proposedKey: Identifier): Value2 {
        return value
    }

    override fun getFilter(): ChildFilter {
        return first as ChildFilter
    }

    override fun updateChild(
        v: Value2,
        v2: NodeType,
        offsetSpanText: Identifier,
        v4: Caller,
        v5: CompleteChildSource?,
        spanBitmapPainter: ChangeAccumulator?
    ): Value2 {
        // An out-of-range child is passed on with Default.EMPTY in place of its value, while
        // in-range children pass through unchanged.
        val v6 = if (!matches(NamedNode(v2, offsetSpanText))) Default.EMPTY else offsetSpanText
        return (first as ChildFilter).updateChild(v, v2, v6, v4, v5, spanBitmapPainter)
    }

    override fun getIndex(): NodeIndex {
        return second as NodeIndex
    }

    override fun filtersNodes(): Boolean {
        return true
    }

    override fun updateAll(v: Value2, v2: Value2, v3: ChangeAccumulator?): Value2 {
        val srcChildren = if (v2.node.isLeaf) {
            // A leaf keeps nothing in range, so start from an empty node.
            val emptyNode = Default.EMPTY
            val indexUsingNode = Value2(emptyNode, second as NodeIndex)
            indexUsingNode
        } else {
            val emptyNode = Default.EMPTY
            // The copy keeps the index and entries but has its priority set to Default.EMPTY
            // before the children are checked.
            var filteredTree = Value2(v2.node.withPriority(emptyNode), v2.index, v2.entries)
            (v2 as Iterable<NamedNode>).forEach { point ->
                if (!matches(point)) {
                    // withChild returns a new value, so the result is reassigned for each child
                    // that falls outside the bounds.
                    filteredTree = filteredTree.withChild(point.name, Default.EMPTY)
                }
            }

            filteredTree
        }
        (first as ChildFilter).updateAll(v, srcChildren, v3)
        return srcChildren
    }
}
