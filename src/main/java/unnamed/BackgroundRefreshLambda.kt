/*
 * Runs an OwnerPrefetchCoroutine for the given fragment and force flag on the IO dispatcher,
 * suspending the caller until it finishes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundRefreshLambda(
    private val fragment: RefreshFragment,
    private val force: Boolean
) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            OwnerPrefetchCoroutine(fragment, force).invoke()
        }
    }
}
