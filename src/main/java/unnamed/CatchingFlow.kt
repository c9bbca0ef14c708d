package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class CatchingFlow(
    val upstream: Flow<Any?>,
    val handler: suspend FlowCollector<Any?>.(Throwable?) -> Unit
) : Flow<Any?> {
    /**
     * The handler runs exactly once: with the failure cause, or with null after normal completion.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // kotlinx.coroutines' onCompletion: on failure the handler gets the cause (emitting is not
        // allowed then) and the cause is rethrown, so downstream still sees the failure; on normal
        // completion it runs with a null cause on a context-bound collector.
        upstream.onCompletion(handler).collect(collector)
    }
}
