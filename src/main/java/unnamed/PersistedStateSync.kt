/*
 * Writes an updated PersistedState after a fetch. A NoResult keeps the stored a and b and only
 * replaces the categories. An ActiveState must carry a StateResponse whose b replaces the stored
 * b. After that, the method suspends until a selector picks a value from sourceStore's change
 * stream, then stores that value paired with the user id. Any other result type goes to
 * Unreachable.fail.
 */
package unnamed

import com.welredor.android.state.PersistedState
import com.welredor.android.state.api.QueryStateApi
import com.welredor.android.state.api.model.StateResponse

class PersistedStateSync(
    val stateWriter: ValueHolder,
    val stateStore: ValueHolder,
    val clock: TimeSource,
    val retryPolicy: ConfigSource2,
    val queryStateApi: QueryStateApi,
    val logger: ConfigStore2,
    val scheduler: AnalyticsLogger,
    val metrics: CoroutineContextHolder2,
    val config: ResultSupplier
) {

    suspend fun syncState(
        result: FetchResult,
        persistedState: PersistedState,
        categories: CategoryMap,
        targetStore: ConfigStore3,
        sourceStore: ConfigStore3
    ) {
        if (result is NoResult) {
            stateWriter.setValue(
                PersistedState(
                    persistedState.a,
                    persistedState.b,
                    categories
                )
            )
            return
        }
        if (result !is ActiveState) {
            Unreachable.fail()
            return
        }
        // A value of any other type throws ClassCastException here, before anything is written.
        val stateResponse = (result.value as StateResponse)
        stateWriter.setValue(
            PersistedState(
                persistedState.a,
                stateResponse.b,
                categories
            )
        )
        val stream = sourceStore.changes()
        val flow = ObservableFlow(stream)
        val selector = MultiStateSuspendLambda2(this, stateResponse, targetStore, null, 0)
        // Suspends until the selector accepts an emission. The cast allows null but fails on a
        // non-String result.
        val s = FlowOps.awaitFirst(flow, selector) as String?

        val userId = persistedState.a

        // This runs only after awaitFirst returns. If the wait is cancelled, stateWriter already
        // holds the new state but stateStore is left unchanged.
        stateStore.setValue(Pair2(userId, s))
    }

}
