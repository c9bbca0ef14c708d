/*
 * Sends the persisted state, the current token and a client sync id to the state API, and wraps
 * the reply as an active result.
 */
package unnamed

import com.welredor.android.state.PersistedState
import com.welredor.android.state.api.model.StateBody
import java.io.EOFException

internal suspend fun PersistedStateSync.runStateSync(
    state: PersistedState,
    clientSyncId: String,
    triggerSync: Boolean,
): SyncResult {
    return try {
        val syncBody =
                StateBody(state.a, clock.tokenSource.value.token, clientSyncId, state.b)

        // triggerSync goes straight to the API call.
        ActiveState(queryStateApi.synchroniseState(syncBody, triggerSync))
    } catch (eofException: EOFException) {
        // An EOFException yields the empty result instead of failing.
        Empty.empty
    }
}
