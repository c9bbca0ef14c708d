/*
 * Shows a competition's calendar: a horizontal strip of match days above a list of events, which
 * can be narrowed by team, rival, match day or the whole season. Data is requested through
 * fetchMatchDays, fetchMatches and fetchTeamMatches, each handing a callback object to a service.
 * refreshIfVisible then filters, sorts and deduplicates whatever allMatches holds and builds a new
 * AgendaResultsAdapter from it. Every filter path reads activeFilters. applyFilter and onRefresh
 * decide from which keys are present whether to filter loaded matches locally, load one match day,
 * or query once per team. pendingRequest links filter changes to requestAds.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CMSSingleDetailActivity
import com.ue.projects.framework.ueeventosdeportivos.views.FilterHorizontalViews
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * View references are set in onCreateView. Data fields such as matchDays and allMatches are not
 * cleared in onDestroyView, and onViewCreated relies on that to skip refetching when they are
 * still filled.
 */
class AgendaFragment : BaseListFragment(), MatchListFragmentListener, EventHandler3 {

    /**
     * Set by fetchTeamMatches to the number of team ids, which is also the number of requests it
     * sends.
     */
    var totalMatchDays: Int = 0
    var sportCode: String? = null
    /**
     * Must be non-null for fetchMatches and fetchCompetitionInfo to do anything. getSeasonSuffix
     * derives a short form from its last four characters.
     */
    @JvmField var season: String? = null
    /**
     * When non-empty and different from season, fetchMatchDays and fetchMatches rewrite their URLs
     * to this season. resetFilters sets it back to null.
     */
    @JvmField var selectedSeason: String? = null
    /**
     * Kept by selectDefaultMatchDay if already set. It is used for the centred scroll position and
     * as the first choice for the ad section label.
     */
    @JvmField var selectedMatchDay: MDayDetail? = null
    /**
     * Fallback label source in requestAds and the day reloaded when the ALL filter is removed
     * without a team filter.
     */
    var currentMatchDay: MDayDetail? = null


    var topContainer: FrameLayout? = null
    var seasonsSelector: View? = null
    var selectDateButton: View? = null
    @JvmField var headerFilterCheckBox: AppCompatCheckBox? = null
    var headerFilterContainer: View? = null
    var filterContainer: View? = null
    /**
     * Shown for empty results while filters are active, with a button that resets them; errorView
     * covers empty results with no filters.
     */
    @JvmField var emptyView2: View? = null
    @JvmField var errorView: View? = null
    var titleView: TextView? = null
    var progressView2: View? = null
    var matchDaysRecyclerView: RecyclerView? = null
    var matchDayListener: MatchDayClickListener? = null
    var swipeRefresh2: SwipeRefreshLayout? = null
    var matchesRecyclerView: RecyclerView? = null

    @JvmField var filterHorizontalViews: FilterHorizontalViews? = null
    @JvmField var matchDayAdapter: MatchDayAdapter? = null
    /**
     * Match days of the season in strip order; findClosestMatchDay and the ALL filter read it.
     */
    @JvmField var matchDays: ArrayList<MDayDetail>? = null

    /**
     * Match day ids to load, stored in sorted order for the MATCHDAY filter. applyPendingSelection
     * fetches only the first one. It is set to null while a team search across the season is
     * active.
     */
    @JvmField var selectedMatchDayIds: ArrayList<String>? = null
    /**
     * Cancelled in onDestroyView so no refresh work outlives the view.
     */
    @JvmField var refreshHandle: kotlinx.coroutines.Job? = null
    var favoritesListener: FavoritesListener? = null
    /**
     * Null means not loaded yet: loadPinnedMatches fills it only while it is null, and
     * updatePinned treats null as "not pinned".
     */
    var pinnedIds: ArrayList<String>? = null
    var pinnedUnfinishedIds: ArrayList<String>? = null

    /**
     * Set by applyFilter and resetFilters. requestAds skips one send while it is true and always
     * clears it, so the first ad request after a filter change is not tracked.
     */
    var pendingRequest = false
    var filterWasUpdated = false

    var scrollListener: LoadMoreScrollListener? = null
    /**
     * Set by applyPendingSelection. While true, further calls only detach the scroll listener and
     * start no new fetch.
     */
    var pendingSelection = false
    /**
     * When non-empty, showFilterDialog offers exactly these teams instead of the ones found in
     * allMatches.
     */
    val selectedMatches = ArrayList<Team2>()

    /**
     * Raw events for the current query, including ad banners. Some paths clear it in place; others
     * assign a new list.
     */
    @JvmField var allMatches: ArrayList<SportEvent2> = ArrayList()

    /**
     * Key presence drives the logic, not only the values. ALL may hold an empty list, set by
     * applyFilter as a marker that team results are fetched across the season.
     */
    @JvmField val activeFilters = EnumMap<FilterType, List<String>>(FilterType::class.java)

    /**
     * OTHER until onViewCreated derives it from the item's display name. It picks the sort rules
     * in refreshIfVisible.
     */
    var sportType: AgendaMode = AgendaMode.OTHER

    /**
     * Three outcomes. An empty list with filters shows the empty view with its reset button. An
     * empty list without filters shows the error view. Any result hides both views.
     */
    fun updateEmptyState(filteredResults: List<SportEvent2>) {
        if (filteredResults.isEmpty()) {
            if (activeFilters.isNotEmpty()) {
                setupEmptyButton()
            } else {
                errorView?.visibility = View.VISIBLE
            }
        } else {
            errorView?.visibility = View.GONE
            emptyView2?.visibility = View.GONE
        }
    }

