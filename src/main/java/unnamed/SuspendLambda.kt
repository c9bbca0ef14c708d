package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the hand-written suspend lambdas (create, invoke and a labelled invokeSuspend), on the
 * public Continuation API: the stdlib's own SuspendLambda is internal to Kotlin code. Each
 * instance is one frame; it runs in the context of its completion and, when invokeSuspend returns
 * a value or throws, hands that result on to the completion.
 */
abstract class SuspendLambda(
    /** The number of parameters of the lambda, counting the trailing Continuation. */
    @JvmField val arity: Int,
    private val completion: Continuation<Any?>?
) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion!!.context

    /** A fresh frame for one call, with its argument and the caller's continuation. */
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /** Runs the body from its current label; COROUTINE_SUSPENDED when it waits for a resume. */
    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    final override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
