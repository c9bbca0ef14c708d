package unnamed

/**
 * Emits to the collector the result of applying [transform] to the first two arguments.
 */
class CollectWithArgs(private val transform: suspend (Any?, Any?) -> Any?) {

    /**
     * args needs at least two entries; any beyond the second are ignored.
     */
    suspend fun invoke(collector: FlowEmitter2, args: Array<Any?>) {
        collector.emit(transform(args[0], args[1]))
    }
}
