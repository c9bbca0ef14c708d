/*
 * Applies function1 either straight to a created result or inside a transaction run through
 * process. In the non-transactional scheduled path, tracker calls surround the transaction when
 * accept() is false.
 */
package unnamed

suspend fun MessageFilter.LaunchCoroutine(
    function1: Function1<Any?, Any?>,
    audioQuery: AppDatabase,
    isScheduled: Boolean,
    isTransactionalChannel: Boolean,
): Any? {
    // Unscheduled calls skip transactions and tracker calls entirely.
    if (!isScheduled) {
        return function1.invoke((this as ResultSource).createResult())
    } else {
        // A transactional channel uses DEFERRED, and anything else uses IMMEDIATE.
        val newTransactionMode = if (isTransactionalChannel) {
            TransactionMode.DEFERRED
        } else {
            TransactionMode.IMMEDIATE
        }

        // Only non-transactional calls reach the tracker: execute before the transaction and
        // subscribe after, each only when accept() returns false.
        var hasTransactionEnded = !isTransactionalChannel
        if (hasTransactionEnded) {
            if (!this.accept()) {
                audioQuery.tracker().execute()
            }
        }
        val futureToComplete = TransactionBlock(null, function1)
        val result = process(newTransactionMode, futureToComplete)
        // Transactional calls return the result without touching the tracker.
        if (isTransactionalChannel) {
            return result
        }
        if (!this.accept()) {
            audioQuery.tracker().subscribe()
        }
        return result
    }
}
