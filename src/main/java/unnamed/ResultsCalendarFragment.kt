/*
 * Shows one day's sports events in a RecyclerView. It fetches them from a URL built from the date,
 * the preset and the competition group ids, and narrows them with a filter bar that lives in an
 * ancestor's view. onCreate reads the arguments, and onViewCreated either loads the events
 * directly or first fetches the competition groups from tournamentsUrl. loadEvents hands the
 * repository a callback that wraps this fragment; setEvents turns the groups into the flat
 * filteredEvents and items lists, and updateAdapter binds items and refreshes the filter counts.
 * Parent listeners are captured in onAttach, cleared in onDetach, and the listener methods forward
 * to them.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil
import com.ue.projects.framework.ueeventosdeportivos.views.FilterHorizontalViews
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.TimeZone
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class ResultsCalendarFragment<HUECO> : Fragment(), SwipeRefreshLayout.OnRefreshListener, MatchListener, EventHandler3, FavoritesListener {

    @JvmField var errorView: View? = null
    @JvmField var emptyView: View? = null
    @JvmField var loaderView: View? = null
    @JvmField var filterToggle: AppCompatCheckBox? = null
    /**
     * Set from the arguments and true by default; when true, loadEvents runs even while the
     * fragment is not user-visible.
     */
    @JvmField var autoLoad: Boolean = false
    @JvmField var filterView: FilterHorizontalViews? = null
    @JvmField var parentEventsListener: MatchListener? = null
    @JvmField var parentFilterListener: FavoritesListener? = null
    @JvmField var parentSelectionListener: OnEventSelectedListener? = null
    @JvmField var parentCallback: BaseFragment2? = null
    @JvmField var visibilityCallback: BaseFragment2? = null
    @JvmField var parentRefreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    /**
     * Stays null until the first updateAdapter that has items, which fills it from the
     * pinned-events store; after that the store is not read again for this instance.
     */
    @JvmField var pinnedIds: ArrayList<String>? = null
    /**
     * Holds the pinned ids whose estado id is not "2"; it is filled in the same pass as pinnedIds.
     */
    @JvmField var unpinnedIds: ArrayList<String>? = null
    @JvmField var dataListener: TaggedAdapter? = null
    @JvmField var cachedFlag: Boolean? = null
    @JvmField var date: Calendar? = null
    @JvmField var preset: String? = null
    @JvmField var tournamentsUrl: String? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: ResultsCalendarAdapter? = null
    @JvmField var defaultItems: List<Any>? = null
    @JvmField var pinnedLoaded: Boolean = false
    /**
     * Reset by every loadEvents and set once onContentView has run, so onContentView runs at most
     * once per load while the fragment is visible.
     */
    @JvmField var presetLoaded: Boolean = false
    /**
     * Marks a pending bindAllViews; needsRefresh() clears it only once both defaultItems and the
     * adapter exist.
     */
    @JvmField var needsRefresh: Boolean = false
    /**
     * Competition groups; null means none are known yet. setEvents replaces it with only the
     * groups that keep at least one event.
     */
    @JvmField var events: List<CompetitionItem>? = null
    /**
     * Flat list of every event that passed shouldIncludeEvent, before any user-selected filter is
     * applied; applyFilters and updateAdapter both start from it.
     */
    @JvmField var filteredEvents: ArrayList<SportEvent2>? = null
    @JvmField var initialLoad: Boolean = true
    /**
     * The list shown by the adapter; on creation the adapter receives this same list object, so
     * clearing it also changes the adapter's data.
     */
    @JvmField val items = ArrayList<SportEvent2>()
    /**
     * Selected filters per type. onViewCreated hands this map object to the filter bar, and
     * onRefresh clears it.
     */
    @JvmField val filters = EnumMap<FilterType, List<SportEvent2>>(FilterType::class.java)
    @JvmField var counts: Map<String, List<SportEvent2>> = emptyMap()

    open fun getDefaultItems(): List<Any>? {
        return null
    }

    open fun createItemView(viewType: Int, item: Any?, parent: ViewGroup?): View? {
        return null
    }

    open fun onBindItemView(b: ViewGroup, item: Any?) {
    }

    final override fun onAgendaEventClick(conceptId: Int?, queryString: String?, model: String?, dataSourceId: String?, storageVariable: String?, gamesUrl: String?, calendarUrl: String?, title: String?, subtitle: String?) {
        parentEventsListener?.onAgendaEventClick(conceptId, queryString, model, dataSourceId, storageVariable, gamesUrl, calendarUrl, title, subtitle)
    }

    open fun getItemTypes(): Array<Int> {
        return emptyArray()
    }

    open fun getAdapterClass(): Class<*>? {
        return null
    }

    open fun onItemBound(b: View?, c: Any?) {}

    open fun onItemClicked(view: View?, item: Any?): Boolean {
        return false
    }

    fun setFilterVisible(b: Boolean) {
        filterView?.visibility = if(b) View.VISIBLE else View.GONE
        filterToggle?.isChecked = b
    }

    open fun isSectionHeader(item: Any?): Boolean {
        return false
    }

    /**
     * Returns false when no parent implements FavoritesListener.
     */
    override fun isFavorite(qz: SportEvent2?): Boolean = parentFilterListener?.isFavorite(qz) == true

    final override fun onAgendaLinkClick(type: String?, value: String?, filter: String?) {
        parentSelectionListener?.onEventSelected(type, value, filter)
    }

    final override fun updatePinned(qz: SportEvent2): Boolean {
        // isPinned is written on every call, not only for pinned events. pin runs only for
        // pinned ones.
        val pinned = pinnedIds?.contains(qz.id) == true; qz.isPinned = pinned
        if(pinned) {
            // The store singleton is read while holding the lock on its companion object, as
            // everywhere else in this class.
            val instance = synchronized(PinnedEventsStore.Companion) { PinnedEventsStore.instance }
            instance.pin(context, qz)
        }
        return pinned
    }

    final override fun onPinnedEventsChanged() {
        synchronized(PinnedEventsStore.Companion) {}
        context
    }

    open fun shouldIncludeEvent(e: SportEvent2): Boolean = true

    /**
     * Returns false when there is no BaseFragment2 parent.
     */
    fun isUserVisible(): Boolean = visibilityCallback?.userVisibleHint == true

    open fun isItemHidden(p: Any?): Boolean = false

    /**
     * An events list that is known and empty hands the refresh to the parent. A null or non-empty
     * list notifies the parent and reloads. Either way, every filter is dropped and the filter bar
     * is redrawn afterwards.
     */
    final override fun onRefresh() {
        val groups = events
        if(groups != null && groups.isEmpty()) {
            parentRefreshListener?.onRefresh()
        } else {
            parentCallback?.onRefresh()
            loadEvents()
        }
        filters.clear()
        filterView?.renderItems(null)
    }

    /**
     * Returns false when detached. On Android Q and later, only a cellular, Wi-Fi or Ethernet
     * transport on the active network counts. Older versions use the connected-or-connecting state
     * of the active network info.
     */
    open fun isNetworkAvailable(): Boolean {
        val c = context ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val manager = c.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
            when {
                capabilities == null -> false
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            val activeNetworkInfo = (c.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
            activeNetworkInfo?.isConnectedOrConnecting == true
        }
    }

    fun loadEvents() {
        // Loads only when autoLoad is set or the parent reports the fragment as user-visible;
        // otherwise the call does nothing.
        if(autoLoad || isUserVisible()) {
            presetLoaded = false
            needsRefresh = true
            // Shows the loader and hides the list, error and empty views until a response arrives.
            UEDeportivosUtil.changeVisibility(context, loaderView, recyclerView, errorView, emptyView)
            val instance = synchronized(PinnedEventsStore.Companion) { PinnedEventsStore.instance }
            // Locale.US keeps the digits ASCII whatever the device locale; a null date falls back
            // to the current time.
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val formattedDate = formatter.format(date?.time ?: System.currentTimeMillis())
            val presetId = preset
            // Group ids are sorted case-insensitively and joined with commas, e.g. ["b", "A"]
            // gives "A,b"; null events give an empty string.
            val ids = events?.map { g -> g.id }?.toMutableList()
            ids?.sortWith(String.CASE_INSENSITIVE_ORDER)
            val eventIds: String = ids?.joinToString(",") ?: ""
            // Whole hours, truncated toward zero and including DST at the current instant: an
            // offset of +5:30 is 19800000 ms, and 19800000 / 1000 / 3600 gives 5.
            val timezoneOffsetHours = TimeZone.getDefault().getOffset(Date().time) / 1000 / 3600
            val templateUrl = instance.mUrlEventos
            // A template from the store has its {site}, {date}, {idPreset}, {eventsIds} and
            // {timezoneoffset} placeholders replaced; with no template, a fixed preset URL is
            // built from the preset, the offset and the date.
            val url = if (!TextUtils.isEmpty(templateUrl)) {
                templateUrl
                    .replace("{site}", instance.site)
                    .replace("{date}", formattedDate)
                    .replace("{idPreset}", presetId.orEmpty())
                    .replace("{eventsIds}", eventIds)
                    .replace("{timezoneoffset}", timezoneOffsetHours.toString())
            } else {
                buildString {
                    append("https://api.sports-provider.example/sports/v1/events/preset/")
                    append(presetId); append(
                    "?timezoneOffset=")
                    append(timezoneOffsetHours)
                    append("&date=")
                    append(formattedDate) }
            }
            instance.repository?.loadAd(url, false, ViewHolderAdapter(0, this))
        }
    }

    /**
     * Empty input shows the error view and passes the empty list to dataListener. Otherwise each
     * group keeps only the events accepted by shouldIncludeEvent, and groups left with no events
     * are dropped.
     */
    fun setEvents(e: List<CompetitionItem>) {
        if(e.isEmpty()) {
            showErrorMessage(); dataListener?.updateFragmentList(e); return
        }
        filteredEvents = ArrayList()
        val out = mutableListOf<CompetitionItem>()
        for(g in e) {
            val eventsInGroup = g.sportEvents
            if(eventsInGroup.isNullOrEmpty()) continue
            // Sorts by tipoDeporte, then by competition id with null treated as "". For example,
            // events (B, c2), (A, c9) and (A, c1) become (A, c1), (A, c9) and (B, c2).
            val filtered = eventsInGroup.filter { shouldIncludeEvent(it) }.sortedWith(compareBy<SportEvent2> { it.tipoDeporte }.thenBy { it.competicion?.id ?: "" }).toMutableList()
            if(filtered.isEmpty()) continue
            g.sportEvents = filtered
            filteredEvents?.addAll(filtered)
            // nativeIds is copied from the group with the same id in the previous events list,
            // which is why events is replaced only after the loop; with no match it becomes null.
            val nativeIds = events?.firstOrNull { TextUtils.equals(it.id, g.id) }?.nativeIds
            g.nativeIds = nativeIds
            out.add(g)
        }
        events = out
        items.clear()
        items.addAll(filteredEvents ?: emptyList())
        // Events grouped by competition id, in list order
        counts = items.groupBy { it.competicion?.id ?: "" }
        dataListener?.updateFragmentList(out)
        // dataListener has already received the kept groups, even when no event survived and the
        // error view is shown instead.
        if(items.isEmpty()) {
            showErrorMessage(); return
        }
        prepareAdapter()
        onDataLoaded()
    }

    /** Binds the loaded events to the adapter; subclasses set up their own parts first. */
    open fun prepareAdapter() = updateAdapter()

    /** Called once newly loaded events are bound. */
    open fun onDataLoaded() {}

    final override fun onPause() {
        super.onPause()
        // Releases every view the adapter holds whenever the fragment pauses.
        adapter?.recycleAllViews()
    }

    open fun canReload(): Boolean = true

    open fun pauseAdapter(b: View?) {
        super.onPause(); adapter?.recycleView(b)
    }

    open fun resumeAdapter(b: View?) {
        super.onResume(); adapter?.detachAllViews()
    }

    /**
     * needsRefresh starts true so the first bind triggers bindAllViews. A missing ARG_DATE reads
     * as 0, the epoch, and a missing preset becomes "".
     */
    override fun onCreate(i: Bundle?) {
        super.onCreate(i)
        needsRefresh = true
        arguments?.let { a ->
            val t = a.getLong(ARG_DATE); date = Calendar.getInstance().apply { timeInMillis = t }
            autoLoad = a.getBoolean(ARG_AUTOLOAD_ITEM, true)
            preset = a.getString(ARG_PRESET, "")
            // Without a tournaments URL, events is reset to null, so onViewCreated shows the error
            // view unless something else sets events.
            if(a.containsKey(ARG_TOURNAMENTS_URL)) tournamentsUrl = a.getString(ARG_TOURNAMENTS_URL)
            else events = null
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, i: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_results_calendar, c, false)
        // The filter bar and its toggle are looked up first in the grandparent fragment's view, or
        // in the activity's content view when there is no grandparent, and then in the parent's
        // view.
        val p = parentFragment; val parentType = p?.parentFragment; val root: View? =
            parentType?.view ?: activity?.findViewById(android.R.id.content)
        errorView = view.findViewById(R.id.ed_results_calendar__inc__error)
        emptyView = view.findViewById(R.id.ed_results_calendar__inc__empty)
        loaderView = view.findViewById(R.id.ed_results_calendar__inc__loader)
        recyclerView = view.findViewById(R.id.ed_results_calendar__rv__items)
        filterView = root?.findViewById(R.id.ed_results_calendar__filter) ?: parentFragment?.view?.findViewById(R.id.ed_results_calendar__filter)
        filterToggle = (root?.findViewById<View>(R.id.btnShowHeaderFilter) ?: parentFragment?.view?.findViewById<View>(R.id.btnShowHeaderFilter)) as AppCompatCheckBox?
        setFilterVisible(filterToggle?.isChecked == true)
        return view
    }

    final override fun onViewCreated(view: View, i: Bundle?) {
        super.onViewCreated(view, i)
        // Three paths: known groups load events at once, a tournaments URL fetches the groups
        // first, and otherwise the error view is shown.
        if(events != null) loadEvents()
        else if(!TextUtils.isEmpty(tournamentsUrl)) {
            UEDeportivosUtil.changeVisibility(context, loaderView, recyclerView, errorView, emptyView)
            val instance = synchronized(PinnedEventsStore.Companion) { PinnedEventsStore.instance }
            // A null response shows the error view; otherwise the programmed competitions become
            // events and loadEvents builds the events request from their ids.
            instance.repository?.loadAd(tournamentsUrl ?: "", true, AgendaResponseCallback { response -> if (response == null) showErrorMessage() else { events = response.getProgrammedCompetitions(); loadEvents() } })
        } else showErrorMessage()
        // Passes this fragment's own filters map object together with a listener bound to this
        // fragment.
        filterView?.setFilters(filters as EnumMap<FilterType, MutableList<*>?>, FilterChangeListener(this))
    }

    open fun onContentView() {}

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out, so only
     * the listeners of view holders currently attached are cancelled.
     */
    final override fun onDestroy() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        if(count > 0) {
            for(i in 0 until count) {
                val vh = recyclerView?.findViewHolderForAdapterPosition(i) as? AgendaResultViewHolder
                vh?.listener?.cancel(null)
            }
        }
        adapter = null; super.onDestroy()
    }

    /**
     * Each parent listener is taken only if the parent fragment implements that interface;
     * otherwise the field keeps its value. A BaseFragment2 parent fills both parentCallback and
     * visibilityCallback.
     */
    final override fun onAttach(c: Context) {
        p@ run {
            val p = parentFragment
            if(p is MatchListener) parentEventsListener = p
        }
        p@ run {
            val p = parentFragment
            if(p is FavoritesListener) parentFilterListener = p
        }
        val p = parentFragment
        if(p is OnEventSelectedListener) parentSelectionListener = p
        val newParent = parentFragment
        if(newParent is BaseFragment2) parentCallback = newParent
        val parent = parentFragment
        if(parent is BaseFragment2) visibilityCallback = parent
        val newParent2 = parentFragment
        if(newParent2 is SwipeRefreshLayout.OnRefreshListener) parentRefreshListener = newParent2
        super.onAttach(c)
    }

    final override fun onDetach() {
        // All six parent references are dropped, so every forwarding method becomes a no-op after
        // detach.
        parentEventsListener = null
        parentSelectionListener = null
        parentCallback = null
        visibilityCallback = null
        parentRefreshListener = null
        parentFilterListener = null
        super.onDetach()
    }

    /**
     * Starts from filteredEvents and applies each selected filter in turn, then replaces items and
     * rebinds through updateAdapter.
     */
    fun applyFilters() {
        val list = mutableListOf<SportEvent2>()
        list.addAll(filteredEvents ?: emptyList())
        filters.forEach { (t, values) ->
            when(t) {
                // LIVES keeps only events whose estado id is "7" or "1"; its selected values are
                // ignored.
                FilterType.LIVES -> list.removeIf { it.estado?.id != "7" && it.estado?.id != "1" }
                FilterType.SPORTS -> {
                    if(values.isNotEmpty()) {
                        val sportIds = values.map { it.tipoDeporte }.filterNotNull().toHashSet()
                        // An empty selection leaves the list untouched; otherwise only events
                        // whose tipoDeporte matches a selected event's tipoDeporte remain.
                        list.removeIf { it.tipoDeporte !in sportIds }
                    }
                }
                FilterType.COMPETITIONS -> {
                    if(values.isNotEmpty()) {
                        val compIds = values.mapNotNull { it.competicion?.id }.toHashSet()
                        // Events without a competition have a null id, which is never in compIds,
                        // so any non-empty competition selection removes them.
                        list.removeIf { it.competicion?.id !in compIds }
                    }
                }
                else -> {}
            }
        }
        filterView?.let { fv ->
            val hideSportFilter = !filters.containsKey(FilterType.COMPETITIONS) && list.distinctBy { it.competicion?.id }.size == 1
            fv.expanded = hideSportFilter
        }
        items.clear()
        items.addAll(list)
        updateAdapter()
    }

    /**
     * Counts for the filter bar are computed with only the LIVES filter applied to filteredEvents,
     * so the sports and competition counts do not shrink with their own selections.
     */
    fun updateAdapter() {
        filterView?.let {
            val source = filteredEvents ?: emptyList()
            val filteredList = source.toMutableList()
            for((t, values) in filters) {
                if(t == FilterType.SPORTS || t == FilterType.COMPETITIONS) continue
                when(t) {
                    FilterType.LIVES -> filteredList.removeIf { ev -> ev.estado?.id != "7" && ev.estado?.id != "1" }
                    FilterType.SPORTS -> {
                        if(values.isNotEmpty()) {
                            val sportIds = values.map { ev -> ev.tipoDeporte }.filterNotNull().toHashSet()
                            filteredList.removeIf { ev -> ev.tipoDeporte !in sportIds }
                        }
                    }
                    FilterType.COMPETITIONS -> {
                        if(values.isNotEmpty()) {
                            val compIds = values.mapNotNull { ev -> ev.competicion?.id }.toHashSet()
                            filteredList.removeIf { ev -> ev.competicion?.id !in compIds }
                        }
                    }
                    else -> {}
                }
            }
            // Counts distinct id prefixes before the first "_"; for example, ids x_1, x_2 and y_1
            // give 2, and null or empty ids share one "" key.
            val sportsCount = filteredList.map { ev ->
                val id = ev.id ?: ""
                if(id.isEmpty()) id else id.split("_")[0]
            }.distinct().size
            val competitionsCount = filteredList.mapNotNull { ev -> ev.competicion?.id }.distinct().size
            it.counts = mapOf(
                FilterType.SPORTS to sportsCount,
                FilterType.COMPETITIONS to competitionsCount,
                FilterType.LIVES to (filteredEvents ?: emptyList()).count { ev -> ev.estado?.id == "7" || ev.estado?.id == "1" }
            )
            it.renderItems(null)
        }
        // Non-empty items are bound and the list is shown; empty items show the empty state
        // instead.
        if(items.isNotEmpty()) {
            pinnedLoaded = true
            if(pinnedIds == null) {
                pinnedIds = ArrayList()
                unpinnedIds = ArrayList()
                for(e in synchronized(PinnedEventsStore.Companion) { PinnedEventsStore.instance }.getAllPinned(context).filterIsInstance<SportEvent2>()) {
                    val id = e.id
                    if(!id.isNullOrEmpty()) {
                        pinnedIds?.add(id)
                        // Ids that are null or empty are skipped entirely.
                        if("2" != e.estado?.id) unpinnedIds?.add(id)
                    }
                }
            }
            // Only sets the flag; nothing here clears isPinned on an event that is no longer
            // pinned.
            for(event in items) {
                if(pinnedIds?.contains(event.id) == true) event.isPinned = true
            }
            // The adapter is built once, and only while attached; requireContext follows the
            // non-null context check. Later calls pass items to the existing adapter.
            if(adapter == null) {
                if(context != null) {
                    // Default items come from the subclass hook once and are cached until
                    // reloadIfAllowed clears them.
                    val base = defaultItems ?: getDefaultItems().also { defaultItems = it }
                    val types = getItemTypes()
                    val adapterClass = getAdapterClass()
                    adapter = ResultsCalendarAdapter(this, requireContext(), items, base, adapterClass, types)
                    recyclerView?.adapter = adapter
                    recyclerView?.addOnScrollListener(ScrollListener(this))
                    // The item decoration is added only when the adapter also implements
                    // ScrollAdapter.
                    if(recyclerView?.adapter is ScrollAdapter) recyclerView?.addItemDecoration(
                        ItemDecorationHelper(recyclerView?.adapter as ScrollAdapter))
                }
            } else {
                adapter?.setItems(items)
                adapter?.notifyDataSetChanged()
            }
            if(isUserVisible()) {
                if(!presetLoaded) {
                    onContentView(); presetLoaded = true
                }
                if(isUserVisible()) needsRefresh()
            }
            UEDeportivosUtil.changeVisibility(context, recyclerView, loaderView, errorView, emptyView)
            filterView?.setEnable(true)
        } else {
            adapter?.notifyDataSetChanged()
            // The empty-state code depends on whether any filter is currently selected: 2 with
            // none selected, 3 otherwise.
            showEmptyState(if(filters.isEmpty()) 2 else 3)
        }
    }

    /**
     * Binds all views only when defaultItems and the adapter both exist and a refresh is pending.
     * Otherwise it leaves one pending, so a later call performs the bind.
     */
    open fun needsRefresh() {
        if(defaultItems != null && (adapter != null)) {
            if(needsRefresh) {
                adapter?.bindAllViews(); needsRefresh = false
            }
        } else needsRefresh = true
    }

    /**
     * Clears defaultItems and resets items. A copy is passed because setItems clears items before
     * adding, so passing items itself would empty the list.
     */
    open fun reloadIfAllowed() {
        if(canReload()) {
            defaultItems = null
            setItems(items.toList())
        }
    }

    /**
     * In the filter-empty state the button calls onRefresh, which also clears all filters.
     */
    fun showEmptyState(type: Int) {
        // Shows the empty view and hides the loader, the list and the error view.
        UEDeportivosUtil.changeVisibility(context, emptyView, loaderView, recyclerView, errorView)
        val title = emptyView?.findViewById<TextView>(R.id.ed_calendar_empty__lb__title)
        val desc = emptyView?.findViewById<TextView>(R.id.ed_calendar_empty__lb__description)
        val btn = emptyView?.findViewById<TextView>(R.id.ed_calendar_empty__btn)
        // The kind comes from the integer code. ERROR switches to the error view and returns
        // early, so the filter bar stays disabled.
        when(type.fromCode()) {
            EmptyStateKind.ERROR -> {
                showErrorMessage(); return
            }
            EmptyStateKind.NO_EVENTS -> {
                title?.setText(R.string.ed_agenda_error_title)
                desc?.setText(R.string.ed_no_events_available)
                btn?.visibility = View.GONE
                // Removes any click listener left from a previous filter-empty state.
                btn?.setOnClickListener(null)
            }
            EmptyStateKind.FILTER_EMPTY -> {
                title?.setText(R.string.ed_calendar_filter_empty_title)
                desc?.setText(R.string.ed_calendar_filter_empty_desc)
                btn?.visibility = View.VISIBLE
                btn?.setText(R.string.show_today_events)
                btn?.setOnClickListener { onRefresh() }
            }
        }
        filterView?.setEnable(true)
    }

    /**
     * Disables the filter bar. When detached, only the view visibility changes and the texts are
     * left as they were.
     */
    fun showErrorMessage() {
        UEDeportivosUtil.changeVisibility(context, errorView, loaderView, emptyView, recyclerView)
        filterView?.setEnable(false)
        val ctx = context
        val connected = isNetworkAvailable()
        val view = errorView
        if(ctx != null) {
            // A connected device gets the no-events title and description; a device without a
            // network gets the connection error title and a hidden description.
            if(connected) {
                val desc = view?.findViewById<TextView>(R.id.ed_calendar_error__lb__description)
                val title = view?.findViewById<TextView>(R.id.ed_calendar_error__lb__title)
                title?.text = ctx.getString(R.string.ed_agenda_error_title)
                desc?.text = ctx.getString(R.string.ed_no_events_available)
                desc?.visibility = View.VISIBLE
            } else {
                val desc = view?.findViewById<TextView>(R.id.ed_calendar_error__lb__description)
                val title = view?.findViewById<TextView>(R.id.ed_calendar_error__lb__title)
                title?.text = ctx.getString(R.string.err_conexion)
                desc?.visibility = View.GONE
            }
        }
    }

    /**
     * The adapter receives a copy of items here, unlike in updateAdapter, which passes items
     * itself.
     */
    open fun setItems(t: List<SportEvent2>?) {
        items.clear()
        items.addAll(t?.toMutableList() ?: emptyList())
        adapter?.setItems(items.toList())
        adapter?.notifyDataSetChanged()
    }

    /**
     * Walks the events of every group in order and starts a section whenever tipoDeporte changes,
     * including at the first event. Sections are numbered 0, 2, 4 and so on, and the result is the
     * number of events before the section numbered e. For sports A, A, B: e=2 gives 2, and e=1
     * never matches, so the total, 3, is returned.
     */
    fun getItemPosition(e: Int): Int {
        var g = 0
        val groups = events
        if(groups != null) {
            var last: SportEvent2? = null
            var sectionIndex = 0
            for(group in groups) {
                val list = group.sportEvents ?: continue
                for(event in list) {
                    // last carries over between groups, so a group that starts with the same sport
                    // as the previous group's last event does not start a new section.
                    if(last == null || last.tipoDeporte != event.tipoDeporte) {
                        if(sectionIndex == e) return g
                        sectionIndex += 2
                    }
                    g++; last = event
                }
            }
        }
        return g
    }

    companion object {
        /**
         * Argument bundle keys read in onCreate.
         */
        private const val ARG_DATE = "ARG_DATE"
        private const val ARG_AUTOLOAD_ITEM = "ARG_AUTOLOAD_ITEM"
        private const val ARG_PRESET = "ARG_PRESET"
        private const val ARG_TOURNAMENTS_URL = "ARG_TOURNAMENTS_URL"
    }
}
