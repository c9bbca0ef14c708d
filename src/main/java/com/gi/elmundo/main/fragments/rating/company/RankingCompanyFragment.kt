/*
 * Downloads a company ranking as JSON from the menu item's URL, parses it on a background task,
 * and shows it in a RecyclerView with ad slots and a paywall row appended at the end. After
 * parsing, onPostExecute fills the full list (mListCompanies) and the working list
 * (mCompanyFiltered), builds the filter options, then calls populate, which sorts, appends the
 * paywall row and builds a new adapter. A filter chosen in the dialog is stored in filerResult,
 * and applyFilter rebuilds the working list from the full list before calling populate again.
 * Opening a company profile copies the menu item and working list into the companion's static
 * fields before launching the profile screen; an OK result refreshes the list once the user is
 * premium.
 */
package com.gi.elmundo.main.fragments.rating.company

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CardProfileActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.CompanyFilterOption
import com.gi.elmundo.main.datatypes.CompanyFilterResult
import com.gi.elmundo.main.datatypes.CompanyRanking
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.dialog.FilterCompaniesDFragment
import com.gi.elmundo.main.fragments.rating.company.adapter.RankingCompanyAdapter
import com.gi.elmundo.main.fragments.rating.company.adapter.RankingCompanyAdapter.Companion.FilterType
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.parser.clasificacion.JSONClassificationCompanyParser
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.LoginCallback
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.withThousandsSeparator
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import org.json.JSONArray

