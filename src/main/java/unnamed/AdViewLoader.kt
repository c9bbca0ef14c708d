/*
 * Runs two suspending load steps with helper objects passed in through the constructors.
 * AdViewLoader collects a session event flow wrapped in error handling and then returns its
 * metrics. AdViewLoaderView optionally forwards a context value into a holder's state while a
 * lazily built call runs. It always tears that forwarding down afterwards.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

class AdViewLoader(private val sessionState: SessionState2, private val metrics: MetricsState, private val config: ConfigStore3, private val list: List<*>, private val label: String, private val job: RefCountedJob, completion: kotlin.coroutines.Continuation<*>?) {
    suspend fun CoroutineScope.loadSession(): MetricsState {
        val events = EventCoroutine(sessionState, config, list, label, null)
        val flow = SafeCollectFlow(1, events)
        val handler = CatchingFlowHandler(job, null)
        val catching = CatchingFlow(flow, handler)
        // Suspends until the wrapped flow finishes. Errors from the flow go to the handler bound
        // to the shared job.
        FlowRunner.collect(catching)
        // Reached only when collection returns normally, so progress is marked finished only after
        // every event has been processed.
        sessionState.progress.finish()
        return metrics
    }
}

private class AdViewLoaderView(private val ref: ValueRef, private val callFactory: LazyCallFactory, private val lifecycleOwner: LifecycleProvider, private val observer: Collector2, private val view: View) {
    suspend fun CoroutineScope.loadView() {
        var job: CancellableJob? = null
        try {
            (ref.value as ValueHolder14?)
                ?.let { holder ->
                    val source = ContextValues.observe(view.context.applicationContext)
                    // Seeds the holder with the current value before forwarding starts, so its
                    // state is set at once. The source value must be numeric, or the cast fails.
                    holder.state.update((source.value as Number).toFloat())
                    // The launched forwarder is kept in job so the finally block can cancel it.
                    // When ref holds no ValueHolder14, job stays null.
                    job = CoroutineCalls.launch(this, null, 0, StateForwarder(source, holder, null, 4), 3)
                }
            val factory = callFactory
            val block = LazyCallBlock(factory, null)
            val contextValue = ContextLookups.from(currentCoroutineContext())
            val runner = LazyCallRunner(factory, block, contextValue, null, 0)
            // Runs the lazy call on the factory's own context and suspends until it returns.
            CoroutineCalls.runOn(factory.context, runner)
        } finally {
            // Runs on success, failure or cancellation, so neither the forwarder nor the observer
            // outlives this load.
            job?.cancel(null)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
