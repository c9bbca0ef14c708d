package com.welredor.android.event.db

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Single

/**
 * Access to the stored events.
 */
interface EventDao {
    /**
     * Stores the events, then keeps at most maxCachedEvents processed events, dropping the oldest.
     */
    fun insertEvents(maxCachedEvents: Int?, vararg events: EventEntity)

    /**
     * The user's events that the engine already processed, oldest first.
     */
    fun processedEventsForUser(userId: String): Single<List<EventEntity>>
}
