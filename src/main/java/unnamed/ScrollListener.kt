package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the results calendar's list (ResultsCalendarFragment.updateAdapter): as the list
 * scrolls, the adapter measures how much of each slot is on screen (HuecoAdapter.checkVisibility,
 * keeping its refresh interval).
 */
class ScrollListener(private val fragment: ResultsCalendarFragment<*>) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.adapter?.checkVisibility(recyclerView, 0)
    }
}
