/*
 * Suspending helpers that wait, then release a job, or pass a delay to fetchValue.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayThenRelease(delayMillis: Long, job: RefCountedJob) {
    delay(delayMillis)
    // Cancellation during delay throws before this line, so release is then skipped.
    job.release()
}

suspend fun fetchAfterDelay(source: ValueSource2, delayMillis: Long) {
    source.fetchValue(delayMillis)
}
