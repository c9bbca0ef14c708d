/*
 * Calendar page that shows the parent's date header while visible, opens a date filter dialog and
 * builds a ResultsCalendarFragment for each day. onViewCreated captures the selected date, finds
 * the header and applies the visibility hint. setUserVisibleHint and onDestroyView later toggle
 * the header through updateHeaderVisibility, which waits for the header's RecyclerView to be laid
 * out before adjusting it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import java.util.Calendar

class CalendarFragment : BaseFragment2() {

    /**
     * Read from "arg_menu_item" in onCreate. Its description and the item itself go into each
     * results fragment's arguments, and its type into the impression tracked in
     * refreshCurrentPage.
     */
    @JvmField var menuItem: MenuItem2? = null
    @JvmField var dateHeaderHelper: DateHeaderHelper? = null
    @JvmField var tournaments: List<CompetitionItem>? = null

    // Cabecera de selección de fecha del fragmento padre.
    @JvmField var headerView: View? = null

    /**
     * A copy of selectedCalendar, or of the current time, taken in onViewCreated so that changing
     * it leaves the base fragment's calendar alone.
     */
    @JvmField var selectedDate: Calendar? = null
    // Day the header's strip scrolls to (TaskRunner2 kind 2 centres it, counted from selectedDate at index 30).
    @JvmField var targetDate: Calendar? = null
    /**
     * Stays false until onViewCreated, so earlier calls to updateHeaderVisibility only toggle the
     * header's visibility and never touch its RecyclerView.
     */
    @JvmField var headerReady = false

    override fun refreshCurrentPage() {
        super.refreshCurrentPage()
        // Only the visible page tracks an impression, and nothing is sent if the analytics
        // interface or menuItem is null.
        if (userVisibleHint) {
            // The empty block only waits until no other thread holds ServiceLocator3.lock before
            // the instance is read.
            synchronized(ServiceLocator3.lock) {}
            val analytics = ServiceLocator3.instance.analyticsInterface
            if (analytics != null) {
                val item = menuItem
                if (item != null) {
                    analytics.trackGfkImpression(item.type)
                }
            }
        }
    }

    override fun createResultsFragment(calendar: Calendar, tournaments: List<CompetitionItem>?): Fragment {
        val item = menuItem
        // A null list becomes empty so the results fragment always gets a non-null events list.
        val events = tournaments ?: emptyList()
        val url = agendaUrl
        val callback = TaggedAdapter(4, this)
        val bundle = Bundle()
        bundle.putLong("ARG_DATE", calendar.timeInMillis)
        bundle.putString("ARG_PRESET", item?.description)
        bundle.putString("ARG_TOURNAMENTS_URL", url)
        bundle.putParcelable("arg_menu_item", item)
        bundle.putBoolean("ARG_AUTOLOAD_ITEM", false)
        val fragment = ResultsCalendarFragment<Any?>()
        fragment.arguments = bundle
        fragment.events = events
        fragment.parentCallback = this
        fragment.dataListener = callback
        return fragment
    }

    override fun onContentView(view: View?) {
        view?.let { ViewUtils3.hideKeyboard(it) }
        val calendar = selectedCalendar
        val events: List<CompetitionItem?>? = tournaments
        // Muestra el selector de fecha
        DateFilterDialog(calendar).also {
            it.events = events
            it.mode = 2
        }.show(parentFragmentManager, "tag")
    }

    fun getDateHeaderHelper(): DateHeaderHelper {
        if (dateHeaderHelper == null) {
            dateHeaderHelper = DateHeaderHelper()
            // Binds to the host fragment's view when there is one, otherwise to this fragment's
            // own view.
            dateHeaderHelper!!.bindViews(getHostFragment(this)?.view ?: view)
        }
        return dateHeaderHelper!!
    }

    /**
     * Muestra u oculta el header de fecha; al mostrarlo, espera a que su RecyclerView esté
     * maquetado antes de ajustarlo.
     */
    fun updateHeaderVisibility(visible: Boolean) {
        headerView?.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible || !headerReady) return
        val header = headerView ?: return
        val recycler = header.findViewById<RecyclerView?>(R.id.recyclerCalendar) ?: return

        // If the list is already laid out with no layout pending, the adjustment is posted at
        // once; otherwise a layout-change listener runs it after the next layout.
        if (recycler.isLaidOut && !recycler.isLayoutRequested) {
            recycler.post(TaskRunner2(2, this, recycler, false))
        } else {
            recycler.addOnLayoutChangeListener(HeaderLayoutChangeListener(recycler, this))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        if (args != null) {
            menuItem = args.getParcelable("arg_menu_item")
        }
    }

    override fun onDestroyView() {
        // The header lives in the parent's view and outlives this one, so it is hidden before the
        // reference is dropped; clearing it first would make this call do nothing.
        updateHeaderVisibility(false)
        headerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedDate = (selectedCalendar ?: Calendar.getInstance()).clone() as Calendar
        targetDate = selectedCalendar
        headerReady = true
        headerView = parentFragment?.view?.findViewById<View?>(R.id.date_selector_header)
        updateHeaderVisibility(userVisibleHint)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can change before the view exists; in that case onViewCreated applies it.
        if (view != null) {
            updateHeaderVisibility(isVisibleToUser)
        }
    }
}
