/*
 * A suspend lambda ignores its invocation argument and asks the owner's fetcher to run a step
 * lambda carrying delayMs, passing 2 as the first fetch argument. Label 0 starts the fetch, label
 * 1 completes after a suspended fetch, and any other label fails.
 */
package unnamed


import kotlin.Unit
class TimedFetchLambda(
    @JvmField val owner: FetchOwner,
    @JvmField val delayMs: Long,
    completion: Continuation
) : SuspendLambda(2, completion), TwoArgFunction {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation): Continuation {
        return TimedFetchLambda(owner, delayMs, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation) as TimedFetchLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val fetcher = owner.fetcher
                val step = FetchStepLambda(delayMs, null)
                label = 1
                // A fetch that returns without suspending falls through to return Unit, and its
                // result is discarded either way.
                val fetched = fetcher.fetch(2, step, this)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (fetched === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
