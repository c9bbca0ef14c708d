package com.welredor.android.engine

import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.QueryState

/**
 * One JavaScript engine instance running the SDK's segment script. The event-sync engine talks to
 * it through evaluate; the state-sync engine uses the typed calls. Errors and query-state changes
 * raised by the script come back as JSON text through the callbacks.
 */
interface EngineImplementation {
    /**
     * Ids of the queries that the loaded script defines.
     */
    val queryIds: Set<String>

    fun setCallbacks(onErrors: (String) -> Unit, onStateChange: (String) -> Unit)

    fun evaluate(script: String): Any?

    fun create(script: String)

    fun init(environment: Environment, externalQueryStates: String)

    fun processEvents(events: List<Event>)

    fun updateEnvironment(environment: Environment)

    fun setEventsCache(events: List<Event>)

    fun updateInternalState(internal: Map<String, QueryState.StateSyncQueryState>)

    /**
     * Returns the new external state, or null when the engine has no script loaded.
     */
    fun updateExternalState(externalState: String): String?

    /**
     * Returns the delta between the two states as JSON, or null when the engine has no script
     * loaded.
     */
    fun calculateDelta(
        queryState: Map<String, QueryState.StateSyncQueryState>,
        lastSentState: Map<String, QueryState.StateSyncQueryState>
    ): String?

    fun migrateDirect(legacyState: Map<String, QueryState.StateSyncQueryState>)

    fun migrateViaCache(environment: Environment)

    /**
     * Returns the merged query states as JSON with the external state, or null when the engine has
     * no script loaded.
     */
    fun mergeMigratedStates(): Pair<String, String>?

    fun close()
}
