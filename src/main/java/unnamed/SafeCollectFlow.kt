package unnamed

import kotlin.coroutines.coroutineContext

class SafeCollectFlow(private val kind: Int, private val source: Any?) : FlowSource {

    override suspend fun collect(sink: FlowSink) {
        when (kind) {
            // Upstream values reach the sink through a forwarding wrapper.
            0 -> (source as UpstreamFlow).collect(ForwardingSink(0, sink))
            else -> {
                // The block emits through a wrapper bound to the collecting context
                val collector = SafeSink(sink, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend (SafeSink) -> Unit)(collector)
                } finally {
                    // Runs even when the block throws, so the wrapper is always released.
                    collector.releaseIntercepted()
                }
            }
        }
    }
}
