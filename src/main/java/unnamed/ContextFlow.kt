package unnamed

import kotlin.coroutines.coroutineContext

class ContextFlow(val upstream: UpstreamFlow, val context: ContextElement3) : Collector2 {

    override suspend fun collect(collector: FlowEmitter2) {
        val filterCollector = FilterCollector(context, collector)

        try {
            upstream.collect(filterCollector)
        } catch (e: FlowAbortException) {
            // Only an abort raised by this collector ends the collection quietly.
            if (e.continuation != filterCollector) throw e

            // After a quiet abort, the coroutine context is still checked before returning.
            LocaleUtils.ensureActive(coroutineContext)
        }
    }


}
