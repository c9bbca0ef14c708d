/*
 * Routes each emitted value by kind: kind 0 forwards only TrackedEvent values to a downstream
 * collector, kind 1 turns a SegmentChanges into an EventProperties of four list entries, and any
 * other kind ignores the value and triggers a refresh.
 */
package unnamed

import com.welredor.android.EventProperties
import kotlinx.coroutines.flow.FlowCollector

internal class EventPropertiesCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val delegate = target as FlowCollector<Any?>
                // Values of any other type are dropped silently, so the delegate sees a filtered
                // flow.
                if (value is TrackedEvent) {
                    delegate.emit(value)
                }
            }
            1 -> {
                val delegate = target as FlowCollector<Any?>
                with(value as SegmentChanges) {
                    delegate.emit(
                        EventProperties.from(
                            "SegmentEntry" to segmentEntry.toList(),
                            "SegmentExit" to segmentExit.toList(),
                            "CohortEntry" to cohortEntry.toList(),
                            "CohortExit" to cohortExit.toList()
                        )
                    )
                }
            }
            else -> {
                val coordinator = target as RefreshCoordinator
                // The refresh is skipped while the status source reports a stopped status.
                if (coordinator.statusSource.currentStatus() !is StoppedStatus) {
                    coordinator.refresh(true)
                }
            }
        }
    }
}
