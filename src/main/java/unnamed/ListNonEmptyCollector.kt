/*
 * Kind 0 passes only non-empty lists on to upstream; any other kind casts the value to a
 * Collector2 and hands it, along with upstream, to AppLocaleSource.v.
 */
package unnamed

class ListNonEmptyCollector(val upstream: FlowEmitter2, val kind: Int) : FlowEmitter2 {
    suspend fun forwardTo(collector: Collector2) {
        AppLocaleSource.v(collector, upstream)
    }

    override suspend fun emit(value: Any?) {
        when {
            kind != 0 -> {
                forwardTo(value as Collector2)
            }
            else -> {
                // Empty lists are not passed on
                val list = value as List<*>
                if (!list.isEmpty()) upstream.emit(value)
            }
        }
    }
}
