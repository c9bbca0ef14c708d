/*
 * Pairs each batch of fetched user events with the query-state map captured at construction, so
 * every emission reuses that same map.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher

internal class `EventSyncManager$getEventsAndQueryStatesForUser$3$1`(
    private val queryStates: Map<String, QueryState.EventSyncQueryState>
) : Function1<EventFetcher.UserEvents, Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents
    >> {

    override fun invoke(it: EventFetcher.UserEvents) = Pair(queryStates, it)
}
