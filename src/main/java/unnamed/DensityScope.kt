/*
 * Serves as a Density for code running for a CoroutineOwner, and as the continuation that ends a
 * wait. Most conversions forward to the owner, but toDp(Float) and toPx compute from the owner's
 * density directly. await_mode records a pass and parks the caller's continuation in
 * pendingContinuation. runWithTimeout's timer fails that continuation with EventTimeoutException
 * once the delay has passed. When this scope is itself resumed, it leaves the owner's pending
 * collection under the owner's lock and then passes the result on to resultContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DensityScope(
    val owner: CoroutineOwner,
    private val resultContinuation: CancellableContinuation<Any?>
) : Density, Continuation<Any?> {
    private val delegate: CoroutineOwner = owner
    var mode: EventPass = EventPass.Main
    var pendingContinuation: CancellableContinuation<Any?>? = null

    override fun getDensity(): Float {
        return delegate.getDensity()
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun getFontScale(): Float {
        return delegate.getFontScale()
    }

    /**
     * Divides by the density, so 20f at density 2 gives 10f; toPx multiplies instead, turning 10f
     * back into 20f.
     */
    override fun toDp(value: Float): Float {
        return value / delegate.getDensity()
    }

    override fun roundToPx(value: Float): Int {
        return delegate.roundToPx(value)
    }

    override fun toPx(value: Float): Float {
        return value * delegate.getDensity()
    }

    override fun toDp(value: Long): Float {
        return delegate.toDp(value)
    }

    override fun roundToPxFromLong(value: Long): Int {
        return delegate.roundToPxFromLong(value)
    }

    override fun toSpFromFloat(value: Float): Long {
        return delegate.toSpFromFloat(value)
    }

    override fun toSpFromLong(value: Long): Float {
        return delegate.toSpFromLong(value)
    }

    override fun toLongFromFloat(value: Float): Long {
        return delegate.toLongFromFloat(value)
    }

    override fun toLongFromLong(value: Long): Long {
        return delegate.toLongFromLong(value)
    }

    fun getSize(): HostSize {
        return requireHost(owner).size
    }

    /**
     * Never resumes by itself: the caller stays suspended until the stored continuation is resumed
     * by other code or failed by a running timeout.
     */
    suspend fun await_mode(newMode: EventPass): Any? = suspendCancellableCoroutine<Any?> { c ->
        mode = newMode
        pendingContinuation = c
    }

    suspend fun <T> runWithTimeout(ms: Long, block: (suspend DensityScope.() -> T)): T {
        // A zero or negative limit fails the pending wait at once, before the timer is started.
        if (ms <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(EventTimeoutException(ms)))
        }
        // Fails the pending wait once the time is up.
        val timer = owner.scope().launch {
            delay(ms)
            pendingContinuation?.resumeWith(Result.failure(EventTimeoutException(ms)))
        }
        try {
            return this.block()
        } finally {
            // Cancelling in finally stops the timer whether block returns or throws, so a late
            // timeout cannot fail a wait that starts after block has ended.
            timer.cancel(TimerCancelledException)
        }
    }

    suspend fun <T> runWithTimeoutOrNull(ms: Long, block: (suspend DensityScope.() -> T)): T? {
        return try {
            runWithTimeout(ms, block)
        } catch (e: EventTimeoutException) {
            null
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        // Only the removal is done while holding owner.lock; resultContinuation is resumed after
        // the lock is released.
        synchronized(owner.lock) {
            owner.pending.remove(this)
        }
        resultContinuation.resumeWith(result)
    }
}
