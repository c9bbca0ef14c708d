package unnamed

import androidx.compose.ui.unit.Constraints

/**
 * Reads the fields of a packed Compose layout Constraints value (a Long) for Java callers, which
 * cannot reach Constraints' own accessors (AudioFrameUtils.resolveDimension).
 */
object SizeConstraints {
    /** True when the maximum width is bounded (not Constraints.Infinity). */
    @JvmStatic
    fun hasExplicit(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    /** The maximum width. */
    @JvmStatic
    fun getLimit(constraints: Long): Int = Constraints(constraints).maxWidth

    /** The minimum width. */
    @JvmStatic
    fun getMin(constraints: Long): Int = Constraints(constraints).minWidth

    /** The maximum height. */
    @JvmStatic
    fun getMax(constraints: Long): Int = Constraints(constraints).maxHeight
}
