/*
 * Shows a ranked list of online masters grouped by category, with a category filter spinner and ad
 * slots. requestMasters cancels any earlier load, then fetches the categories on an IO coroutine
 * and flattens them into header and item rows. On the main thread it either shows the error view
 * or builds a RankingMastersAdapter. That adapter is fed the cached ad list, the ad positions and
 * a lazily created StickyManager. The spinner scrolls the list to the chosen category's header. A
 * click on an item regroups the flat list into MasterCategory objects for the detail screen.
 */
package com.gi.elmundo.main.fragments.rating.mastersonline

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MasterOnlineDetailActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.MasterCategory
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.datatypes.MastersViewType
import com.gi.elmundo.main.datatypes.mastersonline.MasterOnlineCategoryResponse
import com.gi.elmundo.main.datatypes.mastersonline.toMasterItem
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.rating.masters.MasterListener
import com.gi.elmundo.main.fragments.rating.masters.adapter.RankingMastersAdapter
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

open class RatingsMastersOnlineFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    MasterListener {

    /**
     * Starts true, so content that arrives before any visibility hint still triggers analytics and
     * ad loading in showContentView.
     */
    private var mIsVisibleToUser = true

    private var mProgressView: View? = null
    private var mErrorView: View? = null
    private var mRvMasters: RecyclerView? = null
    private var mRankingMastersAdapter: RankingMastersAdapter? = null
    private var elementNotAvailable: LinearLayout? = null
    private var refreshContainer: SwipeRefreshLayout? = null
    private var mFilterSpinnerContainer: LinearLayout? = null
    private var spMastersCategories: Spinner? = null
    /**
     * Category labels gathered during a load; configSpinnerFilters later sorts them and puts the
     * "all masters" label first.
     */
    private val mListCategoriesFilter = mutableListOf<String>()
    /**
     * Flat rows: a CATEGORY header, then that category's ITEM rows, and finally one FOOTER row
     * appended by showContentView.
     */
    private var mGenerateListMasters: MutableList<MasterItem>? = null
    private var mIsActive = false
    private var mFilterIcon: ImageView? = null
    private var stickyManager: StickyManager? = null
    private var listAD: MutableList<UEAdItem>? = null
    /**
     * Last spinner position the user picked, reapplied when the spinner is rebuilt after a reload.
     */
    private var spinnerPositionSelected: Int? = null
    private var job: Job? = null
    private var loaded = false

