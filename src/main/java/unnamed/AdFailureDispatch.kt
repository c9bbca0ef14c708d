/*
 * Builds suspend lambdas that do nothing until invoked: one feeds stream values to a callback
 * until an end or abort event, one runs a block while holding a shared lock, and one logs and
 * reports an ad load failure to a listener.
 */
package unnamed

import ads_mobile_sdk.b50
import ads_mobile_sdk.c50
import ads_mobile_sdk.f11
import ads_mobile_sdk.i11
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal fun EventStream.valueForwarder(start: StreamEvent?): suspend ((StreamValue) -> Unit) -> Unit {
    // The returned lambda captures current, so a later call resumes from the last event reached
    // instead of from start.
    var current = start
    return { onValue ->
        // Forward values until the stream reports its end or an abort.
        while (true) {
            val event = current
            if (event is StreamEnd || event is StreamAbort) {
                break
            }
            val value = event as? StreamValue
            if (value != null) {
                onValue(value)
            }
            current = source?.next()
        }
    }
}

/**
 * The lambda takes the lock held in a, runs block through runScoped and returns its result.
 */
internal fun <R> b50.lockedRunner(block: suspend WorkScope.() -> R): suspend WorkScope.() -> R = {
    checkActive(context)
    val lock = a as SharedLock
    // Continue through the dispatcher even when the lock is taken at once.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        if (acquireLock(c50.a, lock, continuation) !== COROUTINE_SUSPENDED) {
            dispatched(continuation).resumeWith(Result.success(Unit))
        }
        COROUTINE_SUSPENDED
    }
    try {
        runScoped(block)
    } finally {
        // Released in finally so the lock is freed even when block throws.
        lock.release(null)
    }
}

/**
 * Logs the call with the listener name, then passes the request and response to onAdFailedToLoad.
 */
internal fun ActionSource.adFailureNotifier(
    listenerName: String,
    request: i11,
    response: MediationResponse,
): suspend WorkScope.() -> Unit = {
    f11.a
    logJoined("Invoking function [onAdFailedToLoad] asynchronously on listener [", listenerName, "]", null)
    onAdFailedToLoad(request, response)
}
