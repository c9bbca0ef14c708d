/*
 * Emits to the collector the first value unequal to DefaultItemState, else DefaultItemState.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FirstNonEmptyCollector {

    suspend operator fun invoke(collector: FlowCollector<ItemState>, values: Array<ItemState>) =
        collector.emit(values.firstOrNull { it != DefaultItemState } ?: DefaultItemState)
}
