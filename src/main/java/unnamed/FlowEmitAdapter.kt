/*
 * Adapts one emit call to one of two behaviours picked by channels. When channels is 0, it
 * forwards the value to another emitter and records any thrown error in label. Otherwise, it runs
 * a predicate and stops collection at the first matching value.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef

class FlowEmitAdapter(
    val target: Any,
    val label: ObjectRef<Any?>,
    val channels: Int
) : FlowEmitter2 {

    override suspend fun emit(value: Any?) {
        when (channels) {
            0 -> {
                try {
                    (target as FlowEmitter2).emit(value)
                } catch (e: Throwable) {
                    label.element = e
                    throw e
                }
            }
            else -> {
                // When the predicate returns true, the matching value is stored in label before
                // FlowAbortException is thrown, so the caller can read that value after the abort.
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    label.element = value
                    throw FlowAbortException(this)
                }
            }
        }
    }
}
