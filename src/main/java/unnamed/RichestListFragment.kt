package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.RichCardProfileActivity
import com.gi.elmundo.main.connections.remote.APIRichServices
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import java.util.Locale

class RichestListFragment : AutoReloadAdsFragment() {
    /**
     *  Root container ViewGroup
     */
    var rootContainer: RelativeLayout? = null

    /**
     * List in which all ricos are shown
     */
    var recyclerView18: RecyclerView? = null

    /**
     * List adapter
     */
    var adapter: RichestListAdapter? = null

    /**
     * Is the View showing on screen or not?
     */
    var autoLoad = false

    /**
     * View containing the progress bar
     */
    var progressView: View? = null

    /**
     * TextView notifying when no data is available
     */
    var emptyText: TextView? = null

    /**
     * View showing up when an error happens when loading data
     */
    var errorView: View? = null

    /**
     * Manager to get and store ad info
     */
    var viewHelper: StickyBannerController? = null

    /**
     * Name to filter the list by
     */
    var nameQuery: String = ""

    /**
     * Object containing info on current filters
     */
    @JvmField var filters = FilterState()

    /**
     * Text showing which filters are currently applied
     */
    var filtersText: TextView? = null

    /**
     * Rating header, shown when the list is filtered
     */
    var ratingHeaderText: TextView? = null

    /**
     * Ad slots for the list
     */
    var resultItems: ArrayList<Any>? = null

    /**
     * Name header of the list
     */
    var nameHeaderText: TextView? = null

    /**
     * Complete list of all ricos
     */
    @JvmField var allItems: ArrayList<RichProfile> = ArrayList()

    /**
     * Layout for showing list
     * 6: no filters -> List
     * 1: [Year]
     * 2: [Sex]
     * 3: [CCAA]
     * 4: [Sector]
     * 5: [Name]
     *
     * 7: combined filters
     */
    var layoutMode: Int = 6

    /**
     * Send the page view when the adapter is refreshed
     */
    val autoReloadOnResultRefresh = true

    /**
     * Premium user or not: premium users get the whole list, others the first rows and the paywall row
     */
    var wideLayout: Boolean = false

    /**
     * Name of a profile pending to be opened
     */
    var pendingName: String? = null

    /**
     * Filter options
     */
    val richFilterOption: RichFilterOption = RichFilterOption()

    /**
     * Host activity callback
     */
    var hostCallback: ItemSource? = null

    /**
     * Ads listener of the host activity
     */
    var secondaryCallback: AdsListener? = null

    /**
     * Filter button
     */
    var filterButton: Button? = null

    /**
     * Dialog fragment for the filters
     */
    var pageTracker: CompanyFilterDialog? = null

    /**
     * Search button
     */
    var searchButton: Button? = null

    /**
     * Menu helper
     */
    @JvmField var menuHelper: com.gi.elmundo.main.fragments.dialog.SearchRichDFragment? = null

    /**
     * Called when the fragment becomes visible to the user
     */
    override fun onVisibleToUser() {
        // Every time the fragment is shown, tracking is reset so the page view is sent again.
        if (isAdded) {
            autoLoad = true
            analyticTracked = false
            sendPageView()
            adapter?.onDestroyAds()
        }
    }

    /**
     * Set screen visible and propagates the change
     */
    override fun notifyChildrenVisible() {
        if (context == null) {
            return
        }
        dispatchVisibleToChildren()
    }

    /**
     * Sending ETI data to the trackers
     */
    fun sendPageView() {
        // The page view is sent at most once until onVisibleToUser clears analyticTracked.
        if (analyticTracked || activity == null) return

        analyticTracked = true

        ServiceLocator3.instance.analyticsInterface?.trackGfkImpression(itemMenu?.type)

        val tags = itemMenu?.icon?.let { Utils.getAnalyticsSections(it) }

        var h = itemMenu?.hint
        // When the menu item has no hint, the site root is used as the page address.
        var d = if (h.isNullOrEmpty()) {
            "https://www.news.example"
        } else {
            itemMenu?.hint
        }

        val infoEti = HashMap<String, String>()

        // The ad label depends on the consent state read at send time.
        infoEti["be_page_publi"] = if (DidomiConsentHelper.hasDisabledConsent(context)) "sin publi - consent denied" else "con publi - consent accept"

        // Nothing is sent when no tags can be built from the menu item.
        if (tags != null) {
            context?.let { ctx ->
                AppUtils5.sendEventToTrackers(
                    ctx,
                    tags,
                    null,
                    Utils.cleanText(
                        "Los 200 más ricos de España en 2020",
                        true
                    ),
                    "politica|economia|ricos",
                    "imagenes",
                    "directorio",
                    null,
                    "origen",
                    null,
                    null,
                    Utils.cleanText("Ana Ruiz | Luis Soto | Marta Vidal", true),
                    null,
                    null,
                    true,
                    true,
                    false,
                    d,
                    infoEti,
                )
            }
        }
    }

