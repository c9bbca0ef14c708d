/*
 * Shows a ranked list of rich profiles that the user can filter by entry year, sex, region, sector
 * and name, with ad slots and either a paywall entry or a reports entry at the end. launchGetData
 * fetches the full list into mListRich. Premium users also fetch reports first, then
 * prepareContentView builds the spinners once. checkFilterSelected copies the full list, narrows
 * it filter by filter, and hands the result to populate, which caps it, appends a marker row and
 * rebuilds the adapter. populate runs only while mIsActive is set, so loaded data waits until
 * fragmentIsVisibleToUser marks the fragment active.
 */
package com.gi.elmundo.main.fragments.rating.rich

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.gi.elmundo.main.activities.CMSSingleDetailActivity
import com.gi.elmundo.main.activities.RichCardProfileActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.ue.projects.framework.ueanalitica.marfeel.CompassTracker
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.ricos.RichProfile
import com.gi.elmundo.main.datatypes.ricos.RichReport
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.rating.rich.adapter.RatingRichAdapter
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.removeAccents
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.uemenu.datatypes.SectionLink
import com.ue.projects.framework.uemenu.datatypes.StoriesWidget

import java.util.ArrayList
import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own refresh listener, as the row-click listener for profiles, and as the CMS list
 * listener the adapter uses for report clicks.
 */
class RatingRichFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, RichSelectedListener, UECMSListInteractionListener {

    // Analytics
    private var mIsVisibleToUser: Boolean = true // Fragment is visible to user
    /**
     * Gate for populate; it is set from the auto-load argument in onCreate or by
     * fragmentIsVisibleToUser, and is never cleared here.
     */
    private var mIsActive = false

    /**
     * One case per filter step; checkFilterSelected applies them in declaration order.
     */
    enum class TypeFilter {
        YEARS_ENTRY,
        SEX,
        CCAA,
        SECTOR,
        NAME
    }

    /**
     * Created lazily from the fragment's root view by getStickyManager, so it must not be
     * requested before the view exists.
     */
    private var mStickyManager: IStickyManager? = null

    private var mAdapter: RatingRichAdapter? = null

    /**
     * Distinct spinner values collected from the profiles, each with its "all" label at index 0;
     * being fields, they keep their values across data reloads.
     */
    private val mListYearsEntryFilter: MutableList<String> = ArrayList()
    private val mListSectorFilter: MutableList<String> = ArrayList()
    private val mListCCAAFilter: MutableList<String> = ArrayList()


    /**
     * Full unfiltered result of the last successful request; checkFilterSelected always starts
     * from a copy of it.
     */
    private var mListRich: List<RichProfile> = ArrayList()
    /**
     * Working list that the filters narrow, which populate then truncates and extends with a
     * marker row before passing it to the adapter.
     */
    private var mListRichFiltered: MutableList<RichProfile>? = ArrayList()

    /**
     * True once populate has attached an adapter; visibility changes start analytics and ads only
     * after that.
     */
    private var loaded: Boolean = false

    private var mMenuItem: MenuItem? = null

    private var viewError: View? = null
    private var viewProgress: View? = null
    private var refreshContainer: SwipeRefreshLayout? = null
    private var rwRichProfile: RecyclerView? = null

    // filters buttons
    private var btnFilterRich: Button? = null
    private var btnCleanFilter: Button? = null

    // filters spinner
    private var spYearEntryValue: Spinner? = null
    private var spSexValue: Spinner? = null
    private var spSectorValue: Spinner? = null
    private var spCCAAValue: Spinner? = null

    private var etFilter: EditText? = null
    private var lbNotFound: TextView? = null

    /**
     * Set by createFilters so that later data loads only re-run the filters instead of rebuilding
     * the spinners.
     */
    private var mIsFilterLoaded = false
    /**
     * Search text from newInstance, used after the first load to open a matching profile, then
     * cleared.
     */
    private var mDefSearch: String? = null
    private var mIsFilterShowed = false // Control which state the filters have

    private var containerFilters: LinearLayout? = null