    /**
     * Centres the selected day in the strip: directly when its view is laid out, otherwise with an
     * estimated item width.
     */
    fun scrollToSelectedMatchDay() {
        // indexOf gives -1 when the day is not in the adapter's items; a missing adapter gives 0.
        val position = matchDayAdapter?.items?.indexOf(selectedMatchDay) ?: 0

        if (matchDaysRecyclerView?.layoutManager == null) return

        // 1. Intentar centrado de 1 elemento si existe
        val itemView = matchDaysRecyclerView?.layoutManager?.findViewByPosition(position)
        // Example: parent 1000 px wide and item 200 px gives an offset of (1000-200)/2 = 400, so
        // the item's left edge sits 400 px in and the item is centred.
        if (itemView != null) {
            val itemWidth = itemView.width
            val parentWidth = matchDaysRecyclerView?.width ?: 0
            val sideMargins = (parentWidth - itemWidth) / 2
            (matchDaysRecyclerView?.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, sideMargins)
            return
        } else {
            val parentWidth = matchDaysRecyclerView?.width ?: 0
            if (parentWidth > 0) {
                // 2. Fallback: centrar manualmente usando 5 elementos si existen
                var childCount = matchDaysRecyclerView?.childCount ?: 5
                if (childCount <= 0) {
                    // Usar el número por defecto de elementos que se muestren (asumimos 5)
                    childCount = 5
                }

                // Calcular el ancho aproximado de un elemento basado en el ancho total y el número de elementos
                val itemWidth = parentWidth / childCount

                // Example: width 1000 and 5 children give itemWidth 200 and an offset of (5/2)*200
                // = 2*200 = 400, placing the target as the middle of five.
                val sideMargins = (childCount / 2) * itemWidth
                (matchDaysRecyclerView?.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, sideMargins)

                return
            }
        }

        // Reached only when the item's view is not laid out and the strip width is still 0.
        matchDaysRecyclerView?.smoothScrollToPosition(position)
    }


    fun setupEmptyButton() {
        emptyView2?.visibility = View.VISIBLE

        val button = emptyView2
            ?.findViewById<TextView>(R.id.ed_calendar_empty__btn)

        // Order matters: clearFilters drops ALL, MATCHDAY and RIVALS, fetchCompetitionInfo reloads
        // competitors, then resetFilters clears everything, including TEAMS, and refetches the
        // match days.
        button?.setOnClickListener {
            clearFilters()
            fetchCompetitionInfo()
            resetFilters()
        }
    }

    /**
     * Pull-to-refresh entry point, also called by applyFilter. allMatches is emptied before any
     * reload so old events cannot mix with new ones.
     */
    override fun onRefresh() {
        swipeRefresh2?.isRefreshing = true

        allMatches.clear()

        // The team search wins over MATCHDAY, which wins over ALL. With no filter the match days
        // are reloaded from scratch.
        when {
            isTeamsFilterActive() -> {
                applyFilter(FilterType.RIVALS)
            }

            activeFilters.containsKey(FilterType.MATCHDAY) -> {
                applyFilter(FilterType.MATCHDAY)
            }

            activeFilters.containsKey(FilterType.ALL) -> {
                applyFilter(FilterType.ALL)
            }

            else -> {
                fetchMatchDays()
            }
        }
    }

    /**
     * Builds one filter entry per distinct team and opens AgendaFilterDialog. Its callback writes
     * the choice into activeFilters and reapplies filters. Nothing happens when the fragment has
     * no context or no team is found.
     */
    fun showFilterDialog(filterType: FilterType) {
        context?.let {

            val filterItems = ArrayList<UrlParts>()

            val teams = ArrayList<Team2>()

            // A non-empty selectedMatches replaces the teams found in loaded events.
            if (selectedMatches.isNotEmpty()) {
                teams.addAll(selectedMatches)
            } else {

                // Collects home and away teams of every MatchDetails, skipping nulls and teams
                // equal to one already added. Other event types add nothing.
                for (match in allMatches) {

                    if (match is MatchDetails) {
                        val localTeam = match.local
                        if (localTeam != null && !teams.contains(localTeam)) {
                            teams.add(localTeam)
                        }
                    }

                    if (match is MatchDetails) {
                        val visitanteTeam = match.visitante
                        if (visitanteTeam != null && !teams.contains(visitanteTeam)) {
                            teams.add(visitanteTeam)
                        }
                    }
                }
            }
            // Sorting happens before deduplication, so for teams that share an id, the first one
            // in sorted order is the one kept.
            val sortedTeams = teams.sortedWith(MultiComparator(6))

            // A second pass removes teams with the same id that equality did not catch.
            val uniqueTeamsMap = HashSet<String?>()
            val uniqueTeams = ArrayList<Team2>()

            for (team in sortedTeams) {
                if (uniqueTeamsMap.add(team.id)) {
                    uniqueTeams.add(team)
                }
            }

            for (entry in uniqueTeams) {
                // The logo image is preferred; the plain image is used only when the logo URL is
                // null.
                val image = entry.imageLogoUrl ?: entry.imageUrl

                filterItems.add(
                    UrlParts(
                        entry.id,
                        entry.name,
                        null,
                        image,
                        null as SportType?
                    )
                )
            }

            if (filterItems.isNotEmpty()) {
                // The dialog gets a copy of the current selection for this filter type. For a
                // RIVALS dialog it also gets the TEAMS selection.
                val selectedIds = activeFilters[filterType]
                val dialog = AgendaFilterDialog(
                    filterItems,
                    sportCode,
                    if (selectedIds != null) ArrayList(selectedIds) else ArrayList(),
                    if (filterType == FilterType.RIVALS)
                        activeFilters[FilterType.TEAMS]
                    else null,
                    filterType,
                    { selectedType, selectedItemIds ->

                        if (selectedItemIds.isEmpty()) {
                            // An empty choice removes the filter type completely, not just its
                            // values, and then reapplies the ALL logic.
                            activeFilters.remove(selectedType)
                            applyFilter(FilterType.ALL)
                        } else {
                            // A non-empty choice replaces any earlier list for that type.
                            activeFilters[selectedType] = selectedItemIds

                            applyFilter(selectedType)
                        }
                    },
                    true,
                    0,
                    3
                )

                // The dialog opens only when there is at least one team to offer.
                dialog.show(parentFragmentManager, "FilterAgendaDialog")
            }
        }
    }

