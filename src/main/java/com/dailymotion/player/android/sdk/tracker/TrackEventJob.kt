package com.dailymotion.player.android.sdk.tracker

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that sends one event of a tracker (the block given to launch). The event is
 * listed in the tracker's events while it is being sent.
 */
internal class TrackEventJob(
    private val eventTracker: EventTracker,
    private val event: TrackerClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    suspend fun run() {
        eventTracker.events.add(event)
        try {
            EventTrackerJob(eventTracker, event).send()
        } finally {
            eventTracker.events.remove(event)
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}
