package com.welredor.android.event

import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.EventSyncQueryStateProvider
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

/**
 * Fetches a user's events from the server into the local store, and hands out the stored events an
 * engine needs to start.
 */
interface EventFetcher {

    /**
     * The stored events of one user: those the engine already processed (cached) and those it has
     * not yet seen (unprocessed), each oldest first. latestFetchedEventTime is the time of the
     * newest event the server sent, null when it sent none; persistCachedEvents tells whether the
     * cached events came from the server and still have to be stored.
     */
    data class UserEvents(
        val cached: List<EventEntity>,
        val unprocessed: List<EventEntity>,
        val latestFetchedEventTime: Date?,
        val persistCachedEvents: Boolean,
    ) {
        /**
         * All of the user's events, oldest first.
         */
        val events: List<EventEntity>
            get() = cached + unprocessed
    }

    /**
     * Drops what is stored for any other user and fetches this user's events.
     */
    fun fetchEventsForNewUser(userId: String, forceRefresh: Boolean): Single<UserEvents>

    /**
     * Fetches the events of the user already stored, newer than the last fetch.
     */
    fun fetchEventsForExistingUser(userId: String, forceRefresh: Boolean): Single<UserEvents>

    /**
     * Keeps fetching while the engine runs, following the users its query states belong to.
     */
    fun monitor(queryStateProvider: EventSyncQueryStateProvider, engineScheduler: EngineScheduler): Completable
}
