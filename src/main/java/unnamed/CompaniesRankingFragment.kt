/*
 * Shows a ranking of companies downloaded as one remote payload, lets the user narrow it by
 * region, sector, employee band and points band, and reports each showing to analytics and ad
 * services. onViewCreated starts the download and hands the text to MultiParseTask for parsing.
 * applyFilters copies companies into the shared companion list, removes entries that fail a filter
 * and derives rankingMode. refreshList then sorts that list, appends a paywall marker row and
 * builds a new RankingCompaniesAdapter over it, with headers and title following rankingMode and
 * filters. Visibility callbacks set autoLoad, which refreshList needs before it builds anything.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import org.json.JSONArray
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.android.volley.VolleyError
import com.gi.elmundo.main.datatypes.CompanyFilterResult

open class CompaniesRankingFragment : AutoReloadAdsFragment(), SwipeRefreshLayout.OnRefreshListener {
    protected var progressView: View? = null
    /**
     * The running parse task; onViewCreated cancels any earlier one before it loads again.
     */
    protected var refreshHelper: MultiParseTask? = null
    @JvmField var adapter: RankingCompaniesAdapter? = null
    @JvmField var filterContainer: LinearLayout? = null
    private var filterIcon: ImageView? = null
    private var subRankingHeader: TextView? = null
    private var sectorHeader: TextView? = null
    private var employeeHeader: TextView? = null
    private var premiumLabel: TextView? = null
    private var titleView: TextView? = null
    private var banners: MutableList<AdSlotConfig>? = null
    /**
     * refreshList builds nothing while this is false; onCreate keeps a true value and otherwise
     * reads arg_auto_load, and onVisibleToUser sets it.
     */
    protected open var autoLoad: Boolean = false
    /**
     * Set from setUserVisibleHint; handed to each new adapter, and it gates the tracking and ad
     * cleanup at the end of refreshList.
     */
    private var visibleToUser = true
    @JvmField val defaultFilter = CompanyFilterOption()
    /**
     * Current selections: each non-empty field narrows the list in applyFilters and adds a phrase
     * to the title in refreshList.
     */
    @JvmField var filters = CompanyFilterResult()
    /**
     * Full parsed list, never filtered in place, so applyFilters can always start again from it.
     */
    @JvmField internal val companies = ArrayList<CompanyRanking>()
    private var listener: ItemSource? = null
    private var stickyBanner: StickyBannerController? = null
    @JvmField internal var companyDialog: CompanyFilterDialog2? = null
    @JvmField val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // TaggedDispatcher 29's body (its other interfaces are out of reach here): RESULT_OK
        // reapplies the filters while the Piano cell is showing.
        if (result.resultCode == Activity.RESULT_OK) {
            val holder = adapter?.adHolder
            if (holder != null && holder.visible && context != null) {
                updateFilterButton(true)
                // Before the first parse fills companies there is nothing to filter.
                if (companies.isNotEmpty()) {
                    applyFilters()
                }
            }
        }
    }
    /**
     * Chooses sorting, column headers and subheader in refreshList; 1 means no filter, and the
     * other values are derived at the end of applyFilters.
     */
    private var rankingMode = 1
    private var listContainer: LinearLayout? = null
    private var companyRecycler: RecyclerView? = null
    private var noDataView: TextView? = null
    private var errorView: View? = null

    /**
     * Re-filters the companies already loaded instead of downloading again, after switching the
     * adapter's ads off.
     */
    override fun onRefresh() {
        adapter?.let { it.adsActive = false }
        updateFilterButton(true)
        if (companies.isNotEmpty()) {
            applyFilters()
        }
    }

    override fun onVisibleToUser() {
        if (!isAdded) return
        // autoLoad lets refreshList build the list, and clearing analyticTracked makes
        // trackRankingView report this showing again.
        autoLoad = true
        analyticTracked = false
        trackRankingView()
        adapter?.let { adapter ->
            adapter.adHolder?.let { marker ->
                if (marker.visible) {
                    // Ads are reloaded only when the ad row is currently visible.
                    adapter.loader.reload()
                }
            }
        }
        adapter?.recycleAllViews()
    }

    override fun notifyChildrenVisible() {
        if (context != null) {
            // Children are told first, then the filter button is re-enabled and the list rebuilt
            // from loaded data.
            dispatchVisibleToChildren()
            updateFilterButton(true)
            if (companies.isNotEmpty()) {
                applyFilters()
            }
        }
    }

    private fun trackRankingView() {
        // Reports once per showing: the flag is set at the end and only onVisibleToUser clears it.
        if (analyticTracked) {
            return
        }
        AnalyticsTracker.newsIdConversion = "ranking_mejores_empresas"
        val activity = activity ?: return
        // The page context is set only with a menu item; an empty hint falls back to a fixed
        // default address.
        if (activity != null && menuItem != null) {
            AdManager.getInstance().setPageContext(
                activity,
                menuItem?.key,
                menuItem?.screen,
                if (!TextUtils.isEmpty(menuItem?.hint)) menuItem?.hint else "https://www.newspaper.example"
            )
        }
        // The event below is sent only when these sections derived from the menu item's icon are
        // non-null and a context exists.
        val buildTagsFrom = menuItem?.icon?.let { Utils.getAnalyticsSections(it) }
        synchronized(ServiceLocator3.LOGGER) {}
        ServiceLocator3.INSTANCE.analyticsInterface?.let { tracker ->
            menuItem?.let { item -> tracker.trackGfkImpression(item.type) }
        }
        if (buildTagsFrom != null && context != null) {
            val buildPublicityParams = AnalyticsTracker.buildPublicityParams(requireContext())
            val zone = "imagenes"
            val subZone = "directorio"
            val normalizedTitle = Utils.cleanText(getString(com.gi.elmundo.main.R.string.analytics_title_rankings_bests_companies), true)
            val normalizedSection = Utils.cleanText("mejores-empresas", true)
            AppUtils5.sendEventToTrackers(
                requireContext(),
                buildTagsFrom,
                null,
                normalizedTitle,
                normalizedSection,
                zone,
                subZone,
                null,
                "origen",
                null,
                null,
                null,
                null,
                null,
                true,
                true,
                false,
                AppUtils5.getArticleUrl(menuItem),
                buildPublicityParams as Map<String, String>
            )
        }
        // Set even when no event was sent, so later calls return at once until the flag is reset.
        analyticTracked = true
    }

    fun applyFilters() {
        // Rebuilt from the full list on every call, so filters from an earlier call never pile up.
        sharedCompanies.clear()
        sharedCompanies.addAll(companies)
        // With nothing loaded the shared list stays empty, and neither the mode nor the list view
        // changes.
        if (companies.isEmpty()) {
            return
        }
        if (!filters.cCAA.isNullOrEmpty()) {
            sharedCompanies.removeAll { it.ccaa != filters.cCAA }
        }
        if (!filters.sector.isNullOrEmpty()) {
            sharedCompanies.removeAll { it.sector != filters.sector }
        }
        // The chosen label is compared with the localized band labels to get inclusive bounds; for
        // the 1001–5000 band a company with 5000 employees stays and one with 5001 is removed.
        if (!filters.rangeEmployee.isNullOrEmpty()) {
            var min_employees = 0
            var max_employees = 100001
            when (val empFilter = filters.rangeEmployee) {
                getString(com.gi.elmundo.main.R.string.less_milli) -> {
                    min_employees = 0
                    max_employees = 1000
                }

                getString(com.gi.elmundo.main.R.string.betwenn_1_5) -> {
                    min_employees = 1001
                    max_employees = 5000
                }

                getString(com.gi.elmundo.main.R.string.betwenn_5_10) -> {
                    min_employees = 5001
                    max_employees = 10000
                }

                getString(com.gi.elmundo.main.R.string.betwenn_10_50) -> {
                    min_employees = 10001
                    max_employees = 50000
                }

                getString(com.gi.elmundo.main.R.string.betwenn_50_100) -> {
                    min_employees = 50001
                    max_employees = 100000
                }

                else -> {
                    // Any other label is the open top band: min 100001 marks it, and the removal
                    // below keeps only companies with at least 100001 employees, ignoring max.
                    min_employees = 100001
                    max_employees = 0
                }
            }
            sharedCompanies.removeAll { company: CompanyRanking ->
                if (min_employees == 100001) {
                    return@removeAll company.nEmployee < min_employees
                } else {
                    return@removeAll (min_employees > company.nEmployee || company.nEmployee > max_employees)
                }
            }
        }
        if (!filters.rangePts.isNullOrEmpty()) {
            // The label is matched against each configured range written as "max - min"; when none
            // matches, the points filter is skipped and every company passes, otherwise both
            // bounds are inclusive.
            val range = getScoreRanges().find {
                filters.rangePts == LogUtils.concat3(ColorUtils2.formatPoints(it.max), " - ", ColorUtils2.formatPoints(it.min))
            }
            if (range != null) {
                sharedCompanies.removeAll { c: CompanyRanking ->
                    return@removeAll (c.pts < range.min || c.pts > range.max)
                }
            }
        }
        // Mode examples: region only 6; points, with or without region, 5; sector alone 2, with
        // region or points 4; employees alone 3, with any other filter 4.
        var mode = if (!filters.cCAA.isNullOrEmpty()) 6 else 1
        if (!filters.rangePts.isNullOrEmpty()) {
            mode = 5
        }
        if (!filters.sector.isNullOrEmpty()) {
            mode = if (mode != 1) 4 else 2
        }
        rankingMode =
            if (!filters.rangeEmployee.isNullOrEmpty()) {
                if (mode == 1) 3 else 4
            } else {
                mode
            }
        // refreshList sorts the list and appends the marker row before the empty check below.
        refreshList()
        val noDataView2: TextView? = this.noDataView
        if (noDataView2 != null) {
            // 0 and 8 are View.VISIBLE and View.GONE: the message shows when nothing or only the
            // paywall marker remains, e.g. a region with no companies leaves just the marker.
            val i: Int =
                if (sharedCompanies.size == 0 || (sharedCompanies.size == 1 && "PAYWALL_PREMIUM" == sharedCompanies[0].companyId)) 0 else 8
            noDataView2.visibility = i
        }
    }

    private fun getCompanyList(): List<AdSlotConfig>? {
        // Slots are fetched once and cached until onDetach clears them.
        if (banners == null) {
            banners =
                AdManager.getInstance().getSlots(context, menuItem?.key, menuItem?.screen, menuItem?.hint)
        }
        var controller = stickyBanner
        if (controller == null) {
            controller = StickyBannerController.create(view)
            stickyBanner = controller
        }
        if (controller == null) {
            controller = StickyBannerController.create(view)
            stickyBanner = controller
        }
        // Every call hands the sticky banner controller the current slot list.
        controller!!.setSlots(banners)
        return banners
    }

    fun getScoreRanges(): List<PointsRange> {
        // Without a context, with no config value (the !! throws and is caught) or with malformed
        // JSON, the result is an empty list.
        val requireContext = context ?: return listOf()
        return try {
            JSONArray(
                MasterManager.loadFromPreferences(
                    requireContext
                ).getConfigValue("empresas_rango_puntuacion", null)!!
            )
                .let { (0 until it.length()).map { index -> it.getInt(index) } }
                .windowed(2, 1) { (max, min) -> max to min }
                .mapIndexed { index, (min, max) ->
                    PointsRange(if (index != 0) min + 1 else min, max)
                }
        } catch (_: Throwable) {
            listOf()
        }
    }

    fun refreshList() {
        // Without a context or before autoLoad is set, only the visibility block at the end runs.
        if (context != null && autoLoad) {
            // Mode 3 uses SortComparator3(3) and mode 5 sorts by points, highest first; other
            // modes keep the parsed order.
            if (rankingMode == 3) {
                if (sharedCompanies.size > 1) {
                    sharedCompanies.sortWith(SortComparator3(3))
                }
            } else if (rankingMode == 5 && sharedCompanies.size > 1) {
                sharedCompanies.sortByDescending { it.pts }
            }
            // The marker row is appended after sorting so it stays last; applyFilters recognizes
            // it by this id.
            sharedCompanies.add(CompanyRanking("PAYWALL_PREMIUM"))
            val requireContext = requireContext()
            var controller = stickyBanner
            if (controller == null) {
                controller = StickyBannerController.create(view)
                stickyBanner = controller
            }
            val itemSource = listener
            val mode = rankingMode
            // Both getCompanyList calls return the same cached slot list.
            val slotList = getCompanyList() ?: emptyList()
            val sizes = AdManager.getInstance().getSizes(menuItem?.key, menuItem?.screen)
            val slots = getCompanyList()
            // The first unsized slot of type "banner" gets size 0
            for (index in sizes.indices) {
                val size = sizes[index]
                if (size != null && size == -1 && slots != null && TextUtils.equals(slots[index].slotType, "banner")) {
                    sizes[index] = 0
                    break
                }
            }
            // A new adapter is built on every refresh and given the shared companion list itself.
            val adapter2 = RankingCompaniesAdapter(
                requireContext,
                controller,
                sharedCompanies,
                itemSource,
                mode,
                slotList,
                sizes,
                visibleToUser, menuItem?.icon?.let { Utils.getAnalyticsSections(it) }?.toList() ?: emptyList<String>(),
                menuItem,
                DispatchingFunction2(4, this),
                SwitchTask(12, this)
            )
            adapter = adapter2
            // Clearing first detaches the previous adapter before the new one is attached.
            this.companyRecycler?.adapter = null
            this.companyRecycler?.adapter = adapter
            val recyclerView = this.companyRecycler
            if (recyclerView != null) {
                val currentAdapter = adapter
                // The ad row is created once per adapter against this list and given the menu item
                // as its news item.
                if (currentAdapter != null && currentAdapter.adHolder == null) {
                    currentAdapter.adHolder = currentAdapter.createAdViewHolder(recyclerView) as AdViewHolder
                    currentAdapter.item = AppUtils5.toNewsItem(menuItem)
                }
            }
            // The sector column shows in modes 1, 5 and 6, which is whenever neither a sector nor
            // an employee filter is set; the employee column shows in its place otherwise.
            this.sectorHeader?.visibility = if (rankingMode == 5 || rankingMode == 6 || rankingMode == 1) View.VISIBLE else View.GONE
            val employeeHeader2 = this.employeeHeader
            if (employeeHeader2 != null) {
                val sectorHeader2 = this.sectorHeader
                employeeHeader2.visibility =
                    if (sectorHeader2 != null && sectorHeader2.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            }
            val subRankingHeader2 = this.subRankingHeader
            if (subRankingHeader2 != null) {
                // The subheader is hidden in mode 1.
                val i2 =
                    if (rankingMode == 1 || sharedCompanies.isEmpty()) View.GONE else View.VISIBLE as Int
                subRankingHeader2.visibility = i2
            }
            // Phrases are appended in the fixed order sector, region, employees, points, each
            // after a space; sector, employee and points labels are lower-cased, the region is
            // kept as it is.
            var filterString = ""
            if (!filters.sector.isNullOrEmpty()) {
                filterString =
                    " " + getString(com.gi.elmundo.main.R.string.in_sector, filters.sector?.lowercase() ?: "")
            }
            if (!filters.cCAA.isNullOrEmpty()) {
                filterString =
                    LogUtils.concat3(filterString, " ", getString(com.gi.elmundo.main.R.string.in_, filters.cCAA ?: ""))
            }
            if (!filters.rangeEmployee.isNullOrEmpty()) {
                filterString = LogUtils.concat3(
                    filterString,
                    " ",
                    getString(com.gi.elmundo.main.R.string.of_between_employee, filters.rangeEmployee?.lowercase() ?: "")
                )
            }
            if (!filters.rangePts.isNullOrEmpty()) {
                filterString = LogUtils.concat3(
                    filterString,
                    " ",
                    getString(com.gi.elmundo.main.R.string.of_between_pts, filters.rangePts?.lowercase() ?: "")
                )
            }
            // With no active filter the plain title is used, otherwise the phrases are placed into
            // the filtered title.
            titleView?.text = if (filterString.isEmpty()) getString(com.gi.elmundo.main.R.string.bests_companies) else getString(
                com.gi.elmundo.main.R.string.bests_companies_for_jobs,
                filterString
            )
            subRankingHeader?.text = getString(com.gi.elmundo.main.R.string.filtered_list)
            // List container first here, against progress first while loading and the error view
            // first on failure.
            com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, listContainer, progressView, errorView)
        }
        // Runs whether or not a list was built above.
        if (visibleToUser) {
            trackRankingView()
            adapter?.onDestroyAds()
            adapter?.recycleAllViews()
        }
    }

    /**
     * true gives the enabled look; false shows a half-transparent disabled look plus the premium
     * label, and each branch installs its own click handler.
     */
    fun updateFilterButton(refresh: Boolean) {
        context?.let { ctx ->
            if (refresh) {
                premiumLabel?.visibility = View.GONE
                filterContainer?.alpha = 1.0f
                filterContainer?.background = ctx.getDrawable(com.gi.elmundo.main.R.drawable.filter_background_especial)
                filterIcon?.setImageResource(com.gi.elmundo.main.R.drawable.ic_filtro)
                filterContainer?.setOnClickListener(ClickDispatcher4(14, this@CompaniesRankingFragment))
            } else {
                filterContainer?.background = ctx.getDrawable(com.gi.elmundo.main.R.drawable.filter_background_especial_disabled)
                filterContainer?.alpha = 0.5f
                filterIcon?.setImageResource(com.gi.elmundo.main.R.drawable.ic_filtro_disabled)
                premiumLabel?.visibility = View.VISIBLE
                filterContainer?.setOnClickListener(ViewClickHandler(17, this@CompaniesRankingFragment))
            }
        }
    }

    override fun onAttach(context: Context) {
        // A host implementing ItemSource becomes the item source handed to every adapter.
        if (context is ItemSource) {
            listener = context
        }
        if (context is AdsListener) null
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            run its@{
                // Stored in the companion, so it is shared by all instances and the latest one
                // created wins.
                menuItem = it.getParcelable("arg_menu_item")
                // A true autoLoad is kept; otherwise the argument decides, and a missing argument
                // gives false.
                if (autoLoad) {
                    return@its
                }
                autoLoad =
                    it.getBoolean("arg_auto_load")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate: View =
            inflater.inflate(com.gi.elmundo.main.R.layout.fragment_companies, container, false)
        errorView = inflate.findViewById(com.gi.elmundo.main.R.id.view_error)
        progressView = inflate.findViewById(com.gi.elmundo.main.R.id.view_progress)
        subRankingHeader = inflate.findViewById(com.gi.elmundo.main.R.id.header_company_sub_ranking)
        sectorHeader = inflate.findViewById(com.gi.elmundo.main.R.id.header_company_sector)
        employeeHeader = inflate.findViewById(com.gi.elmundo.main.R.id.header_company_n_employee)
        companyRecycler = inflate.findViewById(com.gi.elmundo.main.R.id.list_company)
        // The list gets its layout manager here, before refreshList attaches any adapter.
        companyRecycler?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
        // BaseVisibilityFragment's recyclerView is the list the ad reload and the paywall scroll use.
        recyclerView = companyRecycler
        noDataView = inflate.findViewById(com.gi.elmundo.main.R.id.no_data)
        filterContainer =
            inflate.findViewById(com.gi.elmundo.main.R.id.filter_spinner_container)
        filterIcon = inflate.findViewById(com.gi.elmundo.main.R.id.filter_icon)
        val bannerView = inflate.findViewById<UEBannerView>(com.gi.elmundo.main.R.id.bannerview)
        val bannerTextView = inflate.findViewById<TextView>(com.gi.elmundo.main.R.id.txtbanner)
        premiumLabel = inflate.findViewById(com.gi.elmundo.main.R.id.premium_label)
        titleView = inflate.findViewById(com.gi.elmundo.main.R.id.title_best_companies)
        listContainer = inflate.findViewById(com.gi.elmundo.main.R.id.list_container)
        // The filter starts out enabled.
        updateFilterButton(true)
        return inflate
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the cached slots makes getCompanyList fetch them again after the next attach.
        if (banners != null) {
            banners?.clear()
            banners = null
        }
    }

    override fun onPause() {
        adapter?.recycleAllViews()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adapter?.detachAllViews()
    }

    override fun onViewCreated(view: View, arguments: Bundle?) {
        super.onViewCreated(view, arguments)
        // Progress is shown while the payload downloads.
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, progressView, listContainer, errorView)
        context?.let {
            // A parse task from an earlier view is cancelled before a new load starts.
            refreshHelper?.cancel()
            RemoteLoader.getInstance(it).load(menuItem?.summary ?: "", true, object : LoadListener {
                override fun onSuccess(result: String?) {
                    // The companies are parsed off the main thread; MultiParseTask fills the lists.
                    refreshHelper = MultiParseTask(this@CompaniesRankingFragment)
                    refreshHelper?.start(result)
                }

                override fun onFailure2(actionCallback: VolleyError?) {
                    // On a network failure the error view is shown instead of the list.
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, errorView, listContainer, progressView)
                }
            })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Kept for refreshList and for the next adapter it builds.
        visibleToUser = isVisibleToUser
    }

    companion object {
        /**
         * Companion fields are shared by every instance of this fragment and its subclasses;
         * sharedCompanies is passed to adapters as the same list object that applyFilters
         * rewrites.
         */
        @JvmField var menuItem: MenuItem2? = null
        @JvmField internal val sharedCompanies = ArrayList<CompanyRanking>()
    }
}