    /**
     * Fetches the ad list once and caches it in listAD until onDetach clears it. The sticky
     * manager gets the fixed positions on every call, including cached ones.
     */
    private fun getHolesList(): List<UEAdItem>? {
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
     * Slot positions are not cached; they are looked up again for each adapter that is built.
     */
    private fun getHolesPositions(): Array<Int?> = AdHelper.getInstance().getAdsPositionsByModel(
        mMenuItem?.id,
        mMenuItem?.adModel
    )

    /**
     * mIsActive is only taken from the arguments while it is still false, so an earlier activation
     * through fragmentIsVisibleToUser is not undone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Writes to the companion field, so the most recently created instance sets the menu
            // item seen by every instance.
            mMenuItem = it.getParcelable("arg_menu_item")
            if (!mIsActive) {
                mIsActive = it.getBoolean("arg_auto_load")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_masters_ratings, container, false)
        mFilterSpinnerContainer = root.findViewById(R.id.filter_spinner_container)
        mFilterIcon = root.findViewById(R.id.filter_icon)
        mErrorView = root.findViewById(R.id.master__view__error)
        mProgressView = root.findViewById(R.id.master__view__progress)
        mRvMasters = root.findViewById(R.id.masters__rw_list_masters)
        elementNotAvailable = root.findViewById(R.id.masters__container__no_result)
        spMastersCategories = root.findViewById(R.id.master__sp__filter)

        refreshContainer = root.findViewById(R.id.masters__swipe_container)
        refreshContainer?.setOnRefreshListener(this)
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFilterState()
        requestMasters()
    }

    override fun onResume() {
        super.onResume()
        mRankingMastersAdapter?.resumeHuecos()
    }

    override fun onPause() {
        mRankingMastersAdapter?.pauseHuecos()
        super.onPause()
    }

    /**
     * Cancels the running load so its main-thread callback does not touch views that are gone. The
     * sticky manager is dropped because it was built from this view, and getStickyManager rebuilds
     * it for the next view.
     */
    override fun onDestroyView() {
        job?.cancel()
        stickyManager = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Emptying and nulling the cache makes the next getHolesList call fetch the ads again.
        listAD?.run {
            clear()
            listAD = null
        }
    }

    override fun onRefresh() {
        // Resetting tracked lets analyticStart send a new page view once the reloaded content is
        // shown.
        tracked = false
        requestMasters()
    }

    override fun refreshDataChildren() {
        // Skips the parent refresh when the fragment has no context.
        if (this.context == null) return
        super.refreshDataChildren()
    }

    /**
     * Only acts while attached. It forces a fresh page view, restores the filter styling and
     * starts loading ad slots on the current adapter.
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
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
        // Stored for showContentView, which only starts analytics and ads when this is true.
        mIsVisibleToUser = isVisibleToUser
    }

    override fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?) {
        reloadHueco(holeView, holeItem)
    }

    override fun onMasterItemClick(item: MasterItem?) {
        val intent = Intent(context, MasterOnlineDetailActivitySpecial::class.java)

        val categories = buildMasterCategories()

        // Matches on category text; the first group with that name wins. A null item or an
        // unmatched category gives -1, which the next lines turn into 0.
        val selectedPosition = categories.indexOfFirst { it.category == item?.category }

        intent.putParcelableArrayListExtra("param_categories", categories)
        intent.putExtra("param_category_position", selectedPosition.coerceAtLeast(0))
        intent.putExtra("arg_menu_item", mMenuItem)
        context?.startActivity(intent)
    }

    /**
     * Rebuilds the groups from the flat list. Each header closes the group before it. ITEM rows
     * are added to the open group, and other row types such as the FOOTER are skipped. Example:
     * [header A, a1, a2, header B, b1, footer] gives A at position 0 with [a1, a2] and B at
     * position 1 with [b1]. Rows before the first non-null header, and rows under a header whose
     * category is null, end up in no group.
     */
    private fun buildMasterCategories(): ArrayList<MasterCategory> {
        val categoriesList = arrayListOf<MasterCategory>()
        var currentCategory: String? = null
        var currentItems = arrayListOf<MasterItem>()
        mGenerateListMasters.orEmpty().forEach { item ->
            if (item.viewType == MastersViewType.CATEGORY) {
                if (currentCategory != null) {
                    categoriesList.add(
                        MasterCategory(
                            category = currentCategory,
                            position = categoriesList.size,
                            items = currentItems
                        )
                    )
                }
                currentCategory = item.category
                currentItems = arrayListOf()
            } else if (item.viewType == MastersViewType.ITEM) {
                currentItems.add(item)
            }
        }
        // Flushes the last open group, which no following header closed.
        if (currentCategory != null) {
            categoriesList.add(
                MasterCategory(
                    category = currentCategory,
                    position = categoriesList.size,
                    items = currentItems
                )
            )
        }
        return categoriesList

    }

    /**
     * Cancelling first makes sure only the newest request fills the view. clearData runs before
     * the coroutine starts, so the filter labels and rows from the last load are gone before new
     * ones are added.
     */
    private fun requestMasters() {
        job?.cancel()
        clearData()
        job = CoroutineScope(Dispatchers.IO).launch {
            getMastersCompleteList(mMenuItem?.urlJSON).onSuccess { mastersCompleteList ->
                val mastersList = mutableListOf<MasterItem>()
                mastersCompleteList.forEach { mastersCategory ->
                    val category = mastersCategory.title ?: mastersCategory.name
                    mastersList.add(MasterItem().apply {
                        this.category = category
                        viewType = MastersViewType.CATEGORY
                    })
                    category?.let { mListCategoriesFilter.add(it) }
                    // Ranks are 1-based and restart inside each category.
                    mastersCategory.listadoMastersOnline?.forEachIndexed { index, master ->
                        mastersList.add(master.toMasterItem(category, index + 1))
                    }
                }
                withContext(Dispatchers.Main) {
                    hideFailureView()
                    // Every category adds a header row, so the list is only empty when the
                    // response holds no categories.
                    if (mastersList.isEmpty()) {
                        displayFailureView()
                    } else {
                        showContentView(mastersList)
                    }
                }
            }.onFailure { error ->
                withContext(Dispatchers.Main) {
                    // Any exception from the fetch ends up here as a failure result; the error
                    // view replaces the progress view.
                    Log.e("MastersOnlineDetailFragment", "Error al obtener los masters", error)
                    displayFailureView()
                }
            }
        }
    }

    /**
     * Also ends a pull-to-refresh spinner, so a failed reload does not leave it running.
     */
    internal fun displayFailureView() {
        mProgressView?.visibility = View.GONE
        mErrorView?.visibility = View.VISIBLE
        refreshContainer?.isRefreshing = false
    }


    internal fun hideFailureView() {
        mProgressView?.visibility = View.GONE
        mErrorView?.visibility = View.GONE
        refreshContainer?.isRefreshing = false
    }

    /**
     * Exceptions from the Retrofit call are caught and wrapped, so callers branch on the Result
     * instead of using try/catch.
     */
    suspend fun getMastersCompleteList(url: String?): Result<List<MasterOnlineCategoryResponse>> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                Result.success(ApiUtils.getMastersOnlineService().getMastersCompleteList(url).await())
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * The spinner is set up before the rows are stored. Its initial setSelection can fire
     * navigateToCategoryPosition, which returns early while mGenerateListMasters is still null.
     */
    internal fun showContentView(masters: List<MasterItem>) {
        configSpinnerFilters()
        mGenerateListMasters = masters.toMutableList()
        // The footer row goes on a copy of the received list, not on the caller's list.
        mGenerateListMasters?.add(MasterItem().apply { viewType = MastersViewType.FOOTER })
        context?.let {
            mRankingMastersAdapter = RankingMastersAdapter(
                it,
                mGenerateListMasters,
                getHolesList().orEmpty(),
                getHolesPositions(),
                getStickyManager(),
                null,
                this,
                mIsVisibleToUser,
                PaywallOrigen.MASTERS,
                Utils.getAnaliticaTags(mMenuItem)?.toList().orEmpty(),
                menuItem = MastersOnlineDetailFragment.menuItem,
                      isOnline = true
            )
            // Clearing the adapter first forces the RecyclerView to drop the old views before the
            // new adapter is attached.
            mRvMasters?.adapter = null
            mRvMasters?.adapter = mRankingMastersAdapter
            loaded = true
            if (mIsVisibleToUser) {
                analyticStart()
                loadAds()
            }
        }
    }

    private fun configSpinnerFilters() {
        context?.let { ctx ->
            if (isAdded) {
                mFilterSpinnerContainer?.visibility = View.VISIBLE
                // Sorting comes before the "all" label is inserted, so that label always sits at
                // index 0 whatever its text.
                mListCategoriesFilter.sort()

                if (!mListCategoriesFilter.contains(getString(R.string.all_masters))) {
                    mListCategoriesFilter.add(0, getString(R.string.all_masters))
                }

                val spinnerAdapter =
                    ArrayAdapter(ctx, R.layout.simple_spinner_item, mListCategoriesFilter)
                spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                spMastersCategories?.adapter = spinnerAdapter

                spMastersCategories?.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Removes the background from the selected item's view.
                            view?.setBackgroundResource(android.R.color.transparent)
                            // The scroll reads spMastersCategories.selectedItem, not the position
                            // argument. The position is stored afterwards for the next rebuild.
                            navigateToCategoryPosition()
                            spinnerPositionSelected = position
                        }
                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }

                // Order of preference: the user's last choice, then the spinner's current
                // position, then the first entry.
                spMastersCategories?.setSelection(spinnerPositionSelected ?: spMastersCategories?.selectedItemPosition ?:0)
            }
        }
    }

    /**
     * Puts the filter container, icon and spinner back into their enabled look. It also removes
     * click and touch listeners so that taps reach the spinner.
     */
    private fun setFilterState() {
        context?.let { _ ->
            spMastersCategories?.setBackgroundColor(Color.TRANSPARENT)

            mFilterSpinnerContainer?.alpha = 1f
            mFilterSpinnerContainer?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.filter_background_especial)
            mFilterSpinnerContainer?.setOnClickListener(null)

            mFilterIcon?.setImageResource(R.drawable.ic_filtro)
            val filterIconColor =
                ContextCompat.getColor(requireContext(), R.color.elmundo_black)
            mFilterIcon?.setColorFilter(filterIconColor)

            spMastersCategories?.isClickable = true
            spMastersCategories?.isEnabled = true
            spMastersCategories?.alpha = 1f
            spMastersCategories?.setOnTouchListener(null)

            spMastersCategories?.invalidate()
        }
    }


    /**
     * Scrolls to the first row whose category equals the spinner text, which is that category's
     * header because headers come before their items. A label with no matching row, such as the
     * "all" entry unless a category has the same text, finds -1 and does not scroll.
     */
    private fun navigateToCategoryPosition() {
        val masters = mGenerateListMasters ?: return
        spMastersCategories?.selectedItem ?: return
        val currentItemSelected = spMastersCategories?.selectedItem.toString()
        var position = masters.indexOfFirst { it.category == currentItemSelected }

        mRankingMastersAdapter?.let {
            if (position >= 0) {
                val smoothScroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        // Aligns the target row with the top of the list.
                        return SNAP_TO_START
                    }
                }
                // The index in mGenerateListMasters goes through the adapter's
                // getOriginalItemPosition. If that returns null, the list index is used unchanged.
                position = mRankingMastersAdapter?.getOriginalItemPosition(position) ?: position
                smoothScroller.targetPosition = position
                mRvMasters?.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    /**
     * Empties the shared row list in place and drops the adapter, so loadAds and onPause do
     * nothing until showContentView builds a new one.
     */
    private fun clearData() {
        mGenerateListMasters?.clear()
        mListCategoriesFilter.clear()
        mRankingMastersAdapter = null
    }

    private fun getStickyManager(): StickyManager? {
        // Created lazily from the current root view; onDestroyView resets it so a new view gets
        // its own manager.
        if (stickyManager == null) stickyManager = StickyManager.newInstance(view)
        return stickyManager
    }

    private fun loadAds() {
        mRankingMastersAdapter?.startLoadHuecos()
    }

    private fun analyticStart() {
        // Sends at most one page view until tracked is reset by onRefresh or
        // fragmentIsVisibleToUser.
        if (!tracked) {
            StatsTracker.beProductNewsIDconversion = Companion.ANALYTIC_ID_CONVERSION_RANKING
            activity?.let {
                UECoreManager.getInstance().analyticInterface?.trackGfkImpression(mMenuItem?.actionType)
                val tagsList: Array<String>? = Utils.getAnaliticaTags(mMenuItem)

                if (tagsList != null && context != null) {
                    val adsStatus = StatsTracker.getAdsStatus(context)
                    val marfeelUrl = Analitica.getMarfeelUrlToTrack(mMenuItem)
                    Analitica.sendAnalyticPageView(
                        context,
                        tagsList,
                        null,
                        Utils.cleanText(getString(R.string.analytics_title_rankings_masters_online)),
                        Utils.cleanText(getString(R.string.analytics_tags_rankings_masters_online)),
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
                        marfeelUrl,
                        adsStatus,
                    )

                }
                // tracked is set even when no tags or context were available, but not when there
                // is no activity, so a later call can still retry in that case.
                tracked = true
            }
        }
    }

    companion object {
        const val ANALYTIC_ID_CONVERSION_RANKING = "ranking_masters_online"
        /**
         * Shared by all instances of this fragment; each onCreate overwrites it from its
         * arguments.
         */
        var mMenuItem: MenuItem? = null

        /**
         * The argument keys must match the ones read in onCreate; autoload becomes mIsActive
         * there.
         */
        fun newInstance(menuItem: MenuItem?, autoload: Boolean): RatingsMastersOnlineFragment =
            RatingsMastersOnlineFragment().apply {
                val args = Bundle().apply {
                    putParcelable("arg_menu_item", menuItem)
                    putBoolean("arg_auto_load", autoload)
                }
                arguments = args
            }

    }
}
