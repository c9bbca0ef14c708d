/*
 * Pairs each emitted Maybe with a fixed tag and forwards it upstream.
 */
package unnamed

class ValueWrappingFlow(private val upstream: Flow2, private val tag: Long) : Flow2 {
    override suspend fun emit(value: Any?) {
        val wrapped = Pair2(value as Maybe, tag)
        upstream.emit(wrapped)
    }
}
