/*
 * Reloads an ad slot by tagging its extras with a refresh value and rebinding the given view
 * through the list's adapter. It also writes the tracked flag into saved instance state.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup

abstract class AutoReloadAdsFragment : BaseVisibilityFragment() {

    var analyticTracked = false

    companion object {
        const val ANALYTIC_TRACKED_KEY = "ANALYTIC_TRACKED_KEY"
        const val TAG = "AUTORELOAD_ADS"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(ANALYTIC_TRACKED_KEY, analyticTracked)
        super.onSaveInstanceState(outState)
    }

    fun reloadAdSlot(view: ViewGroup, slotConfig: AdSlotConfig) {
        Log.d(TAG, "reloadHueco: " + slotConfig.slotType + " p=" + slotConfig.extrasBundle.get("p"))
        // The refresh marker is merged only when absent, so repeated reloads keep any value
        // already there.
        if (!slotConfig.extrasBundle.containsKey("rfrsh")) {
            val extraBundle = Bundle()
            extraBundle.putString("rfrsh", "1")
            slotConfig.mergeExtras(extraBundle)
        }
        // If no adapter is found, nothing is rebound.
        val adapter = findRecyclerAdapter(recyclerView)
        adapter?.bindView(view, slotConfig)
    }

}