    /**
     * Load data directly from backend
     */
    fun fetchRichList() {
        if (context != null) {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, progressView, rootContainer, errorView)
            val serviceApi =
                ApiUtils.getRichService()

            // An empty summary is sent when the menu item has none.
            var c =
                serviceApi?.getRich(itemMenu?.summary ?: "")

            c?.enqueue(RichestCallback(this))
        }
    }

    /**
     * Host request (a login/purchase result came back, or the list's tab was selected again):
     * the premium state is read again (it decides the paywall row) and the list is loaded again
     * from the backend.
     */
    fun refresh() {
        wideLayout = Utils.checkIsPremiumUser(context)
        fetchRichList()
    }

    /**
     * Open profile activity
     * @param item: RichProfile -> Rico selected
     */
    fun openProfile(item: RichProfile) {
        activity?.let { act ->
            // Global
            RichCardProfileActivity.currentItem = item
            // The profile activity reads these static fields, not intent extras, so they must be
            // set before startActivity.
            RichCardProfileActivity.itemList = allItems
            RichCardProfileActivity.isPremiumContent = true
            // The rich layout is used whenever any filter or a name query is active.
            RichCardProfileActivity.isRichLayout = !filters.isEmpty() || nameQuery.isNotEmpty()

            // Prepare intent
            val intent = Intent(act, RichCardProfileActivity::class.java)

            // Navigate to
            act.startActivity(intent, null)
        }
    }

    /***
     * Register the list with the UI
     */
    fun refreshAdapter() {
        // Nothing is registered until the fragment is visible; a refresh before that leaves the
        // old adapter in place.
        if (context == null || !autoLoad) {
            return
        }

        // Paywall
        if (!wideLayout) {
            // In the narrow layout, a list with more than six entries is cut to its first five
            // before the paywall marker is appended. For example, 200 profiles become 5 profiles
            // plus PAYWALL_PREMIUM, so 6 rows.
            val n = (if (richItems?.size ?: 0 > 6) richItems?.subList(0, 5) else richItems)
            n?.add(RichProfile(id = "PAYWALL_PREMIUM"))

            richItems = n
        } else if (!richItems.isNullOrEmpty() && layoutMode == 6) {
            richItems?.add(RichProfile(id = "FOOTER"))
        }

        // Screens up to xhdpi count as small
        val densityDpi = context?.resources?.displayMetrics?.densityDpi ?: DisplayMetrics.DENSITY_DEFAULT

        // DENSITY_XHIGH is 320 dpi. Without a context, the default density (160) is used, which
        // also counts as small.
        val smallScreen = densityDpi <= DisplayMetrics.DENSITY_XHIGH

        val ctx: Context = requireContext()

        // The banner controller is created from the fragment view on the first refresh and reused
        // afterwards.
        val banner1: StickyBannerController = viewHelper ?: StickyBannerController.create(view).also {
            this.viewHelper = it
        }

        val list = richItems ?: emptyList()

        val v4 = banner1
        val f = layoutMode

        // Ad slots are built once per attachment; onDetach clears them, so the next attach builds
        // them again.
        if (resultItems == null) {
            // Ad slots for this section
            resultItems = ArrayList(AdManager.getInstance().buildAdSlots(
                context,
                itemMenu?.key,
                itemMenu?.screen,
                itemMenu?.hint
            ))
        }

        v4.selectBottomBanner(resultItems)

        adapter = RichestListAdapter(
            ctx,
            banner1,
            list,
            f,
            resultItems ?: emptyList<Any>(),
            AdManager.getInstance().getAdSizes(itemMenu?.key, itemMenu?.screen),
            this@RichestListFragment,
            hostCallback,
            secondaryCallback,
            smallScreen,
        )

        recyclerView18?.adapter = null
        recyclerView18?.adapter = adapter

        if (autoReloadOnResultRefresh) {
            sendPageView()
            adapter?.onDestroyAds()
        }

        // The rating column is shown only for a filtered list with loaded data on a screen above
        // xhdpi. The name header is then indented 48 dp instead of 33 dp to make room.
        val showRating = (layoutMode != 6) && (allItems.isNotEmpty()) && !smallScreen

        ratingHeaderText?.visibility = if (showRating) View.VISIBLE else View.INVISIBLE

        val paddingDp = if (showRating) 48 else 33

        nameHeaderText?.setPadding(
            Utils.dpToPx(
                context,
                paddingDp
            ), 0, 0, 0
        )

        var str = ""
        var cc = 0

        // The year clause starts the text. Each later clause is appended with a single space as
        // the separator.
        if (!filters.year.isNullOrEmpty()) {
            str = getString(R.string.filter_in_year, filters.year) + " "

            cc++
        }

        if (!filters.sex.isNullOrEmpty()) {
            str = LogUtils.concat3(
                str, " ",
                getString(R.string.filter_in_sex, filters.sex)
            )

            cc++
        }

        if (!filters.sector.isNullOrEmpty()) {
            str = LogUtils.concat3(
                str, " ",
                getString(
                    R.string.filter_in_sector,
                    filters.sector
                )
            )

            cc++
        }

        if (!filters.ccaa.isNullOrEmpty()) {
            str = LogUtils.concat3(
                str, " ",
                getString(R.string.filter_in_ccaa, filters.ccaa)
            )

            cc++
        }

        if (nameQuery.isNotEmpty()) {
            str = LogUtils.concat3(
                str, " ",
                getString(R.string.filter_in_name, nameQuery)
            )

            cc++
        }

        val lastComma = str.lastIndexOf(',')
        if (lastComma >= 0) str = str.replaceRange(lastComma, lastComma + 1, ".")

        if (cc > 1) {
            str = ColorUtils2.replaceAll(
                str,
                ",",
                " ${getString(R.string.concat_and)}"
            )
        }

        // The text view is hidden when no filter or name is applied.
        filtersText?.visibility = if (str.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The year shown comes from the "ricos_current_year" config value, and is empty when that
        // value is unset.
        filtersText?.text = getString(
            R.string.filters_applied,
            MasterManager.loadFromPreferences(context).getConfigValue("ricos_current_year", ""),
            str
        )

        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(
            context,
            rootContainer,
            progressView,
            errorView
        )
    }

    /**
     *  Scroll to the Paywall element
     */
    fun scrollToPaywall() {
        // The value stays -1 when no paywall marker exists, as in the wide layout, and then no
        // scroll happens.
        var toScrollViewItem = -1

        richItems?.let { items ->
            for ((i, e) in items.withIndex()) {
                if (StringUtils3.isEquals(e.id, "PAYWALL_PREMIUM")) {
                    toScrollViewItem = i
                    break
                }
            }
        }

        if (toScrollViewItem >= 0) {
            (recyclerView18?.layoutManager as? LinearLayoutManager)?.startSmoothScroll(
                LinearSmoothScroller(context).apply {
                    targetPosition = toScrollViewItem
                }
            )
        }
    }

    /**
     *  APPLY AND RELOAD ALL FILTERS TO THE LIST
     */
    fun applyFilters() {
        // The filtered list is rebuilt from allItems on every call, so filters never stack on an
        // earlier result. Filters then run in this order: name, ccaa, sector, sex, year.
        richItems?.clear()
        richItems?.addAll(allItems)

        // With no data loaded, nothing is refreshed and the empty text keeps its current
        // visibility.
        if (allItems.size > 0) {
            // Filter by name if needed
            if (nameQuery.isNotEmpty()) {
                richItems?.let {
                    // Matches are gathered first and removed afterwards, because removing from an
                    // ArrayList inside forEach would throw a ConcurrentModificationException.
                    val itemsToRemove = ArrayList<RichProfile>()

                    it.forEach { item ->
                        if (!(ColorUtils2.nonNullString(item.name?.lowercase(Locale.ROOT))).contains(ColorUtils2.nonNullString(nameQuery.lowercase(Locale.ROOT)), false)) {
                            itemsToRemove.add(item)
                        }
                    }

                    it.removeAll(itemsToRemove)
                }
            }

            // Filter by ccaa if needed
            if (!filters.ccaa.isNullOrEmpty()) {
                richItems?.let {
                    val itemsToRemove = ArrayList<RichProfile>()

                    it.forEach { item ->
                        if (!StringUtils3.isEquals(item.ccaa, filters.ccaa)) {
                            itemsToRemove.add(item)
                        }
                    }

                    it.removeAll(itemsToRemove)
                }
            }

            // Filter by sector if needed
            if (!filters.sector.isNullOrEmpty()) {
                richItems?.let {
                    val itemsToRemove = ArrayList<RichProfile>()

                    it.forEach { item ->
                        if (item.sectors?.contains(filters.sector ?: "") == false) {
                            itemsToRemove.add(item)
                        }
                    }

                    it.removeAll(itemsToRemove)
                }
            }

            // Filter by sex if needed
            if (!filters.sex.isNullOrEmpty()) {
                richItems?.let {
                    val itemsToRemove = ArrayList<RichProfile>()

                    it.forEach { item ->
                        if (!StringUtils3.isEquals(item.hfm, (filters.sex?.let { sex -> sex.first() }).toString())) {
                            itemsToRemove.add(item)
                        }
                    }

                    it.removeAll(itemsToRemove)
                }
            }

            // Filter by year if needed
            if (!filters.year.isNullOrEmpty()) {
                richItems?.let {
                    val itemsToRemove = ArrayList<RichProfile>()

                    it.forEach { item ->
                        if (!StringUtils3.isEquals(item.yearEntryList, filters.year ?: "")) {
                            itemsToRemove.add(item)
                        }
                    }

                    it.removeAll(itemsToRemove)
                }
            }

            // The mode starts at 6 (no filters). Sector, year and name turn 6 into their own mode
            // and any other value into 7. For example, sector gives 4, and adding year then gives
            // 7. Ccaa and sex set 3 and 2 outright.
            var lMode = 6

            if (!filters.ccaa.isNullOrEmpty()) lMode = 3

            if (!filters.sex.isNullOrEmpty()) lMode = 2

            if (!filters.sector.isNullOrEmpty()) lMode = if (lMode == 6) 4 else 7

            if (!filters.year.isNullOrEmpty()) lMode = if (lMode == 6) 1 else 7

            if (nameQuery.isNotEmpty()) lMode = if (lMode == 6) 5 else 7

            layoutMode = lMode

            refreshAdapter()

            Log.d("FRatingRich", "showData --: ${richItems?.size}")

            // Shown when nothing but the paywall is left
            emptyText?.visibility = when {
                ((richItems?.size == 0) || ((richItems?.size == 1) && ("PAYWALL_PREMIUM".equals(richItems?.get(0)?.id)))) -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
        }
    }

    /**
     *  Search request from the host (a ranking deep link): kept pending until the list has loaded
     *  (RichestCallback opens it then), opened at once if it already has.
     */
    fun search(name: String?) {
        pendingName = name
        openProfileByName(name)
    }

    /**
     *  Open profile given a name
     *  @param p: String -> name of the rico
     */
    fun openProfileByName(p: String?) {
        // A null name is ignored and leaves pendingName unchanged.
        if (p == null) {
            return
        }

        for (item in allItems) {
            // Both names are normalized, and hyphens in the requested name become spaces. Every
            // profile whose name contains the result is opened, and pendingName is cleared.
            if (item.name != null &&
                (Utils.cleanText(item.name, true)
                        .lowercase(Locale.ROOT)).contains((Utils.cleanText(p, true)).replace("-", " "), false)
            ) {
                openProfile(item)
                pendingName = null
            }
        }
    }

    /**
     * Attach Activity callback
     */
    override fun onAttach(context: Context) {
        // The host activity gets the callbacks only if it implements these interfaces; otherwise
        // they stay null.
        if (context is ItemSource) {
            hostCallback = context
        }

        if (context is AdsListener) {
            secondaryCallback = context
        }

        super.onAttach(context)
    }

    /**
     * Create new Fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            itemMenu = it.getParcelable("arg_menu_item")

            // An autoLoad value that is already true is never turned off by the argument.
            if (!autoLoad) autoLoad = it.getBoolean("arg_auto_load")
        }
    }

    /**
     * Create new View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated without attaching. On first creation, rootContainer is still null
        // here.
        val v = inflater.inflate(
            R.layout.fragment_richest,
            rootContainer,
            false
        )

        errorView = v.findViewById<View>(R.id.richest_list__container__error)

        progressView = v.findViewById<View>(R.id.richest_list__container__progress)

        rootContainer = v.findViewById(R.id.richest_list__container)

        recyclerView18 = v.findViewById(R.id.richest_list__rw__content)

        emptyText = v.findViewById(R.id.richest_list__lb__empty_data)

        ratingHeaderText = v.findViewById(R.id.header_filtered_ratting)

        nameHeaderText = v.findViewById(R.id.header_filtered_name)

        filtersText = v.findViewById(R.id.richest_list__lb__filters)

        filterButton = v.findViewById(R.id.richest_list__btn_filter)

        searchButton = v.findViewById(R.id.richest_list__btn__search)

        return v
    }

    /***
     * Detach Activity callback
     */
    override fun onDetach() {
        super.onDetach()

        if (resultItems != null) {
            resultItems?.clear()
            resultItems = null
        }
    }

    /**
     * Pause fragment
     */
    override fun onPause() {
        adapter?.recycleAllViews()

        super.onPause()

        AppUtils5.stopCompassTracking()
    }

    /**
     * Unpause fragment
     */
    override fun onResume() {
        super.onResume()

        // Returning to the screen may change the premium state (login or purchase elsewhere),
        // which changes the paywall and footer rows.
        adapter?.detachAllViews()

        val wLayout = Utils.checkIsPremiumUser(context)

        // A changed premium state triggers a refetch, because the rows depend on wideLayout.
        if (wLayout != wideLayout) {
            wideLayout = wLayout

            // Layout type changed, reload the list
            fetchRichList()
        }

        // Button setup is skipped when the fragment has no context.
        val ctx = context ?: return

        // On tablets, both buttons are fully opaque with the active background. Elsewhere, they
        // are dimmed to half opacity and use other listeners.
        if (wLayout) {
            filterButton?.setOnClickListener(ClickActionListener(16, this))

            filterButton?.alpha = 1.0f

            filterButton?.background = ctx.getDrawable(R.drawable.filter_background_especial)

            searchButton?.setOnClickListener(ClickHandler7(13, this))

            searchButton?.alpha = 1.0f

            searchButton?.background = ctx.getDrawable(R.drawable.filter_background_especial)
        } else {
            filterButton?.setOnClickListener(ClickDispatcher2(16, this))

            filterButton?.alpha = 0.5f

            filterButton?.background = ctx.getDrawable(R.drawable.filter_background_especial_disabled)

            searchButton?.setOnClickListener(IndexedClickListener(15, this))

            searchButton?.alpha = 0.5f

            searchButton?.background = ctx.getDrawable(R.drawable.filter_background_especial_disabled)
        }
    }

    /**
     * Bind all values for the view
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // wideLayout must be set before loading, because refreshAdapter reads it to decide on the
        // paywall.
        wideLayout = Utils.checkIsPremiumUser(context)

        // Data already loaded in this instance is reused instead of fetched again.
        if (allItems.isEmpty()) {
            fetchRichList()
        } else {
            applyFilters()
        }
    }

    /**
     * These fields are static, so every instance of this fragment shares the menu item and the
     * shown list.
     */
    companion object {
        /**
         * Menu item from the fragment arguments
         */
        var itemMenu: MenuItem2? = null

        /**
         * List of ricos being shown
         */
        var richItems: MutableList<RichProfile>? = ArrayList()
    }
}
