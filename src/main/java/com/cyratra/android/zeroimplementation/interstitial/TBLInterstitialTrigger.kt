package com.cyratra.android.zeroimplementation.interstitial

import android.os.SystemClock
import com.cyratra.android.utils.TBLLogger

/**
 * Represents different ways an interstitial ad can be triggered in the Zero Implementation feature.
 *
 * This sealed class defines the trigger options for interstitial ads:
 * - [BackToForeground]: Trigger interstitial when app comes back to foreground
 * - [PageEvent]: Trigger interstitial after N page events (created/destroyed)
 */
sealed class TBLInterstitialTrigger {

    /**
     * Trigger interstitial when the app comes back to foreground.
     */
    object BackToForeground : TBLInterstitialTrigger()

    /**
     * Trigger interstitial after a certain number of page events.
     *
     * @property eventType The type of page event to trigger the interstitial.
     *   - `CREATED`: Count when activities are created/opened
     *   - `DESTROYED`: Count when activities are destroyed/closed
     *   - `BOTH`: Count both created and destroyed events
     * @property numberOfEvents The number of page events required before showing the interstitial
     */
    class PageEvent(
        val eventType: PageEventType,
        val numberOfEvents: Int
    ) : TBLInterstitialTrigger() {

        /** Current count of page events that have occurred. */
        @Volatile
        var eventCount: Int = 0
            private set

        /**
         * Guards against the first matching page event being counted toward the threshold.
         * Once consumed by [processEvent], subsequent events count normally.
         */
        @Volatile
        private var hasSeenArrival: Boolean = false

        /**
         * Timestamp (elapsedRealtime ms) of the last accepted matching page event.
         * Used by [processEvent] to debounce rapid page event bursts.
         */
        @Volatile
        private var lastPageCreatedTimestampMs: Long = 0L

        /**
         * Processes an incoming page event and manages the counter based on simple rules:
         *
         * 1. **Filter non-matching events** — the observed type does not match [eventType]
         *    (unless [eventType] is BOTH).
         * 2. **Arrival latch** — the very first matching event seen sets a flag and is discarded.
         *    This prevents the initial load from counting toward the threshold.
         *    All subsequent events count normally.
         * 3. **Debounce bursts** — matching events within [debounceMs] of the previous accepted
         *    one are discarded. After the window expires, events count normally.
         * 4. **Count** — the event increments the counter.
         * 5. **Threshold check** — if the counter reaches [numberOfEvents], [onThresholdReached]
         *    is called with this [PageEvent] instance. The caller is responsible for ad availability
         *    check (if ad not loaded, the counter keeps growing — event count is NOT reset).
         *
         * @param observed The observed page event type.
         * @param debounceMs Debounce window in milliseconds.
         * @param onThresholdReached Called when [eventCount] reaches [numberOfEvents].
         *   Receives this [PageEvent] so the caller can decide when to reset the counter.
         */
        fun processEvent(
            observed: PageEventType,
            debounceMs: Long,
            onThresholdReached: (PageEvent) -> Unit
        ) {
            // Order matters: the arrival latch only consumes matching events, and the debounce
            // check (which records the timestamp of accepted events) runs only once the latch has
            // been consumed.
            if (!matches(observed) || consumeArrival() || isDebounced(debounceMs)) {
                TBLLogger.v(
                    TAG,
                    "[ZeroImpl] interstitial: pageEvent.${observed.name.lowercase()} " +
                            "filtered for trigger '${eventType.name.lowercase()}' " +
                            "(no match / arrival latch / debounce)"
                )
                return
            }

            // The arrival event never reaches this line, so with numberOfEvents = 3 the fourth
            // matching event fires.
            eventCount++
            TBLLogger.d(
                TAG,
                "[ZeroImpl] interstitial: pageEvent.${observed.name.lowercase()} " +
                        "count = $eventCount/$numberOfEvents"
            )
            // Uses >= because the count is not reset when the ad is unavailable. Every later
            // counted event calls onThresholdReached again until the caller resets. A
            // numberOfEvents of 1 or less fires on the first counted event.
            if (eventCount >= numberOfEvents) {
                onThresholdReached(this)
            }
        }

        /** Check if this event matches the trigger type. */
        fun matches(observed: PageEventType): Boolean {
            // BOTH accepts CREATED and DESTROYED alike.
            return eventType == PageEventType.BOTH || eventType == observed
        }

        /**
         * Check if the debounce window is active (duplicate event burst).
         */
        fun isDebounced(debounceMs: Long): Boolean {
            val now = SystemClock.elapsedRealtime()

            // 0L means no event has been recorded yet. Discarded events do not move the timestamp,
            // so the window runs from the last accepted event. Example: debounceMs = 500 and an
            // accepted event at 10_000. An event at 10_300 is dropped, and one at 10_500 is
            // accepted.
            if (lastPageCreatedTimestampMs != 0L && now - lastPageCreatedTimestampMs < debounceMs) {
                return true
            }
            lastPageCreatedTimestampMs = now
            return false
        }

        /**
         * Consume the arrival latch. The first matching event returns `true`
         * (should be discarded). All subsequent events return `false`.
         */
        fun consumeArrival(): Boolean {
            if (hasSeenArrival) return false
            hasSeenArrival = true
            // Starting the debounce window here means a matching event within debounceMs of the
            // arrival event is also discarded.
            lastPageCreatedTimestampMs = SystemClock.elapsedRealtime()
            return true
        }

        /** Resets the counter. Called by the feature after firing an interstitial. */
        fun resetCount() {
            // Clears only the counter. The arrival latch and the debounce timestamp keep their
            // state.
            eventCount = 0
        }

        private companion object {
            val TAG = PageEvent::class.java.simpleName
        }
    }

    /**
     * Types of page events that can trigger an interstitial.
     */
    enum class PageEventType {
        /** Page/activity creation event */
        CREATED,
        /** Page/activity destruction event */
        DESTROYED,
        /** Both created and destroyed events */
        BOTH
    }

    companion object {
        /** Trigger type identifier for back-to-foreground trigger. */
        const val TYPE_BACK_TO_FOREGROUND = "onBackToForeground"

        /** Trigger type identifier for page event trigger. */
        const val TYPE_PAGE_EVENT = "onPageEvent"
    }
}
