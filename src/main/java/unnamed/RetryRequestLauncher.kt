/*
 * Builds a coroutine block that, when invoked, switches to the given context and runs a
 * RetryRequest for this database with the supplied flags, returning its result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Block that runs [retryRequest] for this database on [context].
 */
internal fun AppDatabase.retryRequest(
        context: CoroutineContext,
        useCache: Boolean,
        forceRefresh: Boolean,
        retryRequest: suspend () -> Any?
): suspend CoroutineScope.() -> Any? = {
    withContext(context) {
        RetryRequest(this@retryRequest, useCache, forceRefresh).execute(retryRequest)
    }
}
