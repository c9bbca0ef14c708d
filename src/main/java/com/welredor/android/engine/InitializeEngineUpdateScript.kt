/*
 * Captures everything needed to load a script into the engine. When run, it hands all of it over
 * in one updateScript call for the stored user and session.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent

internal class InitializeEngineUpdateScript(
    private val userIdAndSessionId: UserIdAndSessionId,
    private val userEvents: EventFetcher.UserEvents,
    private val segments: Pair<String, Set<String>>,
    private val engine: EventSyncEngine,
    private val script: String,
    private val queryStates: Map<String, QueryState.EventSyncQueryState>,
    private val tpd: Map<String, List<String>>,
    private val lookalikes: LookalikeData,
    private val maxCachedEvents: Int
) : () -> Unit {
    override fun invoke() {
        // Cached and unprocessed entities are converted to events in their existing order. Only
        // the set half of the segments pair is passed, so its String half is not used here.
        engine.updateScript(
            userIdAndSessionId.userId,
            userIdAndSessionId.sessionId,
            script,
            queryStates,
            userEvents.cached.map(EventEntity::mapToEvent),
            userEvents.unprocessed.map(EventEntity::mapToEvent),
            tpd,
            segments.second,
            lookalikes,
            maxCachedEvents
        )
    }
}
