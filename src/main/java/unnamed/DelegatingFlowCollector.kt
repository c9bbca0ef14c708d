/*
 * Exposes a ValueSource as an observable value: reads pass straight through, and collect drains a
 * buffered block flow built over the source.
 */
package unnamed

class DelegatingFlowCollector(
    private val source: ValueSource
) : ObservableValue {
    override val value: Any?
        get() = source.value

    override suspend fun collect(collector: ValueCollector) {
        val block = SourceBlock(source, null, 5)
        val channel: BufferedFlow = BlockInvokeNode(block, EmptyContext.INSTANCE, -2, 1)
        channel.collect(collector)
        Errors.unreachable()
        return
    }
}
