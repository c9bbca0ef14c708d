/*
 * Runs a sports agenda screen: a horizontal strip of days around a selected date, with a child
 * results fragment for the chosen day below it. Setting up the strip calls loadEvents. Its
 * repository callback stores the programmed competitions and then sends a count request built from
 * their ids. Choosing a day recenters the strip, notifies listeners and swaps in a new results
 * fragment built from the current events. Listeners are resolved from the host activity or the
 * parent fragment on attach, and the selected date is carried through saved state.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

open class BaseFragment2 : BaseFragment(), OnDateSelectedListener, AgendaCallbacks, MatchListener, FavoritesListener, SwipeRefreshLayout.OnRefreshListener {
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var calendarAdapter: DayStripAdapter? = null
    var trackingListener: MatchListener? = null
    var eventListener: OnEventSelectedListener? = null
    var dateSelectionListener: OnDateSelectedListener? = null
    var filterListener: FavoritesListener? = null
    @JvmField var resultsFragment: Fragment? = null
    @JvmField var headerFilterCheckBox: AppCompatCheckBox? = null
    var headerFilterContainer: View? = null
    var events: List<CompetitionItem>? = null
    @JvmField var selectedCalendar: Calendar? = null
    var presetId: String? = null
    var selectedDateView: TextView? = null
    var todayView: TextView? = null
    @JvmField var selectDateButton: View? = null
    var calendarRecycler: RecyclerView? = null
    var progressView: View? = null
    var agendaUrl: String? = ""
    /**
     * Wall-clock milliseconds of the last pause, or -1 while no pause is pending; onResume
     * compares the current time against it.
     */
    var pausedTime: Long = -1L
    /**
     * Each loadEvents sets this to true. onDateSelected only recenters and swaps results while it
     * is true; otherwise it just reloads.
     */
    var autoLoad = true

    final override fun onRefresh() {
        loadEvents()
    }

    /**
     * Acts only when the child is a ResultsCalendarFragment. Once its pinned content is loaded,
     * the first call only marks the initial load. Later calls redraw the content with presetLoaded
     * lowered around onContentView, then either clear and reload, or update the adapter when a
     * refresh is pending and the page is visible. Before pinned content loads, a visible page that
     * has events and autoload off is told to load.
     */
    override fun refreshCurrentPage() {
        val f = resultsFragment
        if (f is ResultsCalendarFragment<*>) {
            val results = f
            if (results.pinnedLoaded) {
                if (!results.initialLoad) {
                    results.initialLoad = true
                } else {
                    results.presetLoaded = false
                    results.onContentView()
                    results.presetLoaded = true
                    if (!results.needsRefresh) {
                        results.adapter?.clearAll()
                        results.reloadIfAllowed()
                    } else if (results.isUserVisible()) {
                        results.updateAdapter()
                    }
                }
            } else if (!results.autoLoad && results.isUserVisible() && results.events != null) {
                results.loadEvents()
            }
        }
    }

    /**
     * Each call builds a new results fragment. Its bundle carries the day as epoch millis, the
     * preset, the agenda URL and autoload on. The events list is handed over by reference, not
     * through the bundle.
     */
    open fun createResultsFragment(calendar: Calendar, events: List<CompetitionItem>?): Fragment {
        val args = Bundle().apply {
            putLong("ARG_DATE", calendar.getTimeInMillis())
            putString("ARG_PRESET", presetId)
            putString("ARG_TOURNAMENTS_URL", agendaUrl)
            putBoolean("ARG_AUTOLOAD_ITEM", true)
        }
        return ResultsCalendarFragment<Any?>().apply {
            this.events = events
            setArguments(args)
        }
    }

    /**
     * Turns on the pull-to-refresh spinner and asks the shared repository for the agenda; the
     * response arrives in onEventsLoaded, which turns the spinner off.
     */
    fun loadEvents() {
        swipeRefreshLayout?.setRefreshing(true)
        autoLoad = true

        // takes the config lock before reading the shared instance
        synchronized(PinnedEventsStore.Companion) {}
        PinnedEventsStore.instance.repository?.loadAd(agendaUrl, true, AgendaResponseCallback(::onEventsLoaded))
    }

    /**
     * Does nothing until the fragment is added and both the selected date and the recycler exist.
     * Either branch below ends in a reload.
     */
    fun setupCalendar() {
        val calendar = selectedCalendar
        if (!isAdded || calendar == null || calendarRecycler == null) {
            return
        }
        val adapter = calendarAdapter
        // The layout manager and scroll listener are attached once per recycler. Later calls refill
        // the same list so no second listener is added.
        if (adapter == null || calendarRecycler?.adapter == null) {
            val dates = buildDayRange(calendar)
            calendarAdapter = DayStripAdapter(this, dates)

            calendarRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            calendarRecycler?.adapter = calendarAdapter
            calendarRecycler?.addOnScrollListener(CalendarScrollListener(this))
        } else {
            val newDates = buildDayRange(calendar)
            adapter.days.clear()
            adapter.days.addAll(newDates)
            adapter.notifyDataSetChanged()
        }
        loadEvents()
    }

    /**
     * Needs loaded events and a non-empty count URL template before building the request.
     */
    fun fetchEvents() {
        if (events == null) {
            return
        }
        synchronized(PinnedEventsStore.Companion) {}
        val config = PinnedEventsStore.instance
        val countUrl = config.mUrlCountEventos
        if (countUrl.isNullOrEmpty()) {
            return
        }
        val ids = ArrayList<String>()
        if (events != null) {
            for (event in events!!) {
                ids.add(event.getId())
            }
        }
        // Sorting makes the id list independent of event order: ids b, A, c are joined as "A,b,c".
        Collections.sort(ids, String.CASE_INSENSITIVE_ORDER)
        val eventsIds = TextUtils.join(",", ids)
        // Gives whole hours by integer division: UTC+2 gives 7200000 ms, which becomes 2, and
        // UTC+5:30 gives 5.
        val offset = TimeZone.getDefault().getOffset(Date().getTime()) / 1000 / 3600
        // Uses the device's current day in yyyy-MM-dd form, not the selected day.
        val formatted = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime())
        // Placeholders are replaced literally, and a null preset becomes empty; the finished URL
        // is answered through EventCountCallback.
        val url = countUrl.replace("{site}", config.getSite())
            .replace("{date}", formatted)
            .replace("{idPreset}", presetId ?: "")
            .replace("{eventsIds}", eventsIds)
            .replace("{timezoneoffset}", offset.toString())
        config.repository?.loadAd(url, false, EventCountCallback(this))
    }

    private fun onEventsLoaded(response: AgendaResponse?) {
        swipeRefreshLayout?.setRefreshing(false)
        // A null response leaves any previously loaded events in place, and the count request
        // still runs from them.
        if (response == null) {
            fetchEvents()
            return
        }
        events = response.getProgrammedCompetitions()
        fetchEvents()
    }

    open fun onContentView(root: View?) {}

    final override fun onAgendaLinkClick(eventId: String?, eventName: String?, eventInfo: String?) {
        eventListener?.onEventSelected(eventId, eventName, eventInfo)
    }

    fun showMonthTitle(calendar: Calendar?) {
        val formatter = SimpleDateFormat("MMMM yyyy", LocaleUtils.getLocale())
        formatter.timeZone = TimeZone.getDefault()
        // A null calendar gives a null label, so the view is set to null text.
        val formatted = calendar?.getTime()?.let { formatter.format(it) }
        val dateView = selectedDateView ?: return
        // Only the first character is title-cased, in the root locale; the rest of the formatted
        // month stays as the formatter produced it.
        val label = formatted?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }
        dateView.setText(label)
    }

    final override fun onDateSelected(calendar: Calendar) {
        if (!autoLoad) {
            loadEvents()
            return
        }
        selectedCalendar = calendar
        var selectedIndex = 0
        val adapter = calendarAdapter
        if (adapter != null) {
            // indexOf needs a strip entry equal to the given Calendar; with no match it yields -1,
            // and findViewByPosition then finds no child.
            selectedIndex = adapter.days.indexOf(calendar)
        }
        if (calendarRecycler?.getLayoutManager() != null) {
            val child = calendarRecycler?.getLayoutManager()?.findViewByPosition(selectedIndex)
            if (child != null) {
                // Centers the day cell: a 1080 px strip and a 120 px cell give an offset of 480 px
                // from the left edge.
                val centerPx = ((calendarRecycler?.getWidth() ?: 0) - child.getWidth()) / 2
                (calendarRecycler?.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(selectedIndex, centerPx)
            } else if ((calendarRecycler?.getWidth() ?: 0) > 0) {
                // Integer arithmetic applied before the cell is laid out: width 1000 gives 1000 /
                // 9 = 111, times 4 = 444 px.
                val offsetPx = (calendarRecycler?.getWidth() ?: 0) / 9 * 4
                (calendarRecycler?.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(selectedIndex, offsetPx)
            } else {
                // With a zero width no offset can be computed, so it only asks for the item three
                // positions further on to be shown.
                calendarRecycler?.scrollToPosition((selectedIndex + 3))
            }
        }

        // Errors from the listener or from title formatting are printed and do not stop the
        // results swap below.
        try {
            dateSelectionListener?.onDateSelected(calendar)
            showMonthTitle(calendar)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        progressView?.setVisibility(View.GONE)

        // Rebinds every day cell after the selection has changed.
        calendarAdapter?.notifyDataSetChanged()

        val current = selectedCalendar
        if (current != null) {
            val fragment = createResultsFragment(current, events)
            resultsFragment = fragment
            // commitAllowingStateLoss lets the replacement go through even after state has been
            // saved, though that change is then not restored.
            childFragmentManager.beginTransaction()
                .replace(R.id.frameLayoutAgendaResultados, fragment, "AGENDA_DATE_RESULTS")
                .commitAllowingStateLoss()
        }
    }

    final override fun onAgendaEventClick(action: Int?, deporte: String?, tipoEntidad: String?, idCompeticion: String?, idEntidad: String?, idPartido: String?, competicion: String?, valor: String?, nombrePartido: String?) {
        // Analytics tags are built only while an activity exists; the click is forwarded to
        // trackingListener in either case.
        if (activity != null) {
            val activity = getActivity()
            val context = getContext()
            synchronized(PinnedEventsStore.Companion) {}
            // Starts from the first tracker's base tags when the analytic interface is set. It
            // falls back to an empty map when the interface is missing or no tags come back.
            val ueParams: HashMap<String, String?> = if (com.ue.projects.framework.uecoreeditorial.UECoreManager.getInstance().analyticInterface != null) {
                (AnalyticsDispatcher.INSTANCE.findFirstTracker()?.buildBaseTags(null, null, null, null, null) as HashMap<String, String?>?) ?: HashMap()
            } else {
                HashMap()
            }
            ueParams.put("prop72", "resultados deportivos")
            ueParams.put("evar72", "resultados deportivos")
            // Joins the four fields with '|'. For example, a null idEntidad gives "a|b|c|".
            val trackingKey = "$deporte|${tipoEntidad ?: ""}|${idCompeticion ?: ""}|${idEntidad ?: ""}"
            ueParams.put("prop73", trackingKey)
            ueParams.put("evar73", trackingKey)
            // Match tags are added only for a non-empty match id.
            if (!TextUtils.isEmpty(idPartido)) {
                ueParams.put("prop74", idPartido)
                ueParams.put("evar74", idPartido)
            }
            synchronized(PinnedEventsStore.Companion) {}
            if (com.ue.projects.framework.uecoreeditorial.UECoreManager.getInstance().analyticInterface != null) {
                AnalyticsTracker.sendAnalyticsEvent(activity, "event69", ueParams as Map<String, Any>, true)
            }
            Log.d("UEDeportivosTracking", "trackAgendaAction: 'event69'")
        }
        trackingListener?.onAgendaEventClick(action, deporte, tipoEntidad, idCompeticion, idEntidad, idPartido, competicion, valor, nombrePartido)
    }

    final override fun isFavorite(result: SportEvent2?): Boolean {
        return filterListener?.isFavorite(result) == true
    }

    /**
     * Each listener comes from the host context when it implements the interface, and otherwise
     * from the parent fragment; the context wins when both do. All of this happens before
     * super.onAttach.
     */
    final override fun onAttach(context: Context) {
        val parent = parentFragment
        if (context is MatchListener) {
            trackingListener = context
        } else if (parent is MatchListener) {
            trackingListener = parent
        }
        if (context is OnEventSelectedListener) {
            eventListener = context
        } else if (parent is OnEventSelectedListener) {
            eventListener = parent
        }
        getParentFragment()
        if (context is AgendaCallbacks) {
        } else if (parent is AgendaCallbacks) {
        }
        if (context is OnDateSelectedListener) {
            dateSelectionListener = context
        } else if (parent is OnDateSelectedListener) {
            dateSelectionListener = parent
        }
        if (context is FavoritesListener) {
            filterListener = context
        } else if (parent is FavoritesListener) {
            filterListener = parent
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        events = null
        val arguments = getArguments()
        if (arguments != null) {
            agendaUrl = arguments.getString("ARG_URL_AGENDA")
            presetId = arguments.getString("ARG_PRESET_AGENDA")
            arguments.getBoolean("ARG_FROM_MENU")
        }
        // Keeps a calendar that was set before onCreate; otherwise starts at the current time. A
        // saved timestamp then overrides either one.
        val currentSelection = selectedCalendar
        selectedCalendar = currentSelection ?: Calendar.getInstance()
        if (savedInstanceState != null) {
            val timestamp = savedInstanceState.getLong("ARG_SELECTED_DATE")
            selectedCalendar?.setTimeInMillis(timestamp)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_agenda, container, false)
        val parent = getParentFragment()
        // Header controls may live in the parent's layout or in the activity content. Each one is
        // searched there first, and then in this fragment's own layout.
        val searchRoot: View?
        if (parent != null && parent.getView() != null) {
            searchRoot = parent.getView()
        } else {
            searchRoot = getActivity()?.findViewById(android.R.id.content)
        }

        calendarRecycler = findViewInEither(searchRoot, root, R.id.recyclerCalendar) as RecyclerView?
        selectedDateView = findViewInEither(searchRoot, root, R.id.selectedDate) as TextView?
        todayView = findViewInEither(searchRoot, root, R.id.showToday) as TextView?
        selectDateButton = findViewInEither(searchRoot, root, R.id.btnSelectDate)
        headerFilterCheckBox = findViewInEither(searchRoot, root, R.id.btnShowHeaderFilter) as AppCompatCheckBox?
        headerFilterContainer = findViewInEither(searchRoot, root, R.id.btnShowHeaderFilterContainer)
        // The progress view and the swipe layout come only from this fragment's own layout.
        progressView = root.findViewById(R.id.progressbar_view)
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh)
        return root
    }

    final override fun onDestroy() {
        // Dropping the adapter makes the next setupCalendar build a new one and attach the layout
        // manager and scroll listener again.
        calendarAdapter = null
        if (calendarRecycler != null) {
            calendarRecycler?.removeAllViews()
        }
        super.onDestroy()
    }

    final override fun onDetach() {
        trackingListener = null
        eventListener = null
        filterListener = null
        super.onDetach()
    }

    final override fun onPause() {
        pausedTime = Calendar.getInstance().getTimeInMillis()
        super.onPause()
    }

    final override fun onResume() {
        val currentTime = Calendar.getInstance().getTimeInMillis()
        // 900000 ms is 15 minutes. After a longer pause the selection resets to today and reloads;
        // with no recorded pause (-1) the check is skipped.
        if (pausedTime > 0 && currentTime - pausedTime > 900000L) {
            selectedCalendar = Calendar.getInstance()
            loadEvents()
        }
        pausedTime = -1L
        super.onResume()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        val activity = getActivity()
        // During a configuration change the selected date is saved (0 if none). Otherwise the
        // current time is saved, so a later restore starts on the current day.
        val timestamp = if (activity != null && isAdded() && activity.isChangingConfigurations()) {
            selectedCalendar?.getTimeInMillis() ?: 0L
        } else {
            Calendar.getInstance().getTimeInMillis()
        }
        outState.putLong("ARG_SELECTED_DATE", timestamp)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendar()
        selectDateButton?.setOnClickListener {
            // The dialog edits a clone, so cancelling leaves the selection untouched; a picked day
            // rebuilds the strip around it.
            val current = selectedCalendar ?: Calendar.getInstance()
            DatePickerDialog(requireContext(), { _, year, month, day ->
                val picked = current.clone() as Calendar
                picked.set(year, month, day)
                selectedCalendar = picked
                setupCalendar()
            }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH)).show()
        }
        todayView?.setOnClickListener {
            selectedCalendar = Calendar.getInstance()
            setupCalendar()
        }
        swipeRefreshLayout?.setOnRefreshListener(this)
        // Taps anywhere in the container flip the checkbox.
        headerFilterContainer?.setOnClickListener {
            headerFilterCheckBox?.toggle()
        }
    }

    companion object {
        /**
         * Returns 61 separate clones: 30 days before, the core day at index 30, and 30 days after.
         * Calendar.add carries across month and year boundaries. A null core throws.
         */
        fun buildDayRange(core: Calendar?): ArrayList<Calendar> {
            val days = ArrayList<Calendar>()
            val cursor = core!!.clone() as Calendar
            for (index in 1..30) {
                cursor.add(Calendar.DAY_OF_YEAR, -1)
                days.add(0, cursor.clone() as Calendar)
            }
            days.add(core.clone() as Calendar)
            val forward = core.clone() as Calendar
            for (index in 1..30) {
                forward.add(Calendar.DAY_OF_YEAR, 1)
                days.add(forward.clone() as Calendar)
            }
            return days
        }

        /**
         * The first root takes precedence. The second is searched only when the first is null or
         * has no view with that id.
         */
        fun findViewInEither(first: View?, second: View, id: Int): View? {
            if (first != null) {
                val found = first.findViewById<View?>(id)
                if (found != null) return found
            }
            return second.findViewById<View?>(id)
        }
    }
}