    /**
     * Central state machine for filters. It reads which keys activeFilters holds and either
     * filters allMatches in place, loads match days, or starts per-team requests. It also sets
     * pendingRequest so the next requestAds is skipped.
     */
    fun applyFilter(filterType: FilterType) {
        pendingRequest = true

        // Redraws the previously selected day so its selected look is refreshed.
        val previouslySelectedPosition = matchDayAdapter?.items?.indexOf(selectedMatchDay) ?: -1
        matchDayAdapter?.notifyItemChanged(
            previouslySelectedPosition
        )

        // True when a TEAMS or RIVALS filter was just applied and is present, or when a
        // season-wide team search (ALL plus TEAMS) is active.
        val teamsFilterRequested =
            ((filterType == FilterType.TEAMS || filterType == FilterType.RIVALS) &&
                    activeFilters.containsKey(filterType)) ||
                    (activeFilters.containsKey(FilterType.ALL) && activeFilters.containsKey(FilterType.TEAMS))

        if (teamsFilterRequested) {

            // A rival filter cannot be combined with a match day, so MATCHDAY is dropped.
            if (activeFilters.containsKey(FilterType.RIVALS)) {

                activeFilters.remove(FilterType.MATCHDAY)
            }

            val teamIds =
                activeFilters[FilterType.TEAMS]

            // Keeps ad banners and matches where either side is in the TEAMS list. This result is
            // used only when ALL ends up absent.
            val filtered = allMatches.filter { match ->
                match is AdBanner ||
                        (
                                match is MatchDetails &&
                                        teamIds?.any { teamId ->
                                            teamIds.contains(match.local?.id) ||
                                                    teamIds.contains(match.visitante?.id)
                                        } == true
                                )
            }

            // Adds ALL as an empty marker whenever there is no MATCHDAY, so the team search runs
            // across the season.
            if (!activeFilters.containsKey(FilterType.ALL) &&
                !activeFilters.containsKey(FilterType.MATCHDAY) &&
                (activeFilters.containsKey(FilterType.TEAMS) || activeFilters.containsKey(FilterType.RIVALS))
            ) {
                activeFilters[FilterType.ALL] = emptyList()
            }

            // Because the marker is added whenever MATCHDAY is absent, the local-filter branch
            // below runs only when a MATCHDAY filter is set.
            if (activeFilters.containsKey(FilterType.ALL)) {
                selectedMatchDayIds = null

                // Se consulta por el grupo de equipos más pequeño
                val teamsCount = activeFilters[FilterType.TEAMS]?.size ?: 0
                val rivalsCount = activeFilters[FilterType.RIVALS]?.size ?: 0
                // fetchTeamMatches sends one request per primary id, so the smaller list is
                // primary. Example: 3 teams and 1 rival gives one request for the rival, with the
                // 3 teams as opponents. With equal counts, TEAMS stays primary.
                if (activeFilters.containsKey(FilterType.RIVALS) && teamsCount > rivalsCount) {
                    fetchTeamMatches(
                        activeFilters[FilterType.RIVALS] ?: emptyList(),
                        activeFilters[FilterType.TEAMS] ?: emptyList()
                    )
                } else {
                    fetchTeamMatches(
                        activeFilters[FilterType.TEAMS] ?: emptyList(),
                        activeFilters[FilterType.RIVALS] ?: emptyList()
                    )
                }
            } else {
                (tracker as AgendaResultsAdapter).setItems(filtered)

                tracker?.notifyDataSetChanged()
            }

        } else if (filterType == FilterType.MATCHDAY && activeFilters.containsKey(filterType)) {

            // With a season-wide team search already loaded, the match day choice is applied
            // locally without a new request.
            if (isTeamsFilterActive()) {

                val matchDayIds =
                    activeFilters[FilterType.MATCHDAY]

                // Only MATCHDAY events whose matchDay is in the chosen ids survive; ad banners are
                // dropped here.
                val filtered = allMatches.filter { match ->
                    match is MatchDetails &&
                            matchDayIds?.any { matchDayId ->
                                matchDayIds.contains(match.matchDay)
                            } == true
                }

                (tracker as AgendaResultsAdapter).setItems(filtered)

                tracker?.notifyDataSetChanged()

            } else {

                activeFilters[filterType]?.let { selectedIds ->

                    // Order selectedIds
                    val sortedSelectedIds =
                        selectedIds.sortedWith(
                            MultiComparator(5)
                        )

                    // The sorted ids replace any previous list; applyPendingSelection then loads
                    // the first one.
                    selectedMatchDayIds =
                        ArrayList()
                    selectedMatchDayIds?.addAll(
                        sortedSelectedIds
                    )

                    // A fresh list drops events from the previous query before the new day loads.
                    allMatches = ArrayList()

                    applyPendingSelection()
                }
            }

        } else if (filterType == FilterType.MATCHDAY) {
            // A MATCHDAY filter that was removed leads to a full refresh.
            onRefresh()
        } else if (filterType == FilterType.TEAMS) {
            // A TEAMS filter that was removed also ends the season-wide search, and the default
            // day is reloaded.
            activeFilters.remove(FilterType.ALL)
            selectDefaultMatchDay()
        } else if (filterType == FilterType.ALL) {

            if (activeFilters.containsKey(filterType)) {
                // ALL with no team filter selects every match day id in strip order.
                selectedMatchDayIds = ArrayList()

                matchDays?.forEach { matchDay ->
                    selectedMatchDayIds?.add(matchDay.matchDay.toString())
                }

                if (isTeamsFilterActive()) {
                    // With TEAMS also present, onRefresh routes to the season-wide team search.
                    onRefresh()
                } else {
                    // applyPendingSelection fetches only the first id of the list built above.
                    allMatches = ArrayList()

                    progressView2?.visibility = View.VISIBLE
                    applyPendingSelection()
                }
            } else {
                // ALL was removed. With teams still chosen, the rival filter goes too and the
                // default day is shown.
                if (activeFilters.containsKey(FilterType.TEAMS)) {
                    activeFilters.remove(FilterType.RIVALS)
                    selectDefaultMatchDay()
                } else {
                    // Without teams, only the current match day is loaded and centred in the
                    // strip.
                    selectedMatchDayIds = arrayListOf(
                        currentMatchDay?.matchDay.toString()
                    )

                    scrollToSelectedMatchDay()

                    allMatches = ArrayList()

                    progressView2?.visibility = View.VISIBLE

                    applyPendingSelection()
                }
            }
        }

        // The filter chips are redrawn after every branch.
        filterHorizontalViews?.renderItems(null)
    }

