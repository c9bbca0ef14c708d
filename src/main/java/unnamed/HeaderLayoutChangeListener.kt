package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Waits for the first layout of the date header's strip (CalendarFragment.updateHeaderVisibility):
 * then stops listening and posts the centring of the selected day (TaskRunner2 kind 2).
 */
class HeaderLayoutChangeListener(
    private val recycler: RecyclerView,
    private val fragment: CalendarFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        recycler.removeOnLayoutChangeListener(this)
        recycler.post(TaskRunner2(2, fragment, recycler, false))
    }
}
