package com.welredor.android.event

import com.welredor.android.engine.QueryStateProvider
import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Works out the user's local segments from the events and the engine's query states.
 */
interface SegmentEventProcessor {
    /**
     * The current user with that user's segments, at once and then on each change.
     */
    fun segmentStateObservable(): Observable<Pair<String, Set<String>>>

    /**
     * Starts over for the user with the query states the engine starts from.
     */
    fun initialiseWithUser(userId: String, queryStates: Map<String, QueryState.EventSyncQueryState>)

    /**
     * Replays the user's events in order, oldest first.
     */
    fun processEvents(userId: String, events: Sequence<EventEntity>)

    /**
     * Follows the query states of the engine while subscribed.
     */
    fun process(queryStateProvider: QueryStateProvider): Completable
}