    /**
     * Returns the match day whose start time is nearest to now, or null when matchDays is null.
     * The list must not be empty, because last() throws on an empty list.
     */
    fun findClosestMatchDay(): MDayDetail? {
        if (matchDays == null) return null

        val today = Date().time
        // Start dates are parsed as UTC in this pattern.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // Convertir fechas a timestamps
        val timestamps = matchDays!!.map { matchDay ->
            var startDate: Date? = null

            try {
                // An unparseable date becomes timestamp 0, far from now, so it is chosen only when
                // every other date is further away.
                startDate = dateFormat.parse(matchDay.startDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            startDate?.time ?: 0L
        }

        // Buscar el índice del más cercano
        var closestDiff = abs(timestamps.last() - today)
        // The search starts from the last day and replaces it only on a strictly smaller gap.
        // Example: gaps of 2, 1 and 5 days go 5 (last) to 2 (first) to 1, so the second day is
        // returned. On a tie, the earlier index already held is kept.
        var closestIndex = timestamps.lastIndex
        timestamps.forEachIndexed { index, timestamp ->
            val diff = abs(timestamp - today)
            if (diff < closestDiff) {
                closestIndex = index
                closestDiff = diff
            }
        }

        return matchDays!![closestIndex]
    }

    /**
     * Example: "2023-2024" gives "2024". Values of four characters or fewer, and null, are
     * returned unchanged.
     */
    fun getSeasonSuffix(): String? {
        return if (season != null && season!!.length > 4) {
            season!!.substring(season!!.length - 4)
        } else {
            season
        }
    }

    /**
     * The host's listener is used only if the host context implements FavoritesListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Al conectarse el componente se asigna la interfaz
        if (context is FavoritesListener) {
            favoritesListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All views are looked up once here. Later code uses safe calls because any of them may be
        // absent from the layout.
        val view: View = inflater.inflate(
            R.layout.fragment_matchday_calendar, container, false
        )
        progressView2 = view.findViewById<View>(R.id.progressbar_view)
        matchDaysRecyclerView = view.findViewById<RecyclerView>(R.id.match_days_recycler_view)
        matchesRecyclerView = view.findViewById<RecyclerView>(R.id.matches_recycler_view)
        swipeRefresh2 = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        topContainer = view.findViewById<FrameLayout>(R.id.ed_results_calendar__top_container)
        seasonsSelector = view.findViewById<View>(R.id.seasons_selector)
        selectDateButton = view.findViewById<View>(R.id.btnSelectDate)
        headerFilterCheckBox = view.findViewById<AppCompatCheckBox>(R.id.btnShowHeaderFilter)
        // Layouts without a separate container use the checkbox itself as the container.
        headerFilterContainer = view.findViewById<View>(R.id.btnShowHeaderFilterContainer)
            ?: headerFilterCheckBox
        filterContainer = view.findViewById<View>(R.id.ed_results_calendar__filter_container)
        emptyView2 = view.findViewById<View>(R.id.ed_results_calendar__inc__empty)
        errorView = view.findViewById<View>(R.id.ed_results_calendar__inc__error)
        titleView = view.findViewById<TextView>(R.id.title_matchday_type)
        filterHorizontalViews = view.findViewById<FilterHorizontalViews>(R.id.ed_results_calendar__filter)
        // Pull-to-refresh calls onRefresh on this fragment.
        swipeRefresh2?.setOnRefreshListener(this)

        // The filter chips start hidden.
        filterHorizontalViews?.visibility = View.GONE

        return view
    }


    override fun onDestroyView() {
        // Cancelled before the view is torn down so no refresh work touches destroyed views.
        refreshHandle?.cancel(null)
        super.onDestroyView()
    }


    override fun onDetach() {
        // Cleared so isFavorite returns false once detached.
        favoritesListener = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Tracking is stopped whenever the fragment pauses.
        AppUtils5.stopCompassTracking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the item's display name, falling back to the name derived from its parent when it
        // is empty. With no item it is null.
        val subType = if (item != null) (if (!TextUtils.isEmpty(item!!.displayName)) item!!.displayName else item!!.getDisplayNameFrom(
            item!!.parent
        )) else null


        // The first two characters choose the mode, checked in order. Any other prefix, or a null
        // name, gives OTHER.
        this.sportType = if (subType != null) {
            if (subType.startsWith("01", false)) AgendaMode.FUTBOL
            else if (subType.startsWith("02", false)) AgendaMode.BASKET
            else if (subType.startsWith("03", false)) AgendaMode.BALONMANO
            else if (subType.startsWith("04", false)) AgendaMode.TENIS
            else if (subType.startsWith("05", false)) AgendaMode.MOTOR
            else if (subType.startsWith("06", false)) AgendaMode.CICLISMO
            else if (subType.startsWith("07", false)) AgendaMode.FUTBOL_SALA
            else if (subType.startsWith("08", false)) AgendaMode.NFL
            else if (subType.startsWith("09", false)) AgendaMode.VOLLEY
            else if (subType.startsWith("10", false)) AgendaMode.RUGBY
            else if (subType.startsWith("11", false)) AgendaMode.BASEBALL
            else if (subType.startsWith("12", false)) AgendaMode.WATERPOLO
            else if (subType.startsWith("13", false)) AgendaMode.HOCKEY_PATINES
            else if (subType.startsWith("14", false)) AgendaMode.HOCKEY_HIERBA
            else if (subType.startsWith("15", false)) AgendaMode.TENIS_MESA
            else if (subType.startsWith("16", false)) AgendaMode.HOCKEY_HIELO
            else AgendaMode.OTHER
        } else {
            AgendaMode.OTHER
        }

        // For these three modes, a non-empty subgroup hides only the date button; otherwise the
        // whole top container is hidden.
        if (sportType in listOf(AgendaMode.TENIS, AgendaMode.CICLISMO, AgendaMode.MOTOR)) {
            if (item?.subgroup != null && item!!.subgroup!!.isNotEmpty()) {
                selectDateButton?.visibility = View.GONE
            } else {
                topContainer?.visibility = View.GONE
            }
        }

        matchDayListener = MatchDayClickListener(this)

        // Retained match days avoid a refetch. If events are also retained, nothing is loaded at
        // all.
        if (matchDays != null && matchDays!!.isNotEmpty()) {
            if (allMatches.isEmpty()) {
                selectDefaultMatchDay()
            }
        } else {
            fetchMatchDays()
        }
    }

    /**
     * Full reset: clears season choice, selected ids and every filter, including TEAMS, then
     * reloads match days.
     */
    fun resetFilters() {
        // Marks the coming reload so requestAds skips one send.
        pendingRequest = true

        val name =
            currentMatchDay?.describeMatch(sportCode, false)
                ?: currentMatchDay?.describeMatch(
                    sportCode,
                    false
                ) ?: ""

        if (TextUtils.isDigitsOnly(name)) {
            getString(R.string.analitica_jornada_x, name)
        } else {
            name
                .replace(" ", "")
                .replace(")", "")
                .replace("(", "-")
                .lowercase(Locale.ROOT)
        }

        selectedSeason = null

        selectedMatchDayIds = null

        activeFilters.clear()

        filterHorizontalViews?.renderItems(null)
        fetchMatchDays()
    }

    /**
     * Drops ALL, MATCHDAY and RIVALS but keeps TEAMS. Returns whether any of those three was
     * present.
     */
    fun clearFilters(): Boolean {

        val hadFilters =
            activeFilters.containsKey(FilterType.ALL) ||
                    activeFilters.containsKey(FilterType.MATCHDAY) ||
                    activeFilters.containsKey(FilterType.RIVALS)

        if (hadFilters) {

            activeFilters.remove(FilterType.ALL)
            activeFilters.remove(FilterType.MATCHDAY)
            activeFilters.remove(FilterType.RIVALS)

        }

        return hadFilters
    }

    /**
     * Both keys mean the season-wide team search set up by applyFilter is running.
     */
    fun isTeamsFilterActive(): Boolean {
        return (activeFilters.containsKey(FilterType.TEAMS) &&
                activeFilters.containsKey(FilterType.ALL))
    }

    /**
     * Rebuilds the events list from allMatches. It filters by team, rival and date, keeps events
     * of this competition, applies sport-specific rules and ordering, and drops duplicate ids. It
     * then installs a new adapter.
     */
    override fun refreshIfVisible() {
        // With no events, or no context, the list is hidden and no adapter is built.
        if (!allMatches.isEmpty() && context != null) {
            matchesRecyclerView?.visibility = View.VISIBLE

            val context = context
            if (context != null) {
                // TEAMS with RIVALS runs three passes: team, then rival, then date.
                val filteredMatches: ArrayList<SportEvent2> = if (
                    activeFilters.containsKey(FilterType.TEAMS) &&
                    activeFilters.containsKey(FilterType.RIVALS)
                ) {

                    val teamIds =
                        activeFilters[FilterType.TEAMS]

                    val opponentIds =
                        activeFilters[FilterType.RIVALS]

                    val dateIds =
                        activeFilters[FilterType.MATCHDAY]

                    val filteredByTeam = ArrayList<SportEvent2>()

                    for (match in allMatches) {

                        // Ad banners pass the team and rival checks.
                        val matchesTeam =
                            match is AdBanner ||
                                    (match is MatchDetails &&
                                            teamIds?.any { id ->
                                                teamIds.contains(
                                                    match.local?.id
                                                ) ||
                                                        teamIds.contains(
                                                            match.visitante?.id
                                                        )
                                            } == true)

                        if (matchesTeam) {
                            filteredByTeam.add(match)
                        }
                    }

                    val filteredByOpponent = ArrayList<SportEvent2>()

                    for (match in filteredByTeam) {

                        val matchesOpponent =
                            match is AdBanner ||
                                    (match is MatchDetails &&
                                            opponentIds?.any { id ->
                                                opponentIds.contains(
                                                    match.local?.id
                                                ) ||
                                                        opponentIds.contains(
                                                            match.visitante?.id
                                                        )
                                            } == true)

                        if (matchesOpponent) {
                            filteredByOpponent.add(match)
                        }
                    }

                    val filteredByDate = ArrayList<SportEvent2>()

                    for (match in filteredByOpponent) {

                        // This pass keeps only MatchDetails, so banners are dropped here. A null
                        // or empty MATCHDAY list keeps every match day.
                        if (
                            match is MatchDetails &&
                            (dateIds.isNullOrEmpty() ||
                                    dateIds.contains(
                                        match.matchDay
                                    ))
                        ) {
                            filteredByDate.add(match)
                        }
                    }

                    filteredByDate

                } else if (activeFilters.containsKey(FilterType.TEAMS)) {

                    val teamIds =
                        activeFilters[FilterType.TEAMS]

                    val filteredByTeam: ArrayList<SportEvent2> = ArrayList()

                    for (match in allMatches) {

                        // With only TEAMS set, only MatchDetails involving a chosen team are kept;
                        // banners are not.
                        if (
                            match is MatchDetails &&
                            teamIds?.any { id ->
                                teamIds.contains(
                                    match.local?.id
                                ) ||
                                        teamIds.contains(
                                            match.visitante?.id
                                        )
                            } == true
                        ) {
                            filteredByTeam.add(match)
                        }
                    }

                    filteredByTeam

                } else {
                    // With no team filter, the same list object is used without a copy.
                    allMatches
                }

                // Acotación por competición
                val narrowedMatches = filteredMatches.filter { match ->
                    match is AdBanner ||
                            match.competicion?.id == sportCode
                }

                // Lógica de filtrado detallada por tipo de deporte
                val processedMatches: List<SportEvent2> = when (sportType) {
                    // Si hay carreras con fecha confirmada se descarta el resto
                    // Si hay carreras con estado "2" y resultados, se descartan las de estado "2" sin resultados
                    AgendaMode.MOTOR -> {
                        // True when some event of status id "2" is a RaceResults with results.
                        val hasRunning =
                            narrowedMatches.any { match ->
                                match.estado?.id == "2" &&
                                        match is RaceResults &&
                                        !match.resultados.isNullOrEmpty()
                            }

                        val hasConfirmedDates =
                            narrowedMatches.any { match -> match.isDateConfirmed }

                        // Example: A confirmed, status "2" with results; B unconfirmed; C
                        // confirmed, status "2" without results. Confirmed dates exist, so B goes.
                        // A running race exists, so C goes. Only A is left.
                        val filtered =
                            narrowedMatches.filter { race ->
                                (!hasConfirmedDates ||
                                        race.isDateConfirmed) && (!hasRunning ||
                                        race.estado?.id != "2" ||
                                        (race is RaceResults &&
                                                !race.resultados.isNullOrEmpty()))
                            }

                        // Races are ordered by date first; the two extra keys break ties.
                        val comparator = compareBy(
                            { race: SportEvent2 -> race.fecha },
                            MultiQueryFunction(7) as (SportEvent2) -> Comparable<*>?,
                            FunctionDispatcher(7) as (SportEvent2) -> Comparable<*>?
                        )

                        filtered.sortedWith(
                            SwitchingComparator(
                                1,
                                NumericSuffixComparator(
                                    ItemMapper(comparator)
                                )
                            )
                        )
                    }

                    // Demás deportes de calendario apuntan a esa ordenación
                    else ->
                        narrowedMatches.sortedWith(
                            compareBy(
                                DispatchFunction2(6) as (SportEvent2) -> Comparable<*>?,
                                { it.fecha },
                                { it.id }
                            )
                        )
                }

                // Duplicate ids keep the first event in sorted order. Events with a null id share
                // one key, so only the first of them remains.
                val distinctMatches = processedMatches
                    .distinctBy { it.id }

                val sortedMatches =
                    ArrayList(distinctMatches)

                // Called with the final list, so the empty and error views reflect every filter
                // above.
                updateEmptyState(sortedMatches)


                // A new adapter is built on each refresh. It gets the current sport mode and the
                // match day adapter's item states.
                tracker = AgendaResultsAdapter(
                    context,
                    obtainAdHelper(),
                    this,
                    this,
                    sortedMatches,
                    getEntries(),
                    getIndexes(),
                    sportType,
                    matchDayAdapter?.itemStates
                )
            }

            filterWasUpdated = true

            val decorationCount = matchesRecyclerView?.itemDecorationCount
            // Removing the first decoration before possibly adding one keeps repeated refreshes
            // from stacking decorations.
            if (decorationCount != null && decorationCount > 0) {
                matchesRecyclerView?.removeItemDecorationAt(0)
            }

            matchesRecyclerView?.layoutManager = LinearLayoutManager(context)

            matchesRecyclerView?.adapter = tracker

            // Tennis gets no decoration, and neither does any adapter that is not a ScrollAdapter.
            if (sportType !== AgendaMode.TENIS
                && matchesRecyclerView?.adapter is ScrollAdapter
            ) {
                matchesRecyclerView?.addItemDecoration(
                    ItemDecorationHelper(
                        matchesRecyclerView?.adapter as ScrollAdapter
                    )
                )
            }
            // Set only when the list was rebuilt.
            loaded = true
        } else {
            matchesRecyclerView?.visibility = View.GONE
        }

        // The base refresh runs in both branches.
        super.refreshIfVisible()
    }

    override fun onPinnedEventsChanged() {
    }

    /**
     * Sends an analytics event tagged with the item's icon and the match day label. It does
     * nothing without an item or while pendingRequest is set.
     */
    override fun requestAds() {
        val item = item

        if (item != null && !pendingRequest) {
            val custom: String = AppUtils5.getArticleUrl(item)
            val matchDay: String =
                selectedMatchDay?.describeMatch(sportCode, false)
                    ?: (currentMatchDay?.describeMatch(sportCode, false) ?: "")

            // A digits-only label such as "12" is put into the localized match day string.
            // Otherwise "Final (Ida)" becomes "Final(Ida)", then "Final(Ida", then "Final-Ida",
            // then "final-ida".
            val seccion =
                if (TextUtils.isDigitsOnly(matchDay)) {
                    getString(R.string.analitica_jornada_x, matchDay)
                } else {
                    matchDay
                        .replace(" ", "")
                        .replace(")", "")
                        .replace("(", "-")
                        .lowercase(Locale.ROOT)
                }

            val data = AnalyticsTracker.buildPublicityParams(
                context
            )
            // The origin derived from the item is added to the publicity parameters.
            data["origen"] = AnalyticsTracker.resolveOrigin(this.item)

            // The tag path is the item's icon, plus "/" and the label when the label is non-empty.
            AppUtils5.sendSimpleTrackingEvent(
                context,
                com.gi.elmundo.main.utils.Utils.getAnaliticaTags(
                    this.item?.icon + (if (seccion.isNotEmpty()) "/".plus(seccion) else "")
                ),
                null,
                "especial",
                custom,
                data as Map<String, String>
            )
        }
        // Cleared in every case, so only one request is skipped after each filter change.
        pendingRequest = false
    }

    /**
     * Sets the event's pinned flag from pinnedIds, storing it when pinned, and returns the flag. A
     * null pinnedIds counts as not pinned.
     */
    override fun updatePinned(match: SportEvent2): Boolean {
        match.isPinned = pinnedIds != null && pinnedIds!!.contains(
            match.id
        )

        if (match.isPinned) {
            synchronized(PinnedEventsStore.Companion) {}
            PinnedEventsStore.instance.pin(
                context, match
            )
        }
        return match.isPinned
    }

    override fun isFavorite(match: SportEvent2): Boolean {
        // False when no host listener is attached.
        return favoritesListener?.isFavorite(match) == true
    }


    override fun onMatchSelected(
        url: String?,
        title: String?,
        idApi: String?,
        super_is_live: Boolean
    ) {
        // Opens the detail screen with the event URL, live flag and API id as extras.
        val extras = Bundle()
        extras.putString("arg_url_cms_item", url)
        extras.putBoolean("arg_is_directo", super_is_live)
        extras.putString("arg_sport_event_id_api", idApi)
        val intent = Intent(
            context,
            CMSSingleDetailActivity::class.java
        )
        intent.putExtras(extras)
        startActivity(intent)
    }


    // ---------------------------------------------------------------------------- LISTENER MODULO PEDIR Y RECIBIR DATOS
    fun isNotFollowingCompetition(): Boolean {
        // Returns false only when the current edition lists sportCode in hideFiltersTournaments.
        // It returns true when there is no edition.
        MasterManager.loadFromPreferences(context)
        val edition: WidgetConfig? = MasterManager.getCurrentEdition()
        if (edition != null) {
            val hiddenTournaments: List<String?>? = edition.hideFiltersTournaments
            if (hiddenTournaments != null && hiddenTournaments.contains(sportCode)) return false
        }
        return true
    }

    fun fetchCompetitionInfo() {
        // Stops when the tournament is hidden, or when season or sportCode is missing.
        if (!isNotFollowingCompetition()) return
        if (season == null || sportCode == null) return

        // A non-empty selectedSeason wins; otherwise the four-character suffix of season is used.
        val seasonValue =
            if (selectedSeason != null && !selectedSeason.isNullOrEmpty())
                selectedSeason
            else getSeasonSuffix()

        // A non-empty item badge replaces the built endpoint entirely.
        val endpoint = if (item?.badge.isNullOrEmpty())
            "https://api.sportsfeed.example/sports/v1/competitors-tournament/tournament/${sportCode.orEmpty()}/season/${seasonValue.orEmpty()}?site=2"
        else
            item?.badge

        synchronized(PinnedEventsStore.Companion) {}
        PinnedEventsStore.instance.repository?.loadAd(
            endpoint,
            false,
            CompetitorsCallback(0, this)
        )
    }

    /**
     * Loads the first selected match day once, detaching the load-more scroll listener first.
     */
    fun applyPendingSelection() {
        scrollListener?.let {
            matchesRecyclerView?.removeOnScrollListener(it)
        }

        // Runs only with ids to load and no selection already in flight.
        if (!selectedMatchDayIds.isNullOrEmpty() && !pendingSelection) {
            pendingSelection = true

            val selectedId = selectedMatchDayIds?.first()
            val matchDay = matchDays?.firstOrNull {
                it.matchDay.toString() == selectedId
            }

            // A day whose id does not match any loaded day is passed on as null.
            fetchMatches(matchDay, MatchDaySelectionCallback(17, this, selectedId, false))
        }
    }

    /**
     * Reuses the current selection and falls back to the closest day by date, then shows progress
     * and loads that day.
     */
    fun selectDefaultMatchDay() {
        if (selectedMatchDay == null) {
            selectedMatchDay = findClosestMatchDay()
        }

        progressView2?.visibility = View.VISIBLE

        fetchMatches(selectedMatchDay, MatchDayResultsCallback(19, this))
    }

    /**
     * Loads the season's match days from the item's footer URL. A null footer gives an empty URL.
     */
    fun fetchMatchDays() {
        var footer = item?.footer

        // Cambia el endpoint si la temporada seleccionada difiere de la actual
        if (!TextUtils.isEmpty(selectedSeason) && !TextUtils.equals(
                selectedSeason,
                season
            )
        ) {
            // Example: "…/current" with selectedSeason "X" becomes "…/season/X".
            footer = footer?.replace("/current", "/season/$selectedSeason")
        }

        ServiceFactory.getResultService()
            ?.getCompetitionMatchDays(footer.orEmpty())
            ?.enqueue(
                MatchDaysCallback(this)
            )
    }

    /**
     * Fills the item's summary template with the day and season and requests it. Nothing happens
     * while season is null.
     */
    fun fetchMatches(
        matchDay: MDayDetail?,
        callback: AgendaResultsCallback
    ) {
        season?.let {
            // "[id-jornada]" takes the day number and "[season]" takes the full season.
            var url = item?.summary.orEmpty()
                .replace(
                    "[id-jornada]",
                    matchDay?.matchDay.toString()
                )
                .replace(
                    "[season]",
                    season.orEmpty()
                )

            if (!TextUtils.isEmpty(season) &&
                !TextUtils.isEmpty(selectedSeason) &&
                !TextUtils.equals(
                    selectedSeason,
                    season
                )
            ) {
                // The season segment is swapped when the user picked another season.
                url = url.replace(
                    "/season/$season",
                    "/season/$selectedSeason"
                )
            }

            synchronized(PinnedEventsStore.Companion) {}
            // The given callback is wrapped before the load starts.
            PinnedEventsStore.instance.repository?.loadAd(
                url,
                false,
                AuthHelperClass(19, this, callback)
            )
        }
    }

    /**
     * Clears allMatches and sends one team-events request per id in teamIds. Each response handler
     * gets the opponent list and its own team id. An empty teamIds sends nothing.
     */
    fun fetchTeamMatches(
        teamIds: List<String>,
        opponentIds: List<String>
    ) {
        allMatches.clear()

        teamIds.forEach { teamId ->
            totalMatchDays = teamIds.size

            // Uses selectedSeason, then the season suffix, then "current".
            val seasonValue =
                this.selectedSeason
                    ?: this.getSeasonSuffix()
                    ?: "current"

            // Replaces "/current" in the template, so "…/season/current/…" becomes "…/season/X/…";
            // with "current" the URL is unchanged.
            val season =
                "/$seasonValue"

            // The sportCode prefix picks the path slug; unknown prefixes fall back to "football".
            val sportSlug = when {
                sportCode.orEmpty().startsWith("01") -> "football"
                sportCode.orEmpty().startsWith("02") -> "basketball"
                sportCode.orEmpty().startsWith("08") -> "american_football"
                sportCode.orEmpty().startsWith("06") -> "cycling"
                sportCode.orEmpty().startsWith("07") -> "indoor_football"
                sportCode.orEmpty().startsWith("03") -> "handball"
                sportCode.orEmpty().startsWith("09") -> "volleyball"
                sportCode.orEmpty().startsWith("10") -> "rugby"
                sportCode.orEmpty().startsWith("11") -> "baseball"
                sportCode.orEmpty().startsWith("12") -> "waterpolo"
                sportCode.orEmpty().startsWith("13") -> "roller_hockey"
                sportCode.orEmpty().startsWith("14") -> "field_hockey"
                sportCode.orEmpty().startsWith("15") -> "table_tennis"
                sportCode.orEmpty().startsWith("16") -> "ice_hockey"
                else -> "football"
            }

            // The app language sets the locale used to format the URL.
            val locale = com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper.getLanguage(
                com.gi.elmundo.main.application.ElMundoApplication.getInstance()
            )
                .let {
                    Locale.forLanguageTag(it)
                }

            // The first placeholder is the sport slug and the second is the team id.
            val url = String.format(
                locale,
                "https://api.sportsfeed.example/sports/v1/events/sport/multi/%s/season/current/competitor/%s?site=2".replace("/current", season),
                sportSlug,
                teamId
            )

            val response =
                ServiceFactory.getResultService()
                    ?.getResultsTeamMatches(url)

            response?.enqueue(SocialLoginHelper(this, opponentIds, teamId) as retrofit2.Callback<ResultsTeamDTO>)

        }
    }

    /**
     * Loads the stored pinned ids on the first call only, then marks every loaded event whose id
     * is pinned. Events are only ever set to pinned here, never unset.
     */
    fun loadPinnedMatches() {
        // Both lists are created together, so a non-null pinnedIds means the store was already
        // read.
        if (pinnedIds == null) {
            pinnedIds = ArrayList()
            pinnedUnfinishedIds = ArrayList()

            synchronized(PinnedEventsStore.Companion) {}
            PinnedEventsStore.instance
                .getAllPinned(context).filterIsInstance<SportEvent2>()
                .forEach { match ->
                    match.id?.let { id ->
                        if (id.isNotEmpty()) {

                            pinnedIds?.add(id)

                            // Events whose status id is not "2" also go into the unfinished list.
                            if ("2" != match.estado?.id) {
                                pinnedUnfinishedIds?.add(id)
                            }
                        }
                    }
                }
        }

        // Events already loaded get their flag from the cached ids.
        for (match in allMatches) {
            if (pinnedIds != null &&
                pinnedIds!!.contains(
                    match.id
                )
            ) {
                match.isPinned = true
            }
        }
    }
}
