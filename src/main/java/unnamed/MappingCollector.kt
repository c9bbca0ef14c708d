/*
 * Passes each incoming value on to the downstream collector, with mode choosing how it is adapted.
 * Mode 0 looks up an A/B test in each configuration. Any other mode unpacks a nested pair and tags
 * it with whether its key differs from the one seen on the previous emission, keeping that key in
 * the captured holder between calls.
 */
package unnamed

import com.welredor.android.config.api.model.SdkConfiguration
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val captured: Any?,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Maps the configuration to the A/B test the captured mapper is looking for.
                val abTest = AbTestMapper.findAbTest(value as SdkConfiguration, (captured as AbTestMapper).abTestName)
                downstream.emit(abTest)
            }
            else -> {
                val holder = captured as LastValueHolder
                val pair = value as ValuePair
                val inner = pair.first as ValuePair
                val count = (pair.second as Number).toInt()
                val key = inner.first as String?
                val unchanged = key == holder.lastValue
                // The stored key is compared first and then replaced. A null key therefore counts
                // as unchanged after a null, and the first value is judged against whatever the
                // holder already held.
                holder.lastValue = key
                // A changed key restarts the count at zero.
                val number: Number = if (!unchanged) 0L else count
                // Example: if the holder holds "a", inputs ("a", 4) then ("b", 5) emit (false, 4)
                // and then (true, 0L).
                downstream.emit(ValueTriple(inner, !unchanged, number))
            }
        }
    }
}
