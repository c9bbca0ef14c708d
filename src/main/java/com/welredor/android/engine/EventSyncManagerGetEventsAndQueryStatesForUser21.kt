/*
 * Pairs fetched user events with an empty query-state map, giving the same Pair shape as the
 * variant that carries real query states.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher

internal object `EventSyncManager$getEventsAndQueryStatesForUser$2$1` :
    Function1<EventFetcher.UserEvents, Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents
    >> {

    override fun invoke(it: EventFetcher.UserEvents) = Pair(emptyMap<String, QueryState.EventSyncQueryState>(), it)
}
