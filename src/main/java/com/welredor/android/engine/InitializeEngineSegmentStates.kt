/*
 * Adds the processor's current segment state to a query-state and user-events pair. The resulting
 * triple carries both inputs forward unchanged.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher
import io.reactivex.SingleSource

internal class InitializeEngineSegmentStates(
    private val eventSyncManager: EventSyncManager
) : Function1<Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents>, SingleSource<out Triple<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents, Pair<String, Set<String>>>>> {
    override fun invoke(
        pair: Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents>
    ): SingleSource<
        out Triple<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents, Pair<String, Set<String>>>
    > {
        val queryState = pair.first
        val userEvents = pair.second
        // Only the first emitted segment state is used. If the observable completes without
        // emitting, firstOrError turns the result into an error.
        return eventSyncManager.segmentEventProcessor.segmentStateObservable().firstOrError().map {
            Triple(queryState, userEvents, it)
        }
    }
}
