package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import io.reactivex.Observable

/**
 * An engine that works out the user's query states by replaying the user's events. Every call
 * must run on engineScheduler(); calls for a user other than the started one are ignored.
 */
interface EventSyncEngine : EventSyncQueryStateProvider, EventSyncEngineStateTracker, EngineScheduler {

    /**
     * The cohorts of the started user, paired with that user's id.
     */
    fun querySegmentsObservable(): Observable<Pair<String, List<String>>>

    fun processEvents(events: List<Event>)

    fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    )

    override fun updateData(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        userIdAndSegments: Pair<String, Set<String>>
    ) = updateData(userIdAndSegments.first, thirdParty, lookalike, userIdAndSegments.second)

    fun updateSession(userId: String, sessionId: String, events: List<Event>)

    /**
     * Loads a new script and starts it for the user with the given states and events.
     */
    fun updateScript(
        userId: String,
        sessionId: String,
        script: String,
        queryState: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    )

    /**
     * Restarts the current script for another user.
     */
    fun updateUser(
        userId: String,
        sessionId: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    )

    fun close()
}
