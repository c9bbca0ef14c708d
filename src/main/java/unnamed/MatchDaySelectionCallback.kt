package unnamed

import android.view.View

/**
 * Events of one of several chosen match days (AgendaFragment.applyPendingSelection): they are
 * added to the screen's events and the day leaves the queue. While days remain queued, reaching
 * the end of the list fetches the next one (LoadMoreScrollListener).
 */
class MatchDaySelectionCallback(
    private val kind: Int,
    private val fragment: AgendaFragment,
    private val matchDayId: String?,
    private val flag: Boolean
) : AgendaResultsCallback {

    override fun onResults(events: ArrayList<SportEvent2>) {
        fragment.allMatches.addAll(events)
        done()
        fragment.loadPinnedMatches()
        fragment.updateEmptyState(fragment.allMatches)
        fragment.refreshIfVisible()
        if (!fragment.selectedMatchDayIds.isNullOrEmpty()) {
            val listener = LoadMoreScrollListener(fragment)
            fragment.scrollListener = listener
            fragment.matchesRecyclerView?.addOnScrollListener(listener)
        }
    }

    override fun onError() {
        done()
        fragment.updateEmptyState(fragment.allMatches)
    }

    private fun done() {
        fragment.selectedMatchDayIds?.remove(matchDayId)
        fragment.pendingSelection = false
        fragment.progressView2?.visibility = View.GONE
        fragment.swipeRefresh2?.isRefreshing = false
    }
}