    /**
     * Ad slot list for the current menu item; cached until onDetach clears it.
     */
    private var listAD: MutableList<UEAdItem>? = null
    /**
     * Fetches the ad list only on the first call, but passes it to the sticky manager as fixed
     * positions on every call.
     */
    private fun getHoleList(): List<UEAdItem>? {
        if (listAD == null) {
            listAD = AdHelper.getInstance().getAdsListByModelGeoDFP(
                context,
                mMenuItem?.id,
                mMenuItem?.adModel,
                mMenuItem?.urlWeb
            )
        }

        getStickyManager()?.setFixedPosition(listAD)

        return listAD
    }

    /**
     * Slot positions come from the menu item's id and ad model, matching the list fetched above.
     */
    private fun getHolePositions(): Array<Int> {
        return AdHelper.getInstance().getAdsPositionsByModel(mMenuItem?.id, mMenuItem?.adModel)
    }

    private var mPurchaseListener: PurchaseListener? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null

    // Premium filter
    private var lbPremiumFilterRich: TextView? = null

    /**
     * Cached premium status; onResume compares it with a fresh check to decide whether the data
     * must be reloaded.
     */
    private var mIsPremium = false

    private var imgBtnSearch: ImageView? = null

    // Report in Rich profile
    private var mRichReports: RichReport? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            mMenuItem = args.getParcelable("arg_menu_item")
            // Only an inactive fragment reads the flag, so an earlier activation is never turned
            // off here.
            if (!mIsActive) mIsActive = args.getBoolean("arg_auto_load")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_ricos_recyclerview, container, false)

        viewError = view.findViewById(R.id.fragment_ricos_error)
        viewProgress = view.findViewById(R.id.fragment_ricos_progress)

        refreshContainer = view.findViewById(R.id.fragment_segmented_refresh_container)
        refreshContainer?.setOnRefreshListener(this)

        rwRichProfile = view.findViewById(R.id.fragment_segmented_container)

        lbNotFound = view.findViewById(R.id.elemento_no_encontrado)

        spYearEntryValue = view.findViewById(R.id.anyo_entrada_filtro_value)
        spSexValue = view.findViewById(R.id.sexo_filtro_value)
        spCCAAValue = view.findViewById(R.id.ccaa_filtro_value)
        spSectorValue = view.findViewById(R.id.sector_filtro_value)

        containerFilters = view.findViewById(R.id.filtros_content)

        etFilter = view.findViewById(R.id.texto_buscar_ricos)

        // The search key on the keyboard applies all filters, the same as the search icon;
        // returning false leaves the action to the default handling as well.
        etFilter?.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                checkFilterSelected()
                hiddenKeyboard()
            }
            false
        }

        imgBtnSearch = view.findViewById(R.id.buscar_ricos)
        imgBtnSearch?.setOnClickListener {
            checkFilterSelected()
            hiddenKeyboard()
        }

        lbPremiumFilterRich = view.findViewById(R.id.filter_rich__lb__premium)

        // filters buttons
        btnFilterRich = view.findViewById(R.id.filtrar_button_ricos)
        // While the premium label is visible, this button scrolls to the last adapter row instead
        // of toggling the filters; for non-premium users populate puts the paywall marker there.
        btnFilterRich?.setOnClickListener {
            if (lbPremiumFilterRich != null && lbPremiumFilterRich?.visibility == View.VISIBLE) {
                if (rwRichProfile != null)
                    rwRichProfile?.smoothScrollToPosition((rwRichProfile?.adapter?.itemCount
                        ?: 1) - 1)
            } else {
                // To control to hide and show filters
                if (mListRich.isNotEmpty()) {
                    // Filters can be shown only after data is loaded, because the spinners are
                    // filled from mListRich.
                    val newState = !mIsFilterShowed // We change to new state filter
                    setFiltersVisibility(newState)
                }
            }
            hiddenKeyboard()
        }

        btnCleanFilter = view.findViewById(R.id.limpiar_filtros_button_ricos)
        // Position 0 of each region, sector and year spinner is the "all" label that createFilters
        // inserts. Each selection change fires the spinner listener, which re-runs the filters.
        btnCleanFilter?.setOnClickListener {
            spCCAAValue?.setSelection(0)
            spSectorValue?.setSelection(0)
            spSexValue?.setSelection(0)
            spYearEntryValue?.setSelection(0)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Premium status must be known before the first load, since it decides whether reports are
        // fetched and how populate caps the list.
        mIsPremium = Utils.checkIsPremiumUser(context)

        // A recreated view reuses the profiles already in memory instead of requesting them again.
        if (mListRich.isEmpty()) {
            launchGetData()
        } else {
            populate()
        }
    }

    override fun onResume() {
        super.onResume()

        mAdapter?.resumeHuecos()

        // If premium status changed while paused (for example after a purchase), the list is
        // fetched again, so the cap and the marker row match the new status.
        val checkPremium = Utils.checkIsPremiumUser(context)
        if (checkPremium != mIsPremium) {
            mIsPremium = checkPremium
            launchGetData()
        }

        // This label's visibility also decides what the filter button does.
        lbPremiumFilterRich?.visibility = if (mIsPremium) View.GONE else View.VISIBLE
    }

    override fun onPause() {
        mAdapter?.pauseHuecos()
        super.onPause()
        CompassTracker.stopTracking()
    }

    override fun onAttach(context: Context) {
        // Hosts that implement these interfaces are passed to the adapter in populate; otherwise
        // the adapter gets null.
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }

        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }

        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()

        // Dropping the cached list makes getHoleList fetch a fresh one after the fragment is
        // attached again.
        listAD?.let {
            it.clear()
            listAD = null
        }
    }

    /**
     * Clearing both flags lets the reload run analytics again once populate attaches the new
     * adapter.
     */
    override fun onRefresh() {
        loaded = false
        tracked = false

        launchGetData()
    }

    override fun refreshDataChildren() {
        if (context == null) return
        super.refreshDataChildren()
    }

    /**
     * Analytics and ads start only when the fragment becomes visible after data was attached;
     * before that, populate starts them itself.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        mIsVisibleToUser = isVisibleToUser

        if (isVisibleToUser && loaded) {
            analyticStart()
            loadAds()
        }
    }

    /**
     * Marking the fragment active lets a previously blocked populate run now, using whatever
     * filtered list is held.
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        mIsActive = true

        if (!loaded && isAdded) {
            populate()
        }
    }

    /**
     * Start the request that recovers the data feed
     */
    private fun launchGetData() {
        // Without a context the progress view stays as it is and no request is made.
        context ?: return

        showProgressView()

        // The feed URL comes from the menu item; the response body is read as a raw string and
        // parsed by RichProfile.deserializeListRich.
        ApiUtils.getRichService()?.getRich(mMenuItem?.urlJSON ?: "")
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    response.body()?.let { body ->
                        val listRich = RichProfile.deserializeListRich(body.string())

                        // A null or empty parsed list counts as an error, so an earlier list is
                        // kept but the error view is shown.
                        if (!listRich.isNullOrEmpty()) {
                            mListRich = listRich

                            // Runs before the content is built, so a matching default search opens
                            // the profile screen right after the first load.
                            tryToOpenDefaultRich()

                            // Premium users see content only after the reports request finishes,
                            // whether it succeeds or fails.
                            if (mIsPremium) loadReports()
                            else prepareContentView()

                        } else showErrorView()

                        refreshContainer?.isRefreshing = false
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    showErrorView()
                }
            })
    }

    /**
     * The reports URL is read from the master config under KEY_URL_REPORT_RICH; a null or empty
     * value falls back to the built-in default.
     */
    private fun loadReports() {
        val urlReports = UEMaster.getMaster(context)
            .getConfigExtraParam(KEY_URL_REPORT_RICH)

        val urlReport = if (urlReports.isNullOrEmpty()) DEFAULT_URL_RICH_REPORT else urlReports
        ApiUtils.getRichService()?.getRichReport(urlReport)?.enqueue(object : Callback<RichReport> {
            override fun onResponse(call: Call<RichReport>, response: Response<RichReport>) {
                response.body()?.let { body ->
                    mRichReports = body
                }
                // Both success and failure continue to prepareContentView, so a failed or empty
                // reports response still shows the profiles; there is just no reports row.
                prepareContentView()
                refreshContainer?.isRefreshing = false
            }

            override fun onFailure(call: Call<RichReport>, t: Throwable) {
                prepareContentView()
            }
        })
    }

    /**
     * The first call builds the spinners, which then run the filters themselves; later calls only
     * re-run the filters with the current spinner choices.
     */
    private fun prepareContentView() {
        if (!mIsFilterLoaded) createFilters()
        else checkFilterSelected()

        refreshContainer?.isRefreshing = false
    }

    /**
     * Called on every filter change, so it rebuilds the adapter each time rather than updating it.
     */
    private fun populate() {
        context ?: return
        if (!mIsActive) return

        // Non-premium example: 12 matches gives size 12 > 6, so the first 5 stay and a paywall
        // marker is appended, 6 rows in all. With 4 matches all stay and the marker makes 5.
        if (!mIsPremium) {
            // subList keeps the original backing list, so the marker is added through that view.
            mListRichFiltered = if ((mListRichFiltered?.size ?: 0) > MAX_ITEMS_NO_PREMIUM) mListRichFiltered?.subList(0, 5) else mListRichFiltered
            mListRichFiltered?.add(RichProfile(null, "PAYWALL_PREMIUM"))
        } else if (mRichReports != null) {
            // Premium with reports: 30 matches with a cap of 10 keep 10 profiles plus the REPORTS
            // marker, 11 rows. Without reports, premium users get the whole filtered list and no
            // marker.
            mListRichFiltered = if ((mListRichFiltered?.size ?: 0) > MAX_ITEM_WITH_REPORT) mListRichFiltered?.subList(0, MAX_ITEM_WITH_REPORT) else mListRichFiltered
            mListRichFiltered?.add(RichProfile(null, "REPORTS"))
        }

        // The fragment is passed twice: once as the profile selection listener and once as the CMS
        // list listener for report items.
        mAdapter = RatingRichAdapter(
            requireContext(),
            getStickyManager(),
            mListRichFiltered ?: emptyList(),
            mRichReports,
            getHoleList() ?: emptyList(),
            getHolePositions(),
            this,
            this,
            mPurchaseListener,
            mRegisterNewsInterface
        )

        // Detaching the old adapter first makes the list rebind from scratch.
        rwRichProfile?.adapter = null

        rwRichProfile?.adapter = mAdapter
        loaded = true

        // If the fragment is hidden at this point, setUserVisibleHint starts analytics and ads
        // later, once loaded is true.
        if (mIsVisibleToUser) {
            analyticStart()
            loadAds()
        }

        showContentView()
    }

    private fun tryToOpenDefaultRich() {
        mDefSearch?.let {
            tryToOpenDefaultRich(it)
        }
    }

    /**
     * The loop does not stop at the first match: every profile whose cleaned, lowercased name
     * contains the search opens the profile screen, and each one clears mDefSearch.
     */
    fun tryToOpenDefaultRich(search: String?) {
        search?.let {
            // Dashes become spaces so that a slug such as "ana-lopez" can match a name containing
            // "ana lopez"; the search text itself is not lowercased here.
            val searchNews = Utils.cleanText(it).replace("-", " ")

            mListRich.forEach { rich ->
                rich.name?.let { richName ->
                    if (Utils.cleanText(richName).lowercase(Locale.ROOT).contains(searchNews)) {
                        onItemSelected(rich)
                        mDefSearch = null // reset
                    }
                }
            }
        }
    }

    /**
     * Starts loading the ad slots already handed to the adapter in populate.
     */
    private fun loadAds() {
        mAdapter?.startLoadHuecos()
    }

    private fun getStickyManager(): IStickyManager? {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view)
        }
        return mStickyManager
    }

    /**
     * Runs only while attached to an activity; the page view uses fixed categories, title and
     * author rather than values from the feed.
     */
    private fun analyticStart() {
        if (activity != null) {
            tracked = true

            UECoreManager.getInstance().analyticInterface?.trackGfkImpression(mMenuItem?.actionType)

            // The page view is sent only when the menu item yields analytics tags; the GfK
            // impression and the Compass page are tracked either way.
            val tags = Utils.getAnaliticaTags(mMenuItem)
            if (tags != null && context != null) {
                val cat1 = "politica"
                val cat2 = "economia"
                val cat3 = "ricos"
                val author = Utils.cleanText("Carmen T. Ibarra | Diego Salas | Lucia Ferrer")
                val tituloCompleto = Utils.cleanText("Los 200 más ricos de España en 2020")

                Analitica.sendAnalyticPageView(
                    context,
                    tags,
                    null,
                    tituloCompleto,
                    "$cat1|$cat2|$cat3",
                    "imagenes",
                    "directorio",
                    null,
                    "origen",
                    null,
                    null,
                    author,
                    null,
                    null,
                    false,
                    true,
                    true,
                    false,
                    false,
                    null,
                    null
                )
            }

            // Tracks the menu item's web URL when it is non-empty; otherwise a fixed site URL is
            // used.
            CompassTracker.trackNewPage(
                if (mMenuItem != null && !TextUtils.isEmpty(mMenuItem!!.urlWeb)) mMenuItem!!.urlWeb else "https://www.news-site.example"
            )
        }
    }

    /**
     * Each helper passes the view to show first and the two views to hide after it.
     */
    private fun showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, refreshContainer, viewProgress, viewError)
    }

    private fun showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewError, refreshContainer, viewProgress)
    }

    private fun showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewProgress, refreshContainer, viewError)
    }

    /**
     * Gathers every distinct non-empty sector, region and entry year across all profiles, sorts
     * them, then puts the "all" label first. Example: profiles with regions B, A, B give "all", A,
     * B.
     */
    private fun createFilters() {
        context ?: return

        // A profile may list several sectors but only one region and one entry year.
        for (rich in mListRich) {
            rich.sectors?.forEach {
                if (it.isNotEmpty()) {
                    if (!mListSectorFilter.contains(it))
                        mListSectorFilter.add(it)
                }
            }

            rich.ccaa?.let {
                if (it.isNotEmpty()) {
                    if (!mListCCAAFilter.contains(it))
                        mListCCAAFilter.add(it)
                }
            }

            rich.yearEntryList?.let {
                if (it.isNotEmpty()) {
                    if (!mListYearsEntryFilter.contains(it))
                        mListYearsEntryFilter.add(it)
                }
            }
        }

        mListSectorFilter.sort()
        mListCCAAFilter.sort()
        mListYearsEntryFilter.sort()

        // The contains checks stop a second "all" label from being added when the lists are
        // rebuilt.
        if (!mListSectorFilter.contains(getString(R.string.todos_los_sectores)))
            mListSectorFilter.add(0, getString(R.string.todos_los_sectores))
        if (!mListCCAAFilter.contains(getString(R.string.todas_las_ccaa)))
            mListCCAAFilter.add(0, getString(R.string.todas_las_ccaa))
        if (!mListYearsEntryFilter.contains(getString(R.string.todos_los_anyos_entrada_lista)))
            mListYearsEntryFilter.add(0, getString(R.string.todos_los_anyos_entrada_lista))

        // The sex choices come from a fixed string array, not from the data.
        setSpinnerContent(spSexValue, resources.getStringArray(R.array.sex_types).toMutableList())
        setSpinnerContent(spSectorValue, mListSectorFilter)
        setSpinnerContent(spCCAAValue, mListCCAAFilter)
        setSpinnerContent(spYearEntryValue, mListYearsEntryFilter)

        // Set before checkFilterSelected, so the spinner listeners and later loads take the
        // re-filter path.
        mIsFilterLoaded = true

        checkFilterSelected()
    }

    /**
     * Setting a new adapter and listener on a spinner replaces the previous ones; every later
     * selection re-runs all filters and hides the keyboard.
     */
    private fun setSpinnerContent(spinner: Spinner?, dataList: List<String>) {
        val context = context
        if (context != null) {
            val adapter = ArrayAdapter(context, R.layout.spinner_list_element, dataList)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinner?.adapter = adapter
            spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                    checkFilterSelected()
                    hiddenKeyboard()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    hiddenKeyboard()
                }
            }
        }
    }

    /**
     * Rebuilds the filtered list from the full list each time, so the filters never stack on an
     * earlier result.
     */
    private fun checkFilterSelected() {
        // With no data loaded the method returns early, leaving the adapter and the not-found
        // label unchanged.
        mListRichFiltered = mListRich.toMutableList()
        // Check filters
        if (mListRichFiltered!!.isEmpty()) return

        // Each step keeps only the profiles that match its own criterion, so together the five
        // steps act as a logical AND.
        filterListRichBy(TypeFilter.YEARS_ENTRY)
        filterListRichBy(TypeFilter.SEX)
        filterListRichBy(TypeFilter.CCAA)
        filterListRichBy(TypeFilter.SECTOR)
        filterListRichBy(TypeFilter.NAME)

        // Show/Hide not found item
        populate()
        // The label shows when nothing matched, or when the only row left is the paywall or
        // reports marker that populate appended. Example: zero matches for a non-premium user
        // gives [PAYWALL_PREMIUM], so the label shows.
        lbNotFound?.visibility = if (mListRichFiltered?.isEmpty() == true ||
            (mListRichFiltered?.size == 1 && mListRichFiltered!![0].id == "PAYWALL_PREMIUM") ||
            mListRichFiltered?.get(0)?.id == "REPORTS") View.VISIBLE else View.GONE
    }

    /**
     * Uses the search field's window token, so the keyboard is hidden no matter which control
     * triggered the filtering.
     */
    private fun hiddenKeyboard() {
        val inputManager: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(etFilter?.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Filter current items
     */
    private fun filterListRichBy(typeFilter: TypeFilter) {
        // allFilter stays -1 for NAME, which has no "all" label; the guard below relies on that.
        var filterName = ""
        var allFilter = -1
        when (typeFilter) {
            TypeFilter.YEARS_ENTRY -> {
                filterName = spYearEntryValue?.selectedItem.toString()
                allFilter = R.string.todos_los_anyos_entrada_lista
            }
            TypeFilter.SEX -> {
                filterName = spSexValue?.selectedItem.toString()
                allFilter = R.string.todos_los_sexos
            }
            TypeFilter.CCAA -> {
                filterName = spCCAAValue?.selectedItem.toString()
                allFilter = R.string.todas_las_ccaa
            }
            TypeFilter.SECTOR -> {
                filterName = spSectorValue?.selectedItem.toString()
                allFilter = R.string.todos_los_sectores
            }
            TypeFilter.NAME -> {
                filterName = etFilter?.text.toString()
            }
        }

        // The step is skipped when the name text is empty, or when a spinner shows its "all"
        // label. Otherwise the list is narrowed.
        if (!(typeFilter == TypeFilter.NAME && filterName.isNotEmpty() ||
            (typeFilter != TypeFilter.NAME && context != null && allFilter != -1 && filterName != getString(allFilter))))
            return

        // A null working list leaves nothing to narrow.
        if (mListRichFiltered == null) return

        // Only the flag for the current typeFilter can be true, so the OR at the end amounts to
        // testing that single criterion.
        val filteredList = mListRichFiltered!!.filter {
            val filterSex = it.hfm
            val cCCAA = it.ccaa
            val yearEntry = it.yearEntryList
            // Sex matches on the first character of the selected label against the profile's hfm
            // value, ignoring case; a label starting with "M" matches hfm "m".
            val isSex = typeFilter == TypeFilter.SEX && filterSex?.equals(filterName[0].toString(), true) == true
            val isCCAA = typeFilter == TypeFilter.CCAA && cCCAA?.equals(filterName, true) == true
            val isYear = typeFilter == TypeFilter.YEARS_ENTRY && yearEntry?.equals(filterName, true) == true
            val isSector = typeFilter == TypeFilter.SECTOR && it.sectors?.contains(filterName) == true
            // Both the name and the query are lowercased with the root locale and stripped of
            // accents, so "Jose" finds "José"; a profile with a null name never matches.
            val containsName = (typeFilter == TypeFilter.NAME)
                    && it.name?.lowercase(Locale.ROOT).removeAccents()
                .contains(
                    filterName.lowercase(Locale.ROOT).removeAccents(),
                    false
                )
            // Region and year compare the whole value, ignoring case; sector needs an exact,
            // case-sensitive entry in the profile's sector list.
            isSex || isCCAA || isYear || isSector || containsName
        }

        mListRichFiltered = filteredList.toMutableList()
    }

    /**
     * Keeps the panel visibility, the button label and mIsFilterShowed in step so the next click
     * flips to the other state.
     */
    private fun setFiltersVisibility(state: Boolean) {
        containerFilters?.visibility = if (state) View.VISIBLE else View.GONE

        btnFilterRich?.setText(if (state) R.string.ocultar_filtros_ricos else R.string.filtrar_ricos)

        mIsFilterShowed = state
    }

    /**
     * Opens the profile screen with the full unfiltered list, not the filtered one.
     */
    override fun onItemSelected(richSelected: RichProfile) {
        activity?.let {
            RichCardProfileActivitySpecial.newInstance(it, richSelected, mListRich)
        }
    }

    /**
     * The position indexes the report list of mRichReports; a missing URL or no activity does
     * nothing, and a failure to start the activity is only printed.
     */
    override fun onNewsClick(position: Int, item: CMSItem?, itemView: View?) {
        // The position is expected to fall within listReport.
        val url = mRichReports?.listReport?.get(position)?.url

        if (activity != null && !url.isNullOrEmpty()) {
            try {
                val infoIntent = Intent(activity, CMSSingleDetailActivity::class.java)
                infoIntent.putExtra("arg_url_cms_item", url)
                infoIntent.putExtra("arg_from", "ademas_marca")
                ActivityCompat.startActivity(requireContext(), infoIntent, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * These callbacks have no behaviour on this screen.
     */
    fun onOpinionClick(position: Int, itemView: View?) {}
    fun onAlbumClick(position: Int, itemView: View?) {}
    override fun onBlogWidgetItemClick(blogItem: BlogItem?) {}
    override fun onFlexWidgetItemClick(flexItemUrl: String?, title: String?) {}
    override fun onPremiumWidgetItemClick(view: View?) {}

    override fun onCreateViewStoriesWidget(storiesWidget: StoriesWidget?): View? {
        return null
    }

    /**
     * The section link raises the report-mode cap to the full list size and refilters. Example:
     * with 40 profiles the cap becomes 40, so premium users see every match before the reports
     * row.
     */
    override fun onSectionLinkClick(item: SectionLink?) {
        // An empty list leaves the cap unchanged.
        if (mListRich.isNotEmpty()) MAX_ITEM_WITH_REPORT = mListRich.size
        checkFilterSelected()
    }

    /**
     * Values here belong to the class, so they are shared by every instance of the fragment.
     */
    companion object {
        const val MAX_ITEM_INIT = 10
        /**
         * Mutable and shared: once a section link raises it, later instances start with the raised
         * cap instead of MAX_ITEM_INIT.
         */
        private var MAX_ITEM_WITH_REPORT = MAX_ITEM_INIT

        /**
         * Used only in the size check; the truncation itself keeps the first five profiles.
         */
        private const val MAX_ITEMS_NO_PREMIUM = 6

        private const val KEY_URL_REPORT_RICH = "ricos_reportajes"
        private const val DEFAULT_URL_RICH_REPORT = "https://www.news-site.example/especiales/los-mas-ricos/json/reportajes.json"

        /**
         * Creates the fragment with its params in a Bundle
         */
        @JvmStatic
        fun newInstance(itemMenu: MenuItem?, search: String?, autoLoad: Boolean): RatingRichFragment {
            // The menu item and the auto-load flag go into the arguments that onCreate reads.
            val bundle = Bundle()
            bundle.putParcelable("arg_menu_item", itemMenu)
            bundle.putBoolean("arg_auto_load", autoLoad)
            val fragment = RatingRichFragment()
            // The search is stored on the instance rather than in the bundle, and is used after
            // the first successful load.
            fragment.mDefSearch = search
            fragment.arguments = bundle
            return fragment
        }
    }
}
