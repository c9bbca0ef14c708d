package com.welredor.android.engine.model

import com.squareup.moshi.JsonClass

/**
 * The state of one query as an engine reports it. The engine keeps its own working state in state
 * and tells through result whether the user currently matches the query.
 */
sealed class QueryState {
    abstract val state: Any?
    abstract val result: Boolean

    /**
     * State of a query run by the event-sync engine, which replays the user's events.
     */
    @JsonClass(generateAdapter = true)
    data class EventSyncQueryState(
        override val state: Any? = null,
        override val result: Boolean = false,
    ) : QueryState()

    /**
     * State of a query run by the state-sync engine; checksum identifies the version of state that
     * was last synchronised.
     */
    @JsonClass(generateAdapter = true)
    data class StateSyncQueryState(
        val checksum: String? = null,
        override val state: Any? = null,
        override val result: Boolean = false,
    ) : QueryState()
}

/**
 * The cohorts of a user: the ids of the queries that currently match, e.g. {"a": true, "b": false}
 * gives ["a"].
 */
fun Map<String, QueryState>.cohorts(): List<String> =
    filterValues { it.result }.keys.toList()
