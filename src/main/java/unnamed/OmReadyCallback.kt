package unnamed

import android.webkit.ValueCallback
import tv.melsadex.sdk.combinedsdk.om.InterstitialOMSessionManager
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * ValueCallback receiving the result of the OM JS readiness check.
 * If ready → start the session. If not → reschedule a retry, or start anyway once no retries are left.
 */
internal class OmReadyCallback(
    private val manager: InterstitialOMSessionManager,
    private val retriesLeft: Int
) : ValueCallback<String> {

    override fun onReceiveValue(result: String?) {
        // Bail if the manager is no longer waiting for the OM JS.
        manager.takeIf { it.e == InterstitialOMSessionManager.State.WAITING } ?: return

        // Only the exact string "true" counts as ready; any other result, including null, is
        // treated as not ready.
        if (result == "true") {
            MelsadexLog.d("InterstitialOMSessionManager", "OM JS ready — creating session")
            manager.c()
        } else if (retriesLeft > 0) {
            // Retry is posted 100 ms later on the manager's handler rather than polling inline.
            manager.i.postDelayed(
                OmReadyRetry(manager, retriesLeft),
                100L
            )
        } else {
            MelsadexLog.w("InterstitialOMSessionManager",
                "OM JS not ready after 5 retries — starting anyway")
            // With no retries left the session still starts, so a missing ready signal never
            // stalls it.
            manager.c()
        }
    }
}
