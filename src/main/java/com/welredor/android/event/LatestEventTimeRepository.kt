package com.welredor.android.event

import java.util.Date

/**
 * Remembers, per user, the time of the newest event fetched from the server, so that the next fetch
 * asks only for newer ones.
 */
interface LatestEventTimeRepository {
    fun setLatestEventTime(userId: String, time: Date?)
}
