/*
 * Debounces the items from timer, pairs each one with timeout's current state and runs only the
 * latest pair through timeUnit.process. The bound result is then emitted into the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

    private class DebounceCollector(
        private val scope: FlowScope,
        private val timer: io.reactivex.n,
        private val timeout: ContextSource,
        private val timeUnit: FlowHandler
    ) {
        suspend fun collect(collector: FlowCollector<Any?>, value: Any?) {
            // The collected value is the debounce timeout in milliseconds
            val timeoutMillis = (value as Number).toLong()
            // Each item reaches timeUnit.onItem before debouncing, so items that are later dropped
            // are still seen there.
            val flow = timer.asFlow().asFlow()
                .onEach { timeUnit.onItem(it, timeoutMillis) }
                .debounce(timeoutMillis)

            // timeout must be a ContextSourceImpl, or the cast throws; combine re-emits whenever
            // either side changes.
            val mergedFlow = combine(flow, (timeout as ContextSourceImpl).state) { item, state ->
                item to state
            }

            // flatMapLatest cancels processing of an earlier pair as soon as a newer pair arrives.
            val latestFlow = FlowWrapper(mergedFlow, 1)
                .flatMapLatest { timeUnit.process(it) }

            collector.emitAll(FlowBindings.bind(scope, scope.wrap(latestFlow), DefaultBindHandler, 3))
        }
    }
