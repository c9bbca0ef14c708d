package unnamed

import android.view.View

/**
 * Events of the selected match day (AgendaFragment.selectDefaultMatchDay): they replace the
 * screen's events, pinned ones are marked and the list is rebuilt.
 */
class MatchDayResultsCallback(
    private val kind: Int,
    private val fragment: AgendaFragment
) : AgendaResultsCallback {

    override fun onResults(events: ArrayList<SportEvent2>) {
        fragment.allMatches = events
        fragment.loadPinnedMatches()
        fragment.progressView2?.visibility = View.GONE
        fragment.swipeRefresh2?.isRefreshing = false
        fragment.updateEmptyState(events)
        fragment.refreshIfVisible()
    }

    override fun onError() {
        fragment.progressView2?.visibility = View.GONE
        fragment.swipeRefresh2?.isRefreshing = false
        fragment.updateEmptyState(fragment.allMatches)
    }
}
