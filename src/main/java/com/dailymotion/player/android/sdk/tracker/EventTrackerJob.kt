/*
 * Sends one tracking event: each handler is passed to notifyHandler first, then a fresh
 * TrackerPayload is invoked with the tracker's JSON and URL on the IO dispatcher. The outcome, or
 * a TrackerResult built from a caught exception, is then passed to dispatchHandler once per
 * handler, so send must be called from a coroutine.
 */
package com.dailymotion.player.android.sdk.tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EventTrackerJob(
    private val params: EventTracker,
    private val tracker: TrackerClient,
) {
    suspend fun send() {
        params.handlers.forEach { notifyHandler(params, tracker, it) }
        // Any Exception thrown while building the JSON, reading the URL or running the payload
        // becomes a TrackerResult holding only its localized message, so the handler loop below is
        // still reached after a failure.
        val result = try {
            val trackerPayload = TrackerPayload()
            val payloadBuilder = tracker.toJson()
            val trackingUrl = tracker.url
            // The payload call runs on Dispatchers.IO, keeping its work off the caller's thread
            // while send suspends for the result.
            withContext(Dispatchers.IO) { trackerPayload(payloadBuilder, trackingUrl) }
        } catch (e: Exception) {
            TrackerResult(e.localizedMessage)
        }
        params.handlers.forEach { dispatchHandler(result, params, tracker, it) }
    }

    companion object {
        // Handlers are not notified before sending.
        fun notifyHandler(eventTracker: EventTracker, tracker: TrackerClient, handler: TrackerHandler) = Unit

        fun dispatchHandler(result: TrackerResult?, eventTracker: EventTracker, tracker: TrackerClient, handler: TrackerHandler): Nothing {
            tracker.toJson()
            // No handler callback exists to deliver the result to.
            throw NullPointerException()
        }
    }
}
