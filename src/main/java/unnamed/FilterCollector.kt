package unnamed

/**
 * Forwards each value downstream only while the predicate accepts it.
 */
class FilterCollector(
    val predicate: ContextElement3,
    val downstream: FlowEmitter2
) : FlowEmitter2 {
    override suspend fun emit(value: Any?) {
        // the first value the predicate rejects aborts the collection
        if (!predicate(value)) throw CollectionAbortedException(this)
        downstream.emit(value)
    }
}
