/*
 * Runs a callback either directly on a result source or through the filter's process call in a
 * transaction mode. When checkEnabled is false, the callback receives source.createResult() and
 * nothing else runs. Otherwise skipWait selects DEFERRED mode and skips both tracker steps.
 * Without skipWait, execute runs before process and subscribe runs after it, each only when accept
 * returns false.
 */
package unnamed

class DeferredLaunchContinuation(
    private val checkEnabled: Boolean,
    private val skipWait: Boolean,
    private val owner: AppDatabase,
    private val callback: Function1<Any?, Any?>,
) {
    suspend fun process(filter: MessageFilter): Any? {
        if (!checkEnabled) {
            val source = filter as ResultSource
            return callback.invoke(source.createResult())
        }

        val mode = if (skipWait) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
        if (!skipWait) {
            var hasReadTxn = filter.accept()
            if (!hasReadTxn) {
                val tracker = owner.observableTracker()
                tracker.execute()
            }
        }

        val result = filter.process(mode, CoroutineLambda(null, callback))
        if (skipWait) {
            return result
        }

        var hasReadTxn = filter.accept()
        if (!hasReadTxn) {
            owner.observableTracker().subscribe()
        }

        return result
    }
}
