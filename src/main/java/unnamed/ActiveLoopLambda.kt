/*
 * A suspend lambda that takes a scope as its argument and, while that scope stays active, keeps
 * waiting on the frame clock of its coroutine context with a step built from the sink and a delay.
 * The delay is read from the scope's context only on first entry. As a resumable state machine,
 * label 0 is the first run and label 1 is a resume after a suspended frame wait, with scope and
 * delayTime holding the loop's locals across that suspension.
 */
package unnamed


import kotlin.Unit
class ActiveLoopLambda(@JvmField val sink: EventSink, completion: Continuation) :
    SuspendLambda(2, completion), TwoArgFunction {
    /**
     * Holds the delay between suspensions so that a resume through label 1 reuses it without
     * reading the context again.
     */
    @JvmField
    var delayTime: Float = 0f

    /**
     * Is 0 before the first run and 1 after suspending in a frame wait; any other value makes
     * invokeSuspend fail.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    /**
     * Builds a new instance for each invocation and stores the argument as scope, which
     * invokeSuspend casts to CoroutineScope.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val lambda = ActiveLoopLambda(sink, completion)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation) as ActiveLoopLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val currentDelay: Float
        val coroutineScope: CoroutineScope
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                coroutineScope = scope as CoroutineScope
                currentDelay = FrameTiming.delayTimeOf(coroutineScope.coroutineContext)
            }
            1 -> {
                currentDelay = delayTime
                coroutineScope = scope as CoroutineScope
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Run one sink step per frame while the scope stays active
        while (CoroutineScopes.isActive(coroutineScope)) {
            val step = SinkStep(sink, currentDelay)
            scope = coroutineScope
            delayTime = currentDelay
            label = 1
            val frame = FrameClocks.clockOf(context).withFrame(step, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            // A suspended wait returns the marker; the later resume re-enters this loop through
            // label 1 with the saved locals.
            if (frame === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
