package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R

/**
 * The date header of the agenda calendar (CalendarFragment): the month title, the "today" button, the
 * date-picker button and the strip of days, looked up in the view it is bound to (the host fragment's
 * view, where the header lives, or the calendar's own). Views missing from that layout stay null.
 */
class DateHeaderHelper {
    var header: View? = null
    var monthTitle: TextView? = null
    var todayButton: TextView? = null
    var selectDateButton: View? = null
    var daysRecycler: RecyclerView? = null

    fun bindViews(root: View?) {
        header = root?.findViewById(R.id.date_selector_header)
        monthTitle = root?.findViewById(R.id.selectedDate)
        todayButton = root?.findViewById(R.id.showToday)
        selectDateButton = root?.findViewById(R.id.btnSelectDate)
        daysRecycler = root?.findViewById(R.id.recyclerCalendar)
    }
}
