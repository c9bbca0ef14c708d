/*
 * A flow-builder body fetches the persisted state on the repository's executor and emits the
 * result to the flow collector passed at invocation. It has three states: label 0 starts the
 * fetch, label 1 resumes with the fetched value, and label 2 resumes after the emit. The collector
 * is kept in a field across the fetch suspension and cleared before the emit, since nothing needs
 * it afterward.
 */
package unnamed

import kotlin.Unit
import com.welredor.android.state.PersistedState

class PersistedStateCollector(
    @JvmField val repository: PersistedStateSync,
    @JvmField val state: PersistedState,
    @JvmField val key: String,
    @JvmField val forceRefresh: Boolean,
    completion: Continuation
) : SuspendLambda(2, completion), TwoArgFunction {
    @JvmField
    var label: Int = 0

    @JvmField
    var collector: Any? = null

    /**
     * Stores the invocation argument as collector, which invokeSuspend later casts to
     * FlowCollector.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val lambda = PersistedStateCollector(repository, state, key, forceRefresh, completion)
        lambda.collector = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation) as PersistedStateCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val flowCollector: FlowCollector
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                flowCollector = collector as FlowCollector
                val executor = repository.executor
                // The fetch lambda gets the same repository, state, key and forceRefresh, plus a
                // null completion.
                val fetch = PersistedStateFetchLambda(repository, state, key, forceRefresh, null)
                collector = flowCollector
                label = 1
                // Without a suspension, value already holds the fetched state and flows straight
                // to the emit below.
                value = executor.run(fetch, this)
                if (value === suspended) {
                    return suspended
                }
            }
            // On resume, value is the fetched state delivered as result, so it too falls through
            // to the emit.
            1 -> {
                flowCollector = collector as FlowCollector
                ResultChecks.throwOnFailure(value)
            }
            // The emit finished after suspending, so only a failure check remains.
            2 -> {
                ResultChecks.throwOnFailure(value)
                return Unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Emit the fetched state downstream
        collector = null
        label = 2
        if (flowCollector.emit(value, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
