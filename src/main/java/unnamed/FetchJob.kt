/*
 * Starts a session worker, which receives the record and result callbacks, through Decryptor using
 * a density-locked copy of the context.
 */
package unnamed

import ads_mobile_sdk.a83
import ads_mobile_sdk.sb3
import kotlinx.coroutines.CoroutineScope

private class FetchJob(private val context: WorkContext, private val session: Session, private val onRecord: (CacheRecord) -> Unit, private val onResult: (Boolean) -> Unit, private val dispatch: DispatchLambda) {
    suspend fun CoroutineScope.run() {
        val locked = LockedDensity(context)
        val worker = SessionWorker(this, session, onRecord, onResult, dispatch, locked, null)
        Decryptor.execute(context, worker)
    }
    /**
     * Forwards all arguments unchanged to the receiver's a.
     */
    private suspend fun sb3.runWith(entry: Map.Entry<*, *>, params: AdSdkParams, map: Map<*, *>, config: a83, options: AdLoadOptions) {
        a(entry, params, map, config, options)
    }
}
