/*
 * Runs a scoped TimedCollector with the state's value, but only while the owner is active and
 * holds a state flow.
 */
package unnamed

class ChannelStateCollector(private val owner: CollectingFlow) {

    suspend fun LockedDensity.invoke(state: LongValue3) {
        val appState = state.value

        if (owner.active) {
            owner.stateFlow?.let { stateFlow ->
                CoroutineScopes.runScoped(TimedCollector(this@invoke, appState, stateFlow, owner, null))
            }
        }
    }

}
