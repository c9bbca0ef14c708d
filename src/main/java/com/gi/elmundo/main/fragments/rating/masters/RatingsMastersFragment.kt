/*
 * Loads a list of MasterItem entries from the menu item's JSON URL with Retrofit. Before the first
 * entry of each new speciality or category it inserts a SPECIALTY or CATEGORY header row, then
 * hands the rows, ad holes and a sticky manager to RankingMastersAdapter. Premium state sets the
 * shape: free users get the first MAX_ITEMS_NO_PREMIUM rows plus a trailing PREMIUM row, premium
 * users get every row plus a FOOTER row. A category spinner, filled during the same pass, scrolls
 * to a category's header; for free users it scrolls to the PREMIUM row instead. Every reload goes
 * through launchGetData, whose callback runs generateItemsList, which calls populate, before
 * configSpinnerFilters.
 */
package com.gi.elmundo.main.fragments.rating.masters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MasterDetailActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.datatypes.MastersViewType
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.rating.masters.adapter.RankingMastersAdapter
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AppContainer2

/**
 * Crea el [fragmento][Fragment] de los magisters con el recycler, swipe y spinner asociado
 * <p>
 * Use the [RatingsMastersFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
open class RatingsMastersFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, MasterListener {

    private var mFilterIcon: ImageView? = null
    private var mFilterSpinnerContainer: LinearLayout? = null
    var mErrorView: View? = null
    var mProgressView: View? = null
    private var elementNotAvailable: LinearLayout? = null
    private var spMastersCategories: Spinner? = null
    private var mRvMasters: RecyclerView? = null
    var refreshContainer: SwipeRefreshLayout? = null

    // DATA
    private var mMenuItem: MenuItem? = null
    /**
     * Last position chosen in the category spinner. It survives reloads, so configSpinnerFilters
     * can reselect it after the spinner adapter is rebuilt.
     */
    @JvmField var mSpinnerPositionSelected: Int? = null
    /**
     * Categories seen in the current response, in first-seen order, used as the spinner's data.
     * configSpinnerFilters sorts it in place and inserts the "all masters" label at index 0.
     */
    private val mListCategoriesFilter = ArrayList<String>()
    /**
     * Specialities already given a header row during generateItemsList, used only to avoid a
     * second header for the same speciality.
     */
    private val mListSpecialtiesFilter = ArrayList<String>()
    /**
     * Rows shown by the adapter: header rows, masters and one trailing PREMIUM or FOOTER row. It
     * is rebuilt on each successful load, and list indexes here are what the scroll helpers
     * search.
     */
    private var mGenerateListMasters: ArrayList<MasterItem>? = null
    private var mRankingMastersAdapter: RankingMastersAdapter? = null
    //PAYWALL
    private var mIsPremium = false
    private var mPurchaseListener: PurchaseListener? = null
    /**
     * Starts true and is updated by setUserVisibleHint. populate passes it to the adapter and only
     * starts analytics and ads when it is true.
     */
    private var mIsVisibleToUser = true

    // ANALYTICS
    private var mIsActive = false

    private var loaded = false

    // DFP and sticky
    private var listAD: MutableList<UEAdItem>? = null
    private var stickyManager: StickyManager? = null

    /**
     * Fetches the ad list lazily on first access and caches it in listAD until onDetach drops it.
     * The sticky manager's fixed position is set from that list on every access, and an empty list
     * is returned if the fetch gave null.
     */
    private val holesList: List<UEAdItem>
        get() {
            if (listAD == null) {
                listAD =
                    AdHelper.getInstance().getAdsListByModelGeoDFP(context, mMenuItem?.id, mMenuItem?.adModel, mMenuItem?.urlWeb)
            }
            if (getStickyManager() != null) {
                getStickyManager()?.setFixedPosition(listAD)
            }
            return listAD ?: emptyList()
        }

    /**
     * Unlike holesList, this is recomputed on every access rather than cached.
     */
    private val holesPositions: Array<Int?>
        get() = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem?.id, mMenuItem?.adModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments

        // The menu item and auto-load flag come from the bundle built in newInstance. Without
        // arguments, mMenuItem stays null and the later JSON URL, ad and analytics lookups receive
        // null ids.
        if (args != null) {
            mMenuItem = args.getParcelable(ARG_MENU_ITEM)

            // Only raises mIsActive, so a fragment already marked active is never switched off by
            // a false auto-load argument.
            if (!mIsActive) {
                mIsActive = args.getBoolean(ARG_AUTO_LOAD)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_masters_ratings, container, false)
        // Obtenemos referencias de vista
        mFilterSpinnerContainer = rootView.findViewById(R.id.filter_spinner_container)
        mFilterIcon = rootView.findViewById(R.id.filter_icon)
        mErrorView = rootView.findViewById(R.id.master__view__error)
        mProgressView = rootView.findViewById(R.id.master__view__progress)
        mRvMasters = rootView.findViewById(R.id.masters__rw_list_masters)
        elementNotAvailable = rootView.findViewById(R.id.masters__container__no_result)
        spMastersCategories = rootView.findViewById(R.id.master__sp__filter)
        refreshContainer = rootView.findViewById(R.id.masters__swipe_container)
        // Pull-to-refresh calls onRefresh, which always reloads the data.
        refreshContainer?.setOnRefreshListener(this)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Premium is decided in three ways, in order. The user may already be premium. The menu
        // item's premium_from extra may equal forceOpenPremium. A logged-in user may hold a
        // subscription listed in forceOpenPremium. Each path ends in exactly one launchGetData
        // call.
        mIsPremium = isPremium()
        setFilterState()

        val premiumFrom = mMenuItem?.getExtra("premium_from", true)
        // Forced premium by configuration: when the premium_from extra is non-empty and equals
        // forceOpenPremium, the list opens fully without checking subscriptions. The companion
        // flag keeps this for later onResume checks.
        if (!mIsPremium && !TextUtils.isEmpty(premiumFrom) && TextUtils.equals(
                mMenuItem?.forceOpenPremium,
                premiumFrom
            )
        ) {
            mIsPremium = true
            MIsPremiumForzed = true
            launchGetData()
            return
        }

        // For a logged-in non-premium user with a forceOpenPremium value, the data load waits
        // until the subscriptions request finishes, successfully or not.
        if (!mIsPremium && !TextUtils.isEmpty(mMenuItem?.forceOpenPremium) && getContext()
                ?.let { UERegistroManager.getInstance().isUsuarioLogado(it) } == true) {
            val urlSubscriptions = UEMaster.getMaster(context).getmConfig()!!.component2()?.urlsRegistro?.urlGetAllPidsSubs

            UERegistroManager.getInstance()
                .loadSubscriptionsPortales(
                    context,
                    urlSubscriptions,
                    object : ConnectionsResponseStringInterface {
                        override fun onSuccess(jsonResponse: String) {
                            context?.let {
                                val pids = getContext()?.let { UERegistroManager.getInstance().getSuscriptionPids(it) }
                                if (pids != null && mMenuItem?.forceOpenPremium != null) {
                                    // forceOpenPremium is a comma-separated list. With "a,b" and
                                    // subscription pids containing "b", the match on "b" forces
                                    // premium. Whitespace around the commas is not trimmed, so "
                                    // b" would not match.
                                    val forceOpenPremiumPids = mMenuItem?.forceOpenPremium?.split(",")?.toTypedArray()
                                    forceOpenPremiumPids?.forEach {p ->
                                        if (pids.contains(p)) {
                                            mIsPremium = true
                                            MIsPremiumForzed = true
                                        }
                                    }
                                }

                                // Runs whether or not a pid matched, but only while the fragment
                                // still has a context. If the fragment detached during the
                                // request, nothing is loaded.
                                launchGetData()
                            }
                        }

                        override fun onError(error: String) {
                            // A failed subscription request still loads the data, with whatever
                            // premium state was already set.
                            launchGetData()
                        }
                    })
            return
        }

        launchGetData()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the adapter's ad holes paused in onPause.
        mRankingMastersAdapter?.resumeHuecos()

        // The companion flag is ORed in here, so once any instance forces premium, later resumes
        // of any instance stay premium. Nothing in this class sets the flag back to false.
        val premium = Utils.checkIsPremiumUser(context) || MIsPremiumForzed

        // Reloads only when premium status actually changed, for example after a purchase made in
        // another screen. Unlike onRefresh, this path does not call setFilterState.
        if (premium != mIsPremium) {
            mIsPremium = premium
            launchGetData()
        }
    }

    override fun onPause() {
        mRankingMastersAdapter?.pauseHuecos()
        super.onPause()
    }

    override fun onAttach(context: Context) {
        // The purchase listener is the hosting activity when it implements PurchaseListener;
        // otherwise it stays null and is passed as null to the adapter.
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        //Borramos huecos al salir del fragmento
        listAD?.apply {
            clear()
            listAD = null
        }
    }

    override fun onRefresh() {
        val premium = isPremium()

        // Filters are restyled only on a premium change, but the data is reloaded on every pull.
        if (mIsPremium != premium) {
            mIsPremium = premium
            setFilterState()
        }

        // Resetting tracked lets analyticStart send a new page view for the refreshed content.
        tracked = false
        launchGetData()
    }

    override fun refreshDataChildren() {
        if (context != null) {
            // Unlike onRefresh, this path reloads nothing unless premium status changed.
            super.refreshDataChildren()
            val premium = isPremium()

            if (mIsPremium != premium) {
                mIsPremium = premium
                setFilterState()
                launchGetData()
            }
        }
    }

    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        // Each time the fragment becomes visible while added, it sends a page view again, tells
        // the adapter, restyles the filters and starts ad loading.
        if (isAdded) {
            mIsActive = true
            tracked = false
            analyticStart()

            mRankingMastersAdapter?.onFragmentVisible()
            setFilterState()
            loadAds()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
    }

    /**
     * MasterListener callback from the adapter; reloading a hole is delegated to the inherited
     * reloadHueco.
     */
    override fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?) {
        reloadHueco(holeView, holeItem)
    }

    override fun onMasterItemClick(item: MasterItem?) {
        val intent = Intent(context, MasterDetailActivitySpecial::class.java)
        // The full generated list is sent, including headers, the trailing PREMIUM or FOOTER row
        // and the trimming, as the detail's model of the same JSON.
        intent.putParcelableArrayListExtra("param_masters", mGenerateListMasters?.mapTo(ArrayList()) { Gson().run { fromJson(toJson(it), unnamed.MasterItem::class.java) } })
        intent.putExtra("param_category", item?.category)
        intent.putExtra(ARG_MENU_ITEM, AppContainer2.INSTANCE.findItemById(mMenuItem?.id))
        context?.startActivity(intent)
    }

    private fun launchGetData() {
        // Clears the row list and both filter lists before the request, so headers and spinner
        // entries from the previous load cannot repeat.
        clearData()
        mProgressView?.visibility = View.VISIBLE
        mErrorView?.visibility = View.GONE

        val mAPIMastersService = ApiUtils.getMastersService(null)
        val mastersList = mAPIMastersService.getMasters(mMenuItem?.urlJSON)
        mastersList?.enqueue(object : Callback<List<MasterItem>> {

            override fun onResponse(call: Call<List<MasterItem>>, response: Response<List<MasterItem>>) {
                mProgressView?.visibility = View.GONE
                if (response.isSuccessful) {
                    // Order matters: generateItemsList fills mListCategoriesFilter, which
                    // configSpinnerFilters then turns into spinner entries.
                    generateItemsList(response.body())
                    configSpinnerFilters()
                } else {
                    // A non-2xx response is shown the same way as a network failure: error view
                    // visible, refresh spinner stopped.
                    this.onFailure(call, Throwable())
                }
                refreshContainer?.isRefreshing = false
            }

            override fun onFailure(call: Call<List<MasterItem>>, t: Throwable) {
                mProgressView?.visibility = View.GONE
                mErrorView?.visibility = View.VISIBLE
                refreshContainer?.isRefreshing = false
            }
        })
    }

    private fun populate() {

        // An empty or missing response adds no PREMIUM or FOOTER row and leaves the adapter unset,
        // so the list just stays empty.
        if (!mGenerateListMasters.isNullOrEmpty()) {
            if (!mIsPremium) {
                // The limit counts header rows too. With 14 generated rows, a free user keeps rows
                // 0 to 6 and then gets the PREMIUM row at index 7, so 8 rows in all.
                if ((mGenerateListMasters?.size ?: 0) > MAX_ITEMS_NO_PREMIUM) {
                    // subList is copied into a new ArrayList so the following add works on an
                    // independent list.
                    mGenerateListMasters = mGenerateListMasters?.subList(0, MAX_ITEMS_NO_PREMIUM)
                        ?.let { ArrayList(it) }
                }

                mGenerateListMasters?.add(
                    MasterItem(
                        viewType = MastersViewType.PREMIUM
                    )
                )
            } else {
                mGenerateListMasters?.add(
                    MasterItem(
                        viewType = MastersViewType.FOOTER
                    )
                )
            }

            context?.let { contextLet ->
                val holesList = holesList
                val holesPositions = holesPositions
                mRankingMastersAdapter = RankingMastersAdapter(
                    contextLet,
                    mGenerateListMasters,
                    holesList,
                    holesPositions,
                    getStickyManager(),
                    mPurchaseListener,
                    this,
                    mIsVisibleToUser,
                    PaywallOrigen.MASTERS,
                    sections = Utils.getAnaliticaTags(mMenuItem)?.toList() ?: emptyList(),
                    menuItem = mMenuItem
                )

                // Setting null first makes the RecyclerView drop the old adapter's views before
                // the new one is attached.
                mRvMasters?.adapter = null
                mRvMasters?.adapter = mRankingMastersAdapter
            }

            loaded = true

            // When the fragment is not visible yet, analytics and ads wait for
            // fragmentIsVisibleToUser.
            if (mIsVisibleToUser) {
                analyticStart()
                loadAds()
            }
        }
    }

    fun generateItemsList(mutableListMaster: List<MasterItem>?) {
        // Headers are added on the first occurrence of each value in the response, not on each
        // change. Say the input is A(S1,C1), B(S1,C1), C(S1,C2). The result is [S1, C1, A, B, C2,
        // C]. If C1 came back after C2, it would get no second header.
        mGenerateListMasters = ArrayList()
        mutableListMaster?.let {
            for (master in it) {
                // Empty or null specialities and categories get no header row and no spinner
                // entry.
                if (!mListSpecialtiesFilter.contains(master.speciality) && !TextUtils.isEmpty(master.speciality)) {
                    mListSpecialtiesFilter.add(master.speciality!!)
                    mGenerateListMasters?.add(
                        MasterItem(
                            speciality = master.speciality,
                            viewType = MastersViewType.SPECIALTY
                        )
                    )
                }

                if (!mListCategoriesFilter.contains(master.category) && !TextUtils.isEmpty(master.category)) {
                    mListCategoriesFilter.add(master.category!!)
                    mGenerateListMasters?.add(
                        MasterItem(
                            category = master.category,
                            viewType = MastersViewType.CATEGORY
                        )
                    )
                }
                mGenerateListMasters?.add(master)

            }
        }
        populate()
    }

    fun configSpinnerFilters() {

        // The request can finish after the fragment has detached; then the spinner is left
        // untouched.
        val context = context ?: return
        if (!isAdded) return

        mFilterSpinnerContainer?.visibility = View.VISIBLE

        // Categories are sorted before the label is inserted, so the label always sits at position
        // 0 ahead of the sorted names.
        mListCategoriesFilter.sort()

        if (!mListCategoriesFilter.contains(getString(R.string.all_masters))) {
            mListCategoriesFilter.add(
                0,
                getString(R.string.all_masters)
            )
        }
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, mListCategoriesFilter)

        // Create a new layout to browse
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spMastersCategories?.adapter = adapter
        spMastersCategories?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                arg3: Long
            ) {
                // Setting the selection below fires this callback too, so restoring a position
                // after a reload also scrolls to that category.
                view.setBackgroundResource(android.R.color.transparent)
                // The "all masters" label matches no row's category unless a master really uses
                // that text, so choosing it scrolls nowhere.
                navigateToCategoryPosition()
                mSpinnerPositionSelected = position
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }
        // Restores the last user choice if one exists, otherwise keeps the spinner's current
        // position, or 0.
        spMastersCategories?.setSelection(mSpinnerPositionSelected ?: spMastersCategories?.selectedItemPosition ?: 0)
    }

    private fun setFilterState() {
        if (context == null) return
        spMastersCategories?.setBackgroundColor(Color.TRANSPARENT)

        // In both branches the spinner stays enabled at full alpha; only listeners and the
        // container and icon styles differ.
        if (mIsPremium) {
            // SET FILTERS ENABLED
            mFilterSpinnerContainer?.apply {
                alpha = 1f
                background = ContextCompat.getDrawable(requireContext(), R.drawable.filter_background_especial)
                setOnClickListener(null)
            }

            mFilterIcon?.apply {
                setImageResource(R.drawable.ic_filtro)
                setColorFilter(ContextCompat.getColor(requireContext(), R.color.elmundo_black))
            }

            spMastersCategories?.apply {
                isClickable = true
                isEnabled = true
                alpha = 1f
                setOnTouchListener(null)
                invalidate()
            }
        } else {
            // SET FILTERS DISABLED
            mFilterSpinnerContainer?.apply {
                alpha = 0.5f
                background = ContextCompat.getDrawable(requireContext(), R.drawable.filter_background_especial_disabled)
                // For free users, tapping the filter container scrolls to the PREMIUM row instead
                // of filtering.
                setOnClickListener { scrollToPaywall() }
            }

            mFilterIcon?.apply {
                setImageResource(R.drawable.ic_filtro_disabled)
                clearColorFilter()
            }

            spMastersCategories?.apply {
                isClickable = true
                isEnabled = true
                alpha = 1f
                // Returning true consumes every touch, so the dropdown never opens for free users;
                // only the finger-up event triggers the paywall scroll.
                setOnTouchListener { _, event ->
                    if (event != null) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            scrollToPaywall()
                        }
                    }
                    true
                }
                invalidate()
            }
        }
    }

    private fun scrollToPaywall() {
        mRvMasters?.let { recycler ->

            mGenerateListMasters?.takeIf { it.isNotEmpty() }?.let { list ->
                val index = list.indexOfFirst { it.viewType == MastersViewType.PREMIUM }

                // Returns when no PREMIUM row exists (index -1), which is the case for premium
                // users, whose list ends in FOOTER. It also returns when the PREMIUM row is at
                // index 0.
                if (index <= 0) return

                // Needs a LinearLayoutManager; any other layout manager makes this a no-op.
                val llm = recycler.layoutManager as? LinearLayoutManager ?: return

                // SNAP_TO_START brings the target row to the top of the list rather than just into
                // view.
                val smoothScroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }

                // Uses the raw index in the generated list, without the adapter's position mapping
                // used in navigateToCategoryPosition.
                smoothScroller.targetPosition = index
                llm.startSmoothScroll(smoothScroller)

            }
        }
    }

    fun navigateToCategoryPosition() {
        if (mGenerateListMasters == null || spMastersCategories?.selectedItem == null) return

        // The first row whose category equals the spinner text is the CATEGORY header row, because
        // generateItemsList adds that header before the first master of the category.
        val indexOfSelected = mGenerateListMasters?.indexOfFirst {
            it.category == spMastersCategories?.selectedItem.toString()
        }

        if (mRankingMastersAdapter != null && indexOfSelected != null && indexOfSelected >= 0) {
            val scroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }

            // The list index is passed through the adapter's getOriginalItemPosition before
            // scrolling; the raw index is used only if the adapter call yields null.
            val originalItemPosition =
                mRankingMastersAdapter?.getOriginalItemPosition(indexOfSelected) ?: indexOfSelected

            scroller.targetPosition = originalItemPosition
            mRvMasters?.layoutManager?.startSmoothScroll(scroller)
        }
    }

    private fun clearData() {
        // The list is cleared in place rather than replaced.
        mGenerateListMasters?.clear()
        mListCategoriesFilter.clear()
        mListSpecialtiesFilter.clear()
        mRankingMastersAdapter = null
    }

    private fun getStickyManager(): StickyManager? {
        if (stickyManager == null) {
            // Created once from the fragment's root view on first use and then reused for all ad
            // lists.
            stickyManager = StickyManager.newInstance(view)
        }
        return stickyManager
    }

    private fun loadAds() {
        mRankingMastersAdapter?.startLoadHuecos()
    }

    private fun isPremium(): Boolean {
        return Utils.checkIsPremiumUser(context)
    }

    // ANALYTICS

    private fun analyticStart() {
        // tracked is reset by onRefresh and fragmentIsVisibleToUser, so one page view is sent per
        // refresh or visibility change.
        if (!tracked) {
            // This conversion id is written to a static field of StatsTracker before the
            // impression and page view are sent.
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_RANKING

            if (activity != null) {
                UECoreManager.getInstance().analyticInterface
                    ?.trackGfkImpression(mMenuItem?.actionType)

                val listAnalyticTags = Utils.getAnaliticaTags(mMenuItem)
                if (listAnalyticTags != null) {
                    if (context != null) {
                        val connectionWifi = StatsTracker.getAdsStatus(context)
                        Analitica.sendAnalyticPageView(
                            context,
                            listAnalyticTags,
                            null,
                            Utils.cleanText(getString(R.string.analytics_title_rankings_masters)),
                            Utils.cleanText(getString(R.string.analytics_tags_rankings_masters)),
                            "imagenes",
                            "directorio",
                            null,
                            "origen",
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            true,
                            !mIsPremium,
                            false,
                            false,
                            Analitica.getMarfeelUrlToTrack(mMenuItem),
                            connectionWifi
                        )
                    }
                }
                // Marked as tracked whenever an activity is present, even if no tags or context
                // allowed the page view to be sent.
                tracked = true
            }
        }
    }

    companion object {

        // Argument keys
        private const val ARG_MENU_ITEM = "arg_menu_item"
        /**
         * Read in onCreate into mIsActive.
         */
        private const val ARG_AUTO_LOAD = "arg_auto_load"

        // Max items in free version
        const val MAX_ITEMS_NO_PREMIUM = 7

        //Id de conversión ranking masters para BE
        const val ANALYTIC_ID_CONVERSION_RANKING = "ranking_masters"

        // Premium forzado para el recycler de masters
        private var mIsPremiumForzed = false

        /**
         * Use this factory method to create a new instance of
         * this ratings masters fragment using the provided parameters.
         *
         * @param menuItem Menu item shown by the fragment.
         * @param autoLoad Whether the fragment starts active.
         * @return A new instance of fragment RatingsMastersFragment.
         */
        fun newInstance(menuItem: MenuItem?, autoLoad: Boolean): RatingsMastersFragment {
            // The menu item and auto-load flag travel in the arguments bundle, so they are
            // restored with the fragment and read back in onCreate.
            val fragment = RatingsMastersFragment()
            val args = Bundle()
            args.putParcelable(ARG_MENU_ITEM, menuItem)
            args.putBoolean(ARG_AUTO_LOAD, autoLoad)
            fragment.arguments = args
            return fragment
        }

        /**
         * Public accessor to the private companion flag. Setting it true affects every instance of
         * this fragment for the life of the process, through onResume's premium check.
         */
        var MIsPremiumForzed
            get() = mIsPremiumForzed
            set(value) {
                mIsPremiumForzed = value
            }

    }

}
