package unnamed

/**
 * The delay suspends first, so the job is released only after it ends.
 */
suspend fun delayThenRelease(delayMillis: Long, job: RefCountedJob) {
    CollectionViews.delay(delayMillis)
    job.release()
}

suspend fun fetchAfterDelay(source: ValueSource2, delayMillis: Long) {
    source.fetchValue(delayMillis)
}
