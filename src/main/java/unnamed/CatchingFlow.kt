package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class CatchingFlow(
    val upstream: Flow<Any?>,
    val handler: suspend FlowCollector<Any?>.(Throwable?) -> Unit
) : Flow<Any?> {
    /**
     * The handler runs exactly once: with the failure cause, or with null after normal completion.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (cause: Throwable) {
            val wrapper = CatchWrapper(cause)
            ViewUtils2.invokeHandler(wrapper, handler, cause)
            // The original cause is rethrown after the handler, so downstream still sees the
            // failure.
            throw cause
        }
        // Normal completion: the handler runs with a null cause on a context-bound collector
        val bound = ContextBoundCollector(collector, coroutineContext)
        try {
            bound.handler(null)
        } finally {
            // Released in finally, so it also runs when the handler throws.
            bound.releaseIntercepted()
        }
    }
}
