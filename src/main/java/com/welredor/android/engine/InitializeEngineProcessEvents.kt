/*
 * Primes the segment event processor for one user with that user's query states. It then feeds the
 * user's stored events through the processor as one sequence.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId

internal class InitializeEngineProcessEvents(
    private val eventSyncManager: EventSyncManager,
    private val userIdAndSessionId: UserIdAndSessionId
) : Function1<Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents>, Unit> {
    override fun invoke(pair: Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents>) {
        // Initialisation runs before processing. The combined list is a new mutable copy, so
        // cached [a, b] and unprocessed [c] yield a, b, c, and neither source list is altered.
        eventSyncManager.segmentEventProcessor.initialiseWithUser(userIdAndSessionId.userId, pair.first)
        // Cached events are replayed first, followed by the unprocessed ones
        eventSyncManager.segmentEventProcessor.processEvents(userIdAndSessionId.userId, pair.second.cached.toMutableList().apply { addAll(pair.second.unprocessed) }.asSequence())
    }
}
