/*
 * For one user and session, loads that user's processed events from the manager's DAO, converts
 * each record with mapToEvent, and emits the list paired with the original identifiers.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.mapToEvent
import io.reactivex.SingleSource

internal class `EventSyncManager$handleScriptChanges$1$1`(private val manager: EventSyncManager) :
    Function1<UserIdAndSessionId, SingleSource<out Pair<UserIdAndSessionId, List<Event>>>> {

    /**
     * Only userId drives the query; the session id rides along unchanged in the resulting Pair.
     */
    override fun invoke(userIdAndSessionId: UserIdAndSessionId): SingleSource<out Pair<UserIdAndSessionId, List<Event>>>
    = manager.eventDao.processedEventsForUser(userIdAndSessionId.userId)
        .map { it.map { it.mapToEvent() } }
        .map { Pair(userIdAndSessionId, it) }
}
