/*
 * Converts each emitted value to Long, passes it through mapper and emits the result downstream; a
 * value that is not a Number makes the cast throw.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LongConvertingCollector(
    val downstream: FlowCollector<Any?>,
    val mapper: LongMapper
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val longValue = (value as Number).toLong()
        val mapped = mapper.invoke(longValue)
        downstream.emit(mapped)
    }
}