/**
 * Use the [RankingCompanyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RankingCompanyFragment : BaseFragment(), LoginCallback {

    /**
     * Only one of these two and the list container is visible at a time; the show*View helpers
     * switch between them.
     */
    private var viewError: View? = null
    private var viewProgress: View? = null

    /**
     * Visibility of these header labels depends on filterType and is set in
     * updateHeaderAndTitleRanking.
     */
    private var lbHeaderSubRanking: TextView? = null
    private var lbHeaderSector: TextView? = null
    private var lbHeaderNEmployee: TextView? = null

    private var rvCompany: RecyclerView? = null
    private var container: LinearLayout? = null
    private var containerElementNotFound: TextView? = null

    /**
     * Built in createFilters only after data is parsed, so a click on the filter before that does
     * nothing.
     */
    private var filterDialog: FilterCompaniesDFragment? = null
    private var filterSpinnerContainer: LinearLayout? = null
    private var filterIcon: ImageView? = null

    private var viewBanner: UEBannerView? = null
    private var lbTextBanner: TextView? = null

    private var lbPremium: TextView? = null
    private var lbTitle: TextView? = null

    private var mPurchaseListener: PurchaseListener? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null
    /**
     * Set by setUserVisibleHint; populate runs analytics and ad loading only while this is true,
     * and it is also passed to the adapter.
     */
    private var mIsVisibleToUser = true
    private var mStickyManager: IStickyManager? = null
    private var mIsAsyncTaskRunning: Boolean = false

    /**
     * Kept so that launchGetData can cancel a previous parse before starting a new request.
     */
    private var mParseRankingsTask: ParseRankingsAsyncTask? = null
    private var loaded: Boolean = false
    /**
     * populate builds the list only while this is true; it becomes true from the auto-load
     * argument or when the fragment becomes visible.
     */
    private var mIsActive: Boolean = false
    /**
     * Ad slot list, fetched lazily in getHoleList and dropped in onDetach so it is fetched again
     * later.
     */
    private var listUEAdItem: MutableList<UEAdItem>? = null
    private var mRatingAdapter: RankingCompanyAdapter? = null

    /**
     * Option lists shown by the filter dialog, filled in createFilters.
     */
    private var companyFiler : CompanyFilterOption = CompanyFilterOption()
    /**
     * The user's current selection; it starts empty, so no criterion applies until the dialog
     * returns a result.
     */
    private var filerResult : CompanyFilterResult = CompanyFilterResult()

    /**
     * Full parsed ranking, never filtered; applyFilter always starts again from a copy of it.
     */
    private val mListCompanies = mutableListOf<CompanyRanking>()
    /**
     * Chooses the sort in populate and which header columns show.
     */
    private var filterType: FilterType = FilterType.ANY

    var mMenuItem: MenuItem? = null

    /**
     * Held by each instance, so this list and mMenuItem belong to this fragment only.
     */
    var mCompanyFiltered = mutableListOf<CompanyRanking>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            mMenuItem = arguments.getParcelable("arg_menu_item")
            // The auto-load argument only replaces a false value, so an active state already set
            // stays true.
            if (!mIsActive) {
                mIsActive = arguments.getBoolean("arg_auto_load")
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The list is refreshed only for RESULT_OK while the adapter
     * shows a paywall and the user is now premium.
     */
    private val activityDetailLauncher = registerForActivityResult (ActivityResultContracts.StartActivityForResult()) { result : ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Actualizar los piano que hubiese en la lista en función de la suscripción del usuario
            mRatingAdapter?.takeIf { it.isPianoVisible() }?.let {
                // Refrescar solo si el usuario ya es premium
                if (Utils.checkIsPremiumUser(context)) {
                    refresh()
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_companies, viewGroup, false)
        viewError = view.findViewById(R.id.view_error)
        viewProgress = view.findViewById(R.id.view_progress)
        lbHeaderSubRanking = view.findViewById(R.id.header_company_sub_ranking)
        lbHeaderSector = view.findViewById(R.id.header_company_sector)
        lbHeaderNEmployee = view.findViewById(R.id.header_company_n_employee)
        rvCompany = view.findViewById(R.id.list_company)
        containerElementNotFound = view.findViewById(R.id.no_data)
        filterSpinnerContainer = view.findViewById(R.id.filter_spinner_container)
        filterIcon  = view.findViewById(R.id.filter_icon)
        viewBanner = view.findViewById(R.id.bannerview)
        lbTextBanner = view.findViewById(R.id.txtbanner)
        lbPremium = view.findViewById(R.id.premium_label)
        lbTitle = view.findViewById(R.id.title_best_companies)
        container = view.findViewById(R.id.list_container)

        // Each new view starts with the filter enabled; the disabled state is set later only
        // through the adapter's reset callback.
        setFilterState(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here because it shows the progress view and its callbacks fill views bound in
        // onCreateView.
        launchGetData()
    }

    override fun onPause() {
        // Ad slots in the adapter follow the fragment lifecycle, paused here and resumed in
        // onResume.
        mRatingAdapter?.pauseHuecos()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mRatingAdapter?.resumeHuecos()
    }

    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()

        if (isAdded) {
            mIsActive = true

            // Clearing tracked lets analyticStart send a new page view every time the fragment
            // becomes visible.
            tracked = false
            analyticStart()
            mRatingAdapter?.trackPianoDisplay()

            loadADS()

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
    }

    override fun onLoginStatusChanged() {
        // A login change can alter premium status, so the adapter is hidden and the current filter
        // is reapplied, which builds a new adapter.
        mRatingAdapter?.onFragmentHidden()
        refresh()
    }

    private fun loadADS() {
        // Cargar los huecos de publicidad
        mRatingAdapter?.startLoadHuecos()
    }

    override fun onDetach() {
        super.onDetach()
        listUEAdItem?.clear()
        listUEAdItem = null
    }

    /**
     * true gives the enabled look and opens the filter dialog once companies exist. false gives
     * the disabled look, shows the premium label, and makes a tap scroll to the paywall row. It
     * does nothing without a context.
     */
    private fun setFilterState(state: Boolean){
        context?.let { ctx ->
            if (state) {
                lbPremium?.visibility = View.GONE
                filterSpinnerContainer?.alpha = 1f
                filterSpinnerContainer?.background = ContextCompat.getDrawable(ctx, R.drawable.filter_background_especial)
                filterIcon?.setImageResource(R.drawable.ic_filtro)
                filterSpinnerContainer?.setOnClickListener {
                    if(mListCompanies.isNotEmpty()) {
                        filterDialog?.show(parentFragmentManager, TAG)
                    }
                }

            } else {
                filterSpinnerContainer?.background = ContextCompat.getDrawable(ctx, R.drawable.filter_background_especial_disabled)
                filterSpinnerContainer?.alpha = 0.5f
                filterIcon?.setImageResource(R.drawable.ic_filtro_disabled)
                lbPremium?.visibility = View.VISIBLE
                filterSpinnerContainer?.setOnClickListener {
                    scrollToPaywall()
                }
            }
        }

    }

    /**
     * Finds the paywall sentinel that populate appended, asks the adapter for its position and
     * smooth-scrolls there. SNAP_TO_START puts that row at the top of the list. A position of 0 or
     * below stops the scroll.
     */
    private fun scrollToPaywall() {
        // Obtiene el recyclerview
        val rvCompany = rvCompany ?: return
        // Obtiene la lista de companies (mCompanyFiltered) y localiza el paywall
        val idPaywall = mCompanyFiltered.firstOrNull{ company -> company.id == PAYWALL_PREMIUM } ?: return
        // Obtiene la posición en el adapter donde esté idPaywall
        val position = mRatingAdapter?.getPositionInAdapter(idPaywall) ?: return
        // Hace un scroll suave hasta esa posición usando el RecyclerView
        if (position <= 0) return
        val layoutManager = rvCompany.layoutManager as? LinearLayoutManager ?: return
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Needs both an attached activity and a menu item; when the menu item's web URL is empty, a
     * fixed URL is passed instead.
     */
    protected fun showFullScreenAds() {
        val activity = activity ?: return
        val menu = mMenuItem ?: return
        AdHelper.getInstance().requestFullScreenAds(
            activity,
            menu.id,
            menu.adModel,
            if(!TextUtils.isEmpty(menu.urlWeb)) menu.urlWeb
            else "https://www.newspaper.example"
        )
    }

    /**
     * Filtering is reapplied only after data has loaded. Before that, only the base refresh runs
     * and the pending parse fills the list.
     */
    override fun refresh() {
        setFilterState(true)
        super.refresh()
        if(mListCompanies.isNotEmpty()) {
            applyFilter()
        }
    }

    override fun refreshDataChildren() {
        context ?: return
        super.refreshDataChildren()
        refresh()
    }

    /**
     * The tracked flag allows one page view per visible period. It is set only when an activity is
     * attached, so a call made without one is retried on the next call. The conversion id is
     * written to StatsTracker before the page view is sent.
     */
    private fun analyticStart() {
        if (!tracked) {
            //Asignar el id de news
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_RANKING
            if(activity != null) {
                showFullScreenAds()

                val ctx = context
                val sections = Utils.getAnaliticaTags(mMenuItem)
                val item = UECoreManager.getInstance().analyticInterface
                if (item != null && mMenuItem != null) {
                    item.trackGfkImpression(mMenuItem?.actionType)
                }
                if (sections != null && ctx != null) {
                    val adsStatus = StatsTracker.getAdsStatus(ctx)
                    Analitica.sendAnalyticPageView(ctx, sections, null, Utils.cleanText(getString(R.string.analytics_title_rankings_bests_companies)), Utils.cleanText(BEST_COMPANY), "imagenes", getContentTypeName(), null, "origen", null, null, null, null, null, false, true, true, false, false, Analitica.getMarfeelUrlToTrack(mMenuItem), adsStatus)

                }
                tracked = true
            }
        }
    }

    /**
     * The same name is sent with the page view and passed to the adapter.
     */
    private fun getContentTypeName(): String {
        return "directorio"
    }

    /**
     * Sorts descending by employees or by points only for those two filter types; any other type
     * keeps the order of the parse and the filters. The paywall sentinel is appended on each call,
     * and applyFilter rebuilds the list before calling this, so the list holds one sentinel.
     */
    private fun populate() {
        if (context != null && mIsActive) {

            if (filterType == FilterType.EMPLOYEE) {
                if(mCompanyFiltered.size > 1) {
                    mCompanyFiltered.sortByDescending { it.nEmployee }
                }
            } else if (filterType == FilterType.PTS) {
                if(mCompanyFiltered.size > 1) {
                    mCompanyFiltered.sortByDescending { it.pts }
                }
            }

            // Entrada de paywall al final de la lista
            mCompanyFiltered.add(CompanyRanking(PAYWALL_PREMIUM))

            // A new adapter is built on each call. Its reset callback disables the filter and
            // keeps only the first MAX_ITEMS_NO_PREMIUM companies.
            mRatingAdapter = RankingCompanyAdapter(
                context = requireContext(),
                stickyManager = getStickyManager(),
                listNews      = mCompanyFiltered,
                mPurchaseListener,
                mRegisterNewsInterface,
                filterType,
                holeList      = getHoleList().orEmpty(),
                holePositions = getHolePositions(),
                mIsVisibleToUser,
                mOrigin       = PaywallOrigen.COMPANIES,
                mAnaliticaTags = Utils.getAnaliticaTags(mMenuItem)?.toList().orEmpty(),
                mMenuItem = mMenuItem,
                contentTypeName = getContentTypeName(),
                actionOnItemClicked = { company: CompanyRanking ->
                    // Abrir CardProfileActivitySpecial
                    openCompanyProfile(company)
                },
                resetOnClickAction = {
                    setFilterState(false)
                    mRatingAdapter?.keepFirstCompanies(MAX_ITEMS_NO_PREMIUM)
                })

            rvCompany?.apply {
                // The old adapter is detached before the new one is attached and asked to preload
                // its paywall.
                adapter = null
                mRatingAdapter?.let {
                    adapter = it
                    mRatingAdapter?.preloadPiano(this)
                }
            }

            updateHeaderAndTitleRanking()

            showContentView()

            loaded = true
        }

        // Runs even when the list was not built, so analytics and ads follow visibility rather
        // than data.
        if (mIsVisibleToUser) {
            analyticStart()
            mRatingAdapter?.onFragmentVisible()
            loadADS()
        }
    }

    /**
     * Only companies with a non-empty URL open a profile. The companion's static fields are set
     * just before the launch so the profile screen reads the list of the fragment that opened it.
     */
    private fun openCompanyProfile(company: CompanyRanking?) {
        // Abrir CardProfileActivitySpecial
        if (activity is Activity) {
            company?.url?.takeIf{it.isNotEmpty()}?.let {
                 Companion.mMenuItem = mMenuItem
                 Companion.mCompanyFiltered = mCompanyFiltered
                 val intent = Intent(requireContext(), CardProfileActivitySpecial::class.java)
                intent.putExtra("url_param", company.url)
                intent.putExtra("is_from_ranking", true)
                intent.putExtra("is_company", true)
                intent.putExtra("analytic_sections", mMenuItem?.idAnalitica)
                // The toolbar title is titleNav, or the menu item's name when titleNav is null or
                // empty.
                mMenuItem?.titleNav?.takeIf{it.isNotEmpty()}?.let {
                    intent.putExtra("toolbar_title", it)
                } ?: run {
                    mMenuItem?.name?.let {
                        intent.putExtra("toolbar_title", it)
                    }
                }
                activityDetailLauncher.launch(intent)
            }
        }
    }

    private fun updateHeaderAndTitleRanking() {
        // The sector column shows for PTS, CCAA and ANY. The employee column shows exactly when
        // the sector column is hidden (SECTOR, EMPLOYEE, VARIOUS).
        lbHeaderSector?.visibility = (filterType == FilterType.PTS || filterType == FilterType.CCAA || filterType == FilterType.ANY).takeIf{it}?.run{View.VISIBLE} ?:  View.GONE
        lbHeaderNEmployee?.visibility = if( lbHeaderSector == null || lbHeaderSector?.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        lbHeaderSubRanking?.visibility = takeIf {filterType != FilterType.ANY && mCompanyFiltered.isNotEmpty()}?.run { View.VISIBLE } ?: View.GONE

        // Each non-empty selection adds a space and a phrase. For example, a sector plus a region
        // gives the sector phrase followed by the region phrase. The region is not lowercased,
        // unlike the other values.
        var subText = ""

        // Updtate header with the filter selected
        filerResult.sector?.takeIf{it.isNotEmpty()}?.let {
            subText += " "+getString(R.string.in_sector, it.lowercase())
        }

        filerResult.cCAA?.takeIf{it.isNotEmpty()}?.let {
            subText += " "+getString(R.string.in_, it)
        }

        filerResult.rangeEmployee?.takeIf{it.isNotEmpty()}?.let {
            subText += " "+getString(R.string.of_between_employee, it.lowercase())
        }

        filerResult.rangePts?.takeIf{it.isNotEmpty()}?.let {
            subText += " "+getString(R.string.of_between_pts, it.lowercase())
        }

        lbTitle?.text = if (subText.isEmpty()) {
            getString(R.string.bests_companies)
        } else {
            getString(R.string.bests_companies_for_jobs, subText)
        }

        lbHeaderSubRanking?.text = getString(R.string.filtered_list)
    }

    private fun showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, container, viewProgress, viewError)
    }

    private fun showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewError, container, viewProgress)
    }

    private fun showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewProgress, container, viewError)
    }

    /**
     * The ad list is fetched only once per attachment, but the sticky manager's fixed position is
     * set on every call. Because populate calls this directly and through getHolePositions, that
     * happens twice per build.
     */
    private fun getHoleList(): MutableList<UEAdItem>? {
        if (listUEAdItem == null) {
            listUEAdItem = AdHelper.getInstance().getAdsListByModelGeoDFP(
                context,
                mMenuItem?.id,
                mMenuItem?.adModel,
                mMenuItem?.urlWeb
            )
        }
        getStickyManager()?.setFixedPosition(listUEAdItem)
        return listUEAdItem
    }

    /**
     * The first slot whose position is -1 and whose ad item at the same index has the id "banner"
     * is moved to position 0. For example, positions [-1, 5, -1] with ids ["x", "banner",
     * "banner"] become [-1, 5, 0].
     */
    private fun getHolePositions(): Array<Int?> {
        val holePositions =
            AdHelper.getInstance().getAdsPositionsByModel(mMenuItem?.id, mMenuItem?.adModel)
        val holeList: List<UEAdItem>? = getHoleList()
        holePositions
                .takeIf { it.isNotEmpty() }
                ?.withIndex()
                // Find the first position value that is -1 and holds a banner
                ?.firstOrNull {
                    it.value == -1
                            && holeList != null
                            && TextUtils.equals(holeList[it.index].id, "banner")
                }
                ?.let {
                    // Place that banner at position 0
                    holePositions[it.index] = 0
                }
        return holePositions
    }

    private fun launchGetData() {
        // The progress view is shown before the context check. A null menu URL becomes an empty
        // request URL.
        showProgressView()
        val context = context ?: return
        // The earlier task is cancelled first; the isCancelled check in onPostExecute keeps it
        // from writing stale data.
        mParseRankingsTask?.cancel(true)
        VolleyConnection.getInstance(context)
                .createGetRequest(mMenuItem?.urlJSON.orEmpty(),
                        true,
                        false,
                        object : VolleyConnectionListener {
                            override fun onSuccess(json: String) {
                                mParseRankingsTask = ParseRankingsAsyncTask()
                                mParseRankingsTask!!.executeOnExecutor(json)
                            }

                            override fun onError(error: VolleyError) {
                                showErrorView()
                            }
                        })
    }

    /**
     * The label puts max before min: PointsRange(501, 1000) gives 1000 formatted, then " - ", then
     * 501 formatted. applyFilterPoints matches selections by this exact text.
     */
    private data class PointsRange(val min: Int, val max: Int) {
        val label: String get() = "${max.withThousandsSeparator()} - ${min.withThousandsSeparator()}"
    }

    /**
     * Reads a JSON array of integers from the master config and sorts it ascending, then pairs
     * neighbours. Every range after the first raises its lower bound by 1 so the ranges do not
     * overlap. For example, [0, 500, 1000, 2000] gives (0, 500), (501, 1000) and (1001, 2000).
     * Malformed JSON, a missing key or fewer than two values give an empty list.
     */
    private fun getPointsRanges(): List<PointsRange> {
        val ctx = context ?: return emptyList()
        val json = UEMaster.getMaster(ctx).getConfigExtraParam(KEY_COMPANIES_RANGE_PTS)
            ?: return emptyList()
        return runCatching {
            JSONArray(json).let { arr -> (0 until arr.length()).map { arr.getInt(it) }.sorted() }
        }.getOrDefault(emptyList())
            .windowed(2)
            .mapIndexed { i, (min, max) -> PointsRange(if (i == 0) min else min + 1, max) }
    }

    /**
     * Sectors and regions are the distinct, sorted values of the full list. Point labels are
     * listed highest range first, and employee labels are in a fixed order from largest to
     * smallest. A null option list is skipped. A new dialog is built on each call.
     */
    private fun createFilters() {
        if (context == null || !isAdded) return
        companyFiler.listSector?.apply {
            clear()
            addAll(mListCompanies.mapNotNull { it.sector }.distinct().sorted())
        }
        companyFiler.listCCAA?.apply {
            clear()
            addAll(mListCompanies.mapNotNull { it.ccaa }.distinct().sorted())
        }
        companyFiler.listPts?.apply {
            clear()
            addAll(getPointsRanges().asReversed().map { it.label })
        }
        companyFiler.listEmployee?.apply {
            clear()
            add(getString(R.string.more_100))
            add(getString(R.string.betwenn_50_100))
            add(getString(R.string.betwenn_10_50))
            add(getString(R.string.betwenn_5_10))
            add(getString(R.string.betwenn_1_5))
            add(getString(R.string.less_milli))
        }

        filterDialog = FilterCompaniesDFragment(companyFiler, object : FilterCompaniesDFragment.CompanyFilterListener{
            override fun onFilterApply(result: CompanyFilterResult) {
                filerResult = result
                applyFilter()
            }
        })

        filterSpinnerContainer?.visibility = View.VISIBLE
    }

    /**
     * Starts from the full list, and each non-empty criterion removes companies that do not match;
     * region and sector must be exactly equal. With an empty full list, the working list stays
     * empty and populate is not called.
     */
    private fun applyFilter() {
        mCompanyFiltered.clear()
        mCompanyFiltered.addAll(mListCompanies)

        if(mListCompanies.size > 0) {
            filerResult.cCAA?.takeIf{it.isNotEmpty()}?.let {
                mCompanyFiltered.removeAll { it.ccaa != filerResult.cCAA }
            }

            filerResult.sector?.takeIf{it.isNotEmpty()}?.let {
                mCompanyFiltered.removeAll{ it.sector != filerResult.sector }
            }

            applyFilterEmployee()
            applyFilterPoints()

            filterType = getFilterTypeApply()
            populate()

            // The empty-result label also shows when only the paywall sentinel remains, because
            // populate appends it even when no company matched.
            containerElementNotFound?.visibility = if((mCompanyFiltered.size == 0) || (mCompanyFiltered.size == 1 && mCompanyFiltered[0].id == PAYWALL_PREMIUM)) {
                View.VISIBLE
            }else {
                View.GONE
            }
        }
    }

    /**
     * The region sets CCAA, and a point range then overwrites it with PTS. A sector or an employee
     * range gives VARIOUS if a type was already set, and its own type otherwise. For example,
     * region plus points gives PTS, region plus sector gives VARIOUS, and sector alone gives
     * SECTOR.
     */
    private fun getFilterTypeApply(): FilterType {
        var filterType = FilterType.ANY

        filerResult.cCAA?.takeIf{it.isNotEmpty()}?.let {
            filterType = FilterType.CCAA
        }

        filerResult.rangePts?.takeIf{it.isNotEmpty()}?.let {
            filterType = FilterType.PTS
        }

        filerResult.sector?.takeIf{it.isNotEmpty()}?.let {
            filterType = takeIf{filterType != FilterType.ANY}?.run {
                FilterType.VARIOUS
            } ?: FilterType.SECTOR
        }

        filerResult.rangeEmployee?.takeIf{it.isNotEmpty()}?.let {
            filterType = takeIf{filterType != FilterType.ANY}?.run {
                FilterType.VARIOUS
            } ?: FilterType.EMPLOYEE
        }

        return filterType
    }

    private fun applyFilterPoints() {
       filerResult.rangePts?.takeIf{it.isNotEmpty()}?.let {
            // A selection that matches no current range label returns without filtering. Both
            // bounds are inclusive, so (501, 1000) keeps 501 and 1000.
            val range = getPointsRanges().firstOrNull { r -> r.label == it } ?: return
            mCompanyFiltered.removeAll { it.pts !in range.min..range.max }
       }
    }

    private fun applyFilterEmployee() {
        val rangeEmployee = filerResult.rangeEmployee.takeIf { !it.isNullOrEmpty() } ?: return

        // Each label maps to an inclusive employee range. For example, betwenn_5_10 keeps 5001 to
        // 10000, so 10000 stays and 10001 is removed.
        val (min, max) = when (rangeEmployee) {
            getString(R.string.less_milli)     -> 0     to 1000
            getString(R.string.betwenn_1_5)    -> 1001  to 5000
            getString(R.string.betwenn_5_10)   -> 5001  to 10000
            getString(R.string.betwenn_10_50)  -> 10001 to 50000
            getString(R.string.betwenn_50_100) -> 50001 to 100000
            // more_100 and any other value: no upper limit
            else -> 100001 to 0
        }
        // The open-ended band is detected by min == 100001 and removes only companies below
        // 100001; the other bands remove companies outside min..max.
        mCompanyFiltered.removeAll { it.nEmployee.let { n -> if (min == 100001) n < min else n !in min..max } }
    }

    /**
     * Created once from the fragment's view and reused for every later call.
     */
    fun getStickyManager(): IStickyManager? {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view) as IStickyManager
        }
        return mStickyManager
    }

    /**
     * The host activity may supply purchase and news-registration callbacks; both are handed to
     * each new adapter.
     */
    override fun onAttach(context: Context) {
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }
        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }
        super.onAttach(context)
    }

    /**
     * An inner class so it can write the fragment's lists and call createFilters and populate.
     */
    private inner class ParseRankingsAsyncTask : CoroutinesTask<String, Void, List<CompanyRanking>>("ParseRankingsTask"){

        override fun doInBackground(vararg params: String): List<CompanyRanking>? {
            return JSONClassificationCompanyParser().parseListCompany(params[0])
        }


        override fun onCancelled(companyRankings: List<CompanyRanking>?) {
            super.onCancelled(companyRankings)
            mIsAsyncTaskRunning = false
        }

        /**
         * A null parse result leaves both lists unchanged and the progress view showing.
         */
        override fun onPostExecute(companyRankings: List<CompanyRanking>?) {
            if(!isCancelled && companyRankings != null){
                // Both lists are replaced with the parsed data. isCancelled is
                // checked so a task cancelled by a newer launchGetData cannot overwrite the lists.
                companyRankings.let {
                    mListCompanies.clear()
                    mListCompanies.addAll(it)
                    mCompanyFiltered.clear()
                    mCompanyFiltered.addAll(it)
                }
                // Generar los filtros
                createFilters()
                populate()
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * [RankingCompanyFragment] using the provided parameters.
         *
         * @param menuItem Menu item of the section.
         * @param autoload Initial active state of the fragment.
         * @return A new instance of fragment [RankingCompanyFragment].
         */
        @JvmStatic
        fun newInstance(menuItem: MenuItem?, autoload: Boolean) =
            RankingCompanyFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_menu_item", menuItem)
                    putBoolean("arg_auto_load", autoload)
                }
            }

        /**
         * Used as the tag when the filter dialog is shown.
         */
        const val TAG = "RCompanyFragment"
        const val BEST_COMPANY = "mejores-empresas"
        /**
         * Id of the paywall row that populate appends; scrollToPaywall and the empty-result check
         * look for it.
         */
        const val PAYWALL_PREMIUM = "PAYWALL_PREMIUM"
        const val ANALYTIC_ID_CONVERSION_RANKING = "ranking_mejores_empresas"
        /**
         * Number of companies kept when the adapter's reset callback cuts the list for non-premium
         * users.
         */
        const val MAX_ITEMS_NO_PREMIUM = 5
        /**
         * Master config key whose JSON array of integers defines the point ranges.
         */
        const val KEY_COMPANIES_RANGE_PTS = "empresas_rango_puntuacion"

        /**
         * Menu item and filtered list of the ranking that last opened a company profile, read by
         * the profile screen; each instance keeps its own, which shadow these inside the class.
         */
        var mMenuItem: MenuItem? = null
        var mCompanyFiltered = mutableListOf<CompanyRanking>()
    }
}
