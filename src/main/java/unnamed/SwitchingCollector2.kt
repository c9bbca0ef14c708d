/*
 * The value of kind picks the behaviour: 0 stores the value in target and aborts collection, and
 * any other kind maps a FrameState to a pair of its two texts sent downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SwitchingCollector2(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (target as v6c).a = value
                // Throwing stops the flow right after the first value is stored.
                throw FlowAbortException(this)
            }
            else -> {
                val downstream = target as FlowCollector<Any?>
                val state = value as FrameState
                val pair = Pair2(state.primaryText, state.secondaryText)
                downstream.emit(pair)
            }
        }
    }
}
