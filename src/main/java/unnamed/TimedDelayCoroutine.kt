package unnamed

/**
 * Adds the builder's offset to the duration and waits for the result, then adds the wait
 * and the builder's range sum to the given duration.
 */
internal suspend fun TimedDelayOwner.timedDelay(durationMS: Elapsed): Elapsed =
    builder.resolveOffset(durationMS).let {
        val offsetDuration = durationMS + it
        val delayInterval = waitFor(offsetDuration)
        val newOffset = offsetDuration + delayInterval
        // Example: duration 100, offset 20, wait 30 gives 100 + 30 + computeRangeSum(150, 30), so
        // the offset is not returned.
        durationMS + (delayInterval + builder.computeRangeSum(newOffset, delayInterval))
    }
