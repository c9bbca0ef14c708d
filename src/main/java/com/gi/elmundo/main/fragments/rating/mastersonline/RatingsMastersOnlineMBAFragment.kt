/*
 * Shows a two-column ranking of MBA entries fetched from a remote JSON service, with ad slots
 * mixed in by the adapter, and opens a detail screen when an entry is tapped. View creation and
 * swipe-to-refresh both go through launchGetData, which fetches on the IO dispatcher and then, on
 * the main thread, either shows the error view or calls populate. populate appends a footer,
 * builds the adapter with the ad items, ad positions and sticky manager, and sets a grid whose
 * span lookup widens some rows. It also sends a page view and starts ads when the page is visible.
 * The tracked flag keeps the page view from being sent twice until a refresh or a visibility
 * change resets it.
 */
package com.gi.elmundo.main.fragments.rating.mastersonline

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MasterOnlineDetailActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.MasterCategory
import com.gi.elmundo.main.datatypes.MasterMBAItem
import com.gi.elmundo.main.datatypes.MastersViewType
import com.gi.elmundo.main.datatypes.mastersonline.toMasterMBAItem
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.rating.masters.MasterMBAListener
import com.gi.elmundo.main.fragments.rating.masters.adapter.RankingMastersMBAAdapter
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await

class RatingsMastersOnlineMBAFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, MasterMBAListener {

    /**
     * The single in-flight fetch. Each load cancels and replaces it, and onDestroyView cancels it
     * so a late result is not applied after the views are gone.
     */
    private var job: Job? = null

    private var mRvMastersMBA: RecyclerView? = null
    private var mErrorView: View? = null
    private var mProgressView: View? = null
    private var elementNotAvailable: LinearLayout? = null

    /**
     * Replaced with a new list on each successful fetch. populate appends one footer entry to it.
     */
    private var mListMBA: ArrayList<MasterMBAItem>? = null
    private var mAdapter: RankingMastersMBAAdapter? = null

    private var mIsActive: Boolean = false
    /**
     * Defaults to true and is updated by setUserVisibleHint. populate reads it to decide whether
     * to start analytics and ads at once.
     */
    private var mIsVisibleToUser: Boolean = true

    private var loaded: Boolean = false

    private var listAD: MutableList<UEAdItem>? = null
    private var mMenuItem: MenuItem? = null
    private var mStickyManager: StickyManager? = null

    private var refreshContainer: SwipeRefreshLayout? = null

    /**
     * The ad list is requested only while listAD is null, so once per attachment, because onDetach
     * drops it. setFixedPosition still runs on every read.
     */
    private val holesList: List<UEAdItem>?
        get() {
            if (listAD == null) {
                listAD = AdHelper.getInstance()
                    .getAdsListByModelGeoDFP(
                        context,
                        mMenuItem?.id,
                        mMenuItem?.adModel,
                        mMenuItem?.urlWeb
                    )
            }
            stickyManager?.setFixedPosition(listAD)
            return listAD
        }

    /**
     * Not cached, so it is recomputed from the menu item on each read.
     */
    private val holesPositions: Array<Int>
        get() = AdHelper.getInstance()
            .getAdsPositionsByModel(mMenuItem?.id, mMenuItem?.adModel)

    /**
     * The root view can be null before onCreateView has returned.
     */
    private val stickyManager: StickyManager?
        get() {
            // Built once per view from the root view current at first use and reused until that
            // view is destroyed.
            if (mStickyManager == null) {
                mStickyManager = StickyManager.newInstance(view)
            }
            return mStickyManager
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mMenuItem = it.getParcelable(ARG_MENU_ITEM)
            // The autoload argument can only switch mIsActive on. A true value that is already set
            // is kept.
            if (!mIsActive) mIsActive = it.getBoolean(ARG_AUTOLOAD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_masters_mba_ratings, container, false)
        mErrorView = view.findViewById(R.id.mba__view__error)
        mProgressView = view.findViewById(R.id.mba__view__progress)
        mRvMastersMBA = view.findViewById(R.id.mba__rw_list_masters)
        elementNotAvailable = view.findViewById(R.id.mba__container__no_result)

        refreshContainer = view.findViewById(R.id.mba__swipe_container)
        refreshContainer?.setOnRefreshListener(this)
        return view
    }

