package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the agenda's day strip (BaseFragment2): while the strip scrolls, the month title
 * follows the first day in view.
 */
class CalendarScrollListener(private val fragment: BaseFragment2) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val days = fragment.calendarAdapter?.days ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first in days.indices) {
            fragment.showMonthTitle(days[first])
        }
    }
}
