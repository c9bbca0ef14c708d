package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import io.reactivex.Observable

/**
 * An engine that keeps the user's query states and synchronises them with the server as an
 * external state. Every call must run on engineScheduler(); data for a user other than the started
 * one is ignored.
 */
interface StateSyncEngine : EngineScheduler {

    /**
     * The query states of the started user, paired with that user's id.
     */
    val queryStatesObservable: Observable<Pair<String, Map<String, QueryState.StateSyncQueryState>>>

    /**
     * The cohorts of the started user, paired with that user's id.
     */
    fun querySegmentsObservable(): Observable<Pair<String, List<String>>>

    fun create(script: String)

    fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String
    )

    fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    )

    fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    )

    fun updateSession(userId: String, sessionId: String)

    fun processEvents(events: List<Event>)

    fun setEventsCache(cachedEvents: List<Event>)

    fun updateInternalState(internal: Map<String, QueryState.StateSyncQueryState>)

    /**
     * Applies an external state from the server and returns the engine's resulting external
     * state; with evaluate set, the queries are evaluated again afterwards.
     */
    fun updateExternalState(externalState: String, evaluate: Boolean, userId: String, deviceId: String): String

    /**
     * The change from lastSentState to queryState as the external state to send.
     */
    fun calculateDelta(
        queryState: Map<String, QueryState.StateSyncQueryState>,
        lastSentState: Map<String, QueryState.StateSyncQueryState>
    ): String

    fun migrateDirect(legacyState: Map<String, QueryState.StateSyncQueryState>)

    fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    )

    fun mergeMigratedStates(): Pair<Map<String, QueryState.StateSyncQueryState>, String>

    fun close()
}