    /**
     * Ad slots are paused before the base class pauses, and resumed in onResume after it.
     */
    override fun onPause() {
        if (mAdapter != null) {
            mAdapter?.pauseHuecos()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        job?.cancel()
        // The sticky manager was built from the view being destroyed, so it is dropped and the
        // next view builds its own.
        mStickyManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchGetData()
    }

    override fun onResume() {
        super.onResume()
        if (mAdapter != null) {
            mAdapter?.resumeHuecos()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the list makes holesList request ads again after the next attach.
        if (listAD != null) {
            listAD?.clear()
            listAD = null
        }
    }

    override fun onRefresh() {
        // Resetting tracked lets the page view be sent again once the refreshed data is visible.
        tracked = false
        launchGetData()
    }

    override fun refreshDataChildren() {
        if (context == null) return
        super.refreshDataChildren()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
    }

    /**
     * If the data is still loading, mAdapter is null and only analytics runs here. populate later
     * skips the page view, because tracked is already true, but still starts ads.
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        if (isAdded) {
            mIsActive = true
            tracked = false
            startAnalytics()
            mAdapter?.onFragmentVisible()
            loadAds()
        }
    }

    override fun onItemClick(item: MasterMBAItem?) {
        val intent = Intent(context, MasterOnlineDetailActivitySpecial::class.java)
        // Only ITEM rows are passed, so the footer is excluded. For rows [A, B, footer], tapping B
        // gives position 1. A null or unknown item gives -1 from indexOfFirst, which becomes 0.
        val allItems = mListMBA.orEmpty().filter { it.viewType == MastersViewType.ITEM }
        val position = allItems.indexOfFirst { it.id == item?.id }.coerceAtLeast(0)

        intent.putParcelableArrayListExtra(
            "param_categories",
            arrayListOf(MasterCategory(getString(R.string.mba), 0, arrayListOf(), ArrayList(allItems)))
        )
        intent.putExtra("param_mba_position", position)
        intent.putExtra(ARG_MENU_ITEM, mMenuItem)
        intent.putExtra("param_mba_id", item?.id)
        context?.startActivity(intent)
    }

    override fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?) {
        reloadHueco(holeView, holeItem)
    }

    /**
     * Cancelling the previous job means only the latest request reaches populate or the error
     * view.
     */
    private fun launchGetData() {
        clearData()
        mProgressView?.visibility = View.VISIBLE
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                ApiUtils.getMastersOnlineService().getMastersMBAJson(mMenuItem?.urlJSON).await()
                    .map { it.toMasterMBAItem() }
            }.onSuccess { mbaItems ->
                withContext(Dispatchers.Main) {
                    // Copied into a mutable ArrayList so populate can append the footer.
                    mListMBA = ArrayList(mbaItems)
                    mProgressView?.visibility = View.GONE
                    mErrorView?.visibility = View.GONE
                    refreshContainer?.isRefreshing = false
                    populate()
                }
            }.onFailure { error ->
                withContext(Dispatchers.Main) {
                    // After clearData, the list stays empty on failure. Only the error view is
                    // shown and the refresh spinner stops.
                    Log.e("RatingsMastersOnlineMBAFragment", "Error al obtener los MBA", error)
                    mProgressView?.visibility = View.GONE
                    mErrorView?.visibility = View.VISIBLE
                    refreshContainer?.isRefreshing = false
                }
            }
        }
    }

    internal fun populate() {
        // An empty result returns before the footer is added, so no adapter is built and neither
        // analytics nor ads start.
        if (context == null || mListMBA.isNullOrEmpty()) return
        // For example, 10 fetched entries become 11 rows before the adapter adds any ad slots.
        mListMBA?.add(MasterMBAItem(viewType = MastersViewType.FOOTER))

        context?.let {
            // A null ad list falls back to an empty list, so the adapter still builds without ads.
            mAdapter = RankingMastersMBAAdapter(it, mListMBA, holesList ?: emptyList(), holesPositions,
                stickyManager, null, this, mIsVisibleToUser, PaywallOrigen.OTHER,
                Utils.getAnaliticaTags(mMenuItem)?.toList() ?: emptyList(), mMenuItem, true
            )
        }

        mRvMastersMBA?.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(requireContext(), N_COLUMNS)
        mRvMastersMBA?.layoutManager = layoutManager
        // With N_COLUMNS = 2, rows of span 1 pair up two per row. Rows of types 3 and 4 return 2,
        // so they occupy both columns and the next entry starts a new row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 3 and 4 take the full row
                return if (mAdapter?.getItemViewTypeCustomization(position) == 3 ||
                    mAdapter?.getItemViewTypeCustomization(position) == 4
                ) 2 else 1
            }
        }
        mRvMastersMBA?.isVerticalScrollBarEnabled = false
        mRvMastersMBA?.adapter = mAdapter

        loaded = true
        // When the page is not visible yet, fragmentIsVisibleToUser starts analytics and ads
        // later.
        if (mIsVisibleToUser) {
            startAnalytics()
            mAdapter?.onFragmentVisible()
            loadAds()
        }
    }

    private fun clearData() {
        mListMBA?.clear()
        // Nulling the adapter makes lifecycle and visibility calls skip ad handling until populate
        // builds a new one.
        mAdapter = null
    }

    private fun loadAds() {
        mAdapter?.startLoadHuecos()
    }

    /**
     * The conversion id is set before the activity check, so it is set even when no page view is
     * sent.
     */
    fun startAnalytics() {
        if (tracked) return
        StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_RANKING
        // Without an activity this returns before tracked is set, so a later call tries again.
        if (activity == null) return
        UECoreManager.getInstance().analyticInterface?.trackGfkImpression(mMenuItem?.actionType)
        val tags = Utils.getAnaliticaTags(mMenuItem)
        if (tags != null && context != null) {
            val status = StatsTracker.getAdsStatus(context)
            Analitica.sendAnalyticPageView(
                context,
                tags,
                null,
                Utils.cleanText(getString(R.string.analytics_title_rankings_mba_online)),
                Utils.cleanText(getString(R.string.analytics_tags_rankings_mba_online)),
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
                false,
                false,
                false,
                false,
                Analitica.getMarfeelUrlToTrack(mMenuItem),
                status
            )
        }
        // tracked becomes true even when tags or context were null and nothing was sent.
        tracked = true
    }

    companion object {
        private const val ARG_AUTOLOAD = "arg_auto_load"
        private const val ARG_MENU_ITEM = "arg_menu_item"

        const val ANALYTIC_ID_CONVERSION_RANKING = "ranking_mba_online"

        /**
         * Must stay in step with the span of 2 that getSpanSize returns for full-width rows.
         */
        const val N_COLUMNS = 2

        /**
         * The arguments set here are read back in onCreate.
         */
        fun newInstance(menuItem: MenuItem?, autoload: Boolean): RatingsMastersOnlineMBAFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_MENU_ITEM, menuItem)
            bundle.putBoolean(ARG_AUTOLOAD, autoload)

            val instance = RatingsMastersOnlineMBAFragment()
            instance.arguments = bundle
            return instance
        }
    }
}
