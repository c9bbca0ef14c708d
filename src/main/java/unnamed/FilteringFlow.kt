package unnamed

/**
 * Each incoming set only triggers a new query. Its contents are never read.
 */
class FilteringFlow<T>(val upstream: FlowEmitter2<T>, val f: AppDatabase, val flag: Boolean, val context: QueryBlock<T>) : FlowEmitter2<Set<*>> {

    // runs the query again for each received set and forwards its result
    override suspend fun emit(value: Set<*>) {
        upstream.emit(CommonUtils.runQuery(f, true, flag, context))
    }
}
