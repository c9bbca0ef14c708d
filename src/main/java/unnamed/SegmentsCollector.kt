/*
 * Adapts values for a downstream collector according to mode. Mode 0 passes on field a of a
 * ClmSegmentationResponse. Any other mode unwraps a DataState: it emits a ValueState's value,
 * rethrows a ReadFailedState's exception, and raises an error for UninitializedState or
 * FinalState.
 */
package unnamed

import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse

class SegmentsCollector(
	@JvmField val downstream: ValueCollector<Any?>,
	@JvmField val mode: Int,
) : ValueCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when (mode) {
			// A value of any other type throws ClassCastException here.
			0 -> downstream.emit((value as ClmSegmentationResponse).a)
			else -> {
				// Unwraps a stored state: read failures are rethrown, values are passed on
				val state = value as DataState
				when (state) {
					is ReadFailedState -> throw state.exception
					is ValueState -> downstream.emit(state.value)
					is UninitializedState, is FinalState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
					else -> throw NoWhenBranchMatchedException()
				}
			}
		}
	}
}
