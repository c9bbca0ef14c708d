package com.welredor.android.engine

import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity

/**
 * The engine calls that follow changes while an engine runs: new data for the user, and a new
 * script to run in place of the current one.
 */
interface EventSyncEngineStateTracker {
    /**
     * userIdAndSegments is the user the data belongs to with that user's local segments.
     */
    fun updateData(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        userIdAndSegments: Pair<String, Set<String>>
    )

    /**
     * Replaces the running script by script, keeping the current query states and segments; events
     * are the user's stored events, oldest first.
     */
    fun updateScript(
        script: String,
        userIdAndSessionId: UserIdAndSessionId,
        events: List<EventEntity>,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    )
}
