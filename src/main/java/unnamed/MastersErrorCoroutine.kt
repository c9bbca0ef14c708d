package unnamed

import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread part of a failed MbaRankingsFragment load (MastersLoadCoroutine): the error is
 * logged, the progress hidden, the error view shown and the pull-to-refresh stopped.
 */
class MastersErrorCoroutine(
    private val error: Throwable,
    private val fragment: MbaRankingsFragment,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("MbaRankingsFragment", "Error al obtener los MBA", error)
        fragment.progressView?.visibility = View.GONE
        fragment.errorView?.visibility = View.VISIBLE
        fragment.swipeRefreshLayout?.isRefreshing = false
    }
}
