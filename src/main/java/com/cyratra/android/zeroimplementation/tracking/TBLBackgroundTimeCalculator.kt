package com.cyratra.android.zeroimplementation.tracking

import com.cyratra.android.utils.TBLLogger

/**
 * Pipeline stage that accumulates the time the app spends in the background,
 * between its own [TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener]
 * callbacks. Sums every background excursion for the SDK's current process lifetime
 * into [backgroundTimeMillis]
 *
 * ## Lifecycle
 *
 * Constructed by [TBLAppForegroundBackgroundTracker] and subscribed as a
 * listener on that tracker. Application-`Activity` lifecycle callbacks
 * themselves are owned by the tracker; this stage only receives the derived
 * foreground/background edge signals.
 *
 * ## Thread safety
 *
 * The accumulated total is `@Volatile`; the edge callbacks run on the main
 * thread in practice, while the read path ([backgroundTimeMillis]) is public
 * and may be invoked from any thread.
 */
internal class TBLBackgroundTimeCalculator(
    private val appForegroundBackgroundTracker: TBLAppForegroundBackgroundTracker
) {

    /**
     * Cumulative background excursion for the current process lifetime, in
     * milliseconds. Correctly sums multiple background/foreground cycles —
     * every `background → foreground` pair adds its duration to this total.
     * Reset on process death; read via the public getter below.
     */
    @Volatile
    private var accumulatedBackgroundMillis: Long = 0L

    /**
     * Epoch-millis timestamp of the *current*
     * in-progress background excursion, or [NOT_BACKGROUNDED]
     * when the app isn't currently in the background. Only
     * consumed by [onEnteredForeground] to compute the delta that gets
     * folded into [accumulatedBackgroundMillis].
     */
    private var backgroundEnteredAtMillis: Long = NOT_BACKGROUNDED

    /**
     * Counts only finished excursions. Time in a background that has not yet ended is not
     * included.
     */
    val backgroundTimeMillis: Long get() = accumulatedBackgroundMillis

    val firstForegroundTimestamp: Long? get() = appForegroundBackgroundTracker.firstForegroundTimestamp

    init {
        // This anonymous listener never overrides isGatedOut, so the tracker never skips it.
        appForegroundBackgroundTracker.subscribe(object : TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener {
            override fun onAppEnteredForeground() = this@TBLBackgroundTimeCalculator.onEnteredForeground()
            override fun onAppEnteredBackground() = this@TBLBackgroundTimeCalculator.onEnteredBackground()
        })
    }

    /**
     * Marks the start of a background excursion.
     * A second call without an intervening [onEnteredForeground] overwrites the
     * prior timestamp; we treat the latest as authoritative so an unbalanced
     * `onBackground → onBackground` stream degrades gracefully instead of
     * summing a stale interval into the accumulator.
     */
    private fun onEnteredBackground() {
        backgroundEnteredAtMillis = System.currentTimeMillis()
    }

    /**
     * Marks the end of a background excursion and folds the delta into
     * [accumulatedBackgroundMillis]. Silently no-ops when there is no matching
     * [onEnteredBackground] (cold foreground with no preceding background, or
     * an unbalanced call stream).
     *
     * Defensive: if the system clock is set backward mid-background
     * ([System.currentTimeMillis] jump) the computed delta goes
     * non-positive. Rather than subtracting from the accumulator,
     * we drop that excursion and log it — the accumulated
     * total stays a faithful sum of forward excursions.
     */
    private fun onEnteredForeground() {
        val enteredAt = backgroundEnteredAtMillis
        // Nothing to add when no background edge was recorded since the last foreground edge.
        if (enteredAt == NOT_BACKGROUNDED) return

        // Reset first so a crash below (if any) can't leave a dangling marker.
        backgroundEnteredAtMillis = NOT_BACKGROUNDED

        // Wall-clock delta. Background at 10_000 and foreground at 13_500 adds 3_500 ms. A clock
        // change during the excursion shifts the result.
        val excursionMillis = System.currentTimeMillis() - enteredAt
        // Also drops a zero-length excursion, where both edges fall in the same millisecond.
        if (excursionMillis <= 0L) {
            TBLLogger.w(TAG, "Non-positive background excursion ${excursionMillis}ms (clock moved backward?) — skipping")
            return
        }

        accumulatedBackgroundMillis += excursionMillis
        TBLLogger.d(TAG, "Background excursion ${excursionMillis}ms — total ${accumulatedBackgroundMillis}ms")
    }

    private companion object {
        private const val TAG = "TBLBackgroundTimeCalculator"

        /**
         * Sentinel for "the app isn't currently in the background."
         * Distinct from any real epoch-millis value; lets [onEnteredForeground]
         * cheaply detect "nothing to compute" without a separate boolean.
         */
        const val NOT_BACKGROUNDED = -1L
    }
}
