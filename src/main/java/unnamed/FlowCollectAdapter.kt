/*
 * Presents a SharedFlow as a plain Flow. Each collect call wraps the collector in a
 * CollectorWrapper with a fresh BooleanRef, which starts false, so no collection shares the flag
 * with another.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class FlowCollectAdapter<T>(
    private val flow: SharedFlow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(
            CollectorWrapper(
                isFirstEmit = Ref.BooleanRef(),
                collector = collector
            )
        )
    }
}
