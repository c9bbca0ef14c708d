/*
 * Shows a ranked statistics table picked from a menu item's list of statistics configs, fetched
 * over Volley and shown in a RecyclerView with ad slots. Arguments from newInstance supply the
 * menu item and whether the fragment starts active, and onViewCreated either fills the spinner or
 * re-shows data that was already fetched. A spinner selection or a pull-to-refresh runs
 * launchGetData, which fills the menu item's urlJSON template with the selected config's ids,
 * parses the reply with Gson and calls populate. populate only builds the adapter while the
 * fragment is active, and fragmentIsVisibleToUser either finishes a deferred populate or reloads
 * ads.
 */
package com.gi.elmundo.main.fragments.section

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.AnalyticsBaseFragment
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.google.gson.Gson
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.Rank
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.SViewType
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.StatisticsDto
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.uemenu.datatypes.StatisticsConfig
import com.ue.projects.framework.uemenu.utils.Utils
import kotlin.jvm.JvmStatic

/**
 * Registers itself as the listener of its own SwipeRefreshLayout, so a pull gesture ends up in
 * onRefresh.
 */
open class StatisticsFragment : AnalyticsBaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    //Swipe Refresh
    private var refreshContainer: SwipeRefreshLayout? = null

    private var mSpinnerStatistics: Spinner? = null
    private var mProgressView: View? = null
    private var mErrorView: View? = null
    private var mRecyclerView: RecyclerView? = null

    private var mMenuItem: MenuItem? = null
    /**
     * The config in use, whose idType and idCategory fill the URL placeholders; it is replaced on
     * each valid spinner selection.
     */
    private var mConfStatisticSelected: StatisticsConfig? = null
    /**
     * Last parsed response; while it is non-null, a recreated view repopulates from it instead of
     * fetching again.
     */
    private var mStatisticSelected: StatisticsDto? = null
    /**
     * Becomes true when the fragment was created with autoload or has become visible; populate
     * does nothing until then.
     */
    private var mIsActive = false
    /**
     * Set by populate, so a later visibility change only reloads ads instead of rebuilding the
     * list.
     */
    private var loaded = false

    private var mStatisticsAdapter: StatisticsAdapter? = null

    private var mHuecosList: List<UEAdItem>? = null

    private var mStickyManager: IStickyManager? = null

    /**
     * Built on first access from the fragment's current view and cached in mStickyManager, so
     * later reads reuse the same instance.
     */
    private val stickyManager: IStickyManager?
        get() {
            if (mStickyManager == null) {
                mStickyManager = StickyManager.newInstance(view)

            }
            return mStickyManager
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mMenuItem = it.getParcelable("arg_menu_item")
            // A mIsActive that is already true is kept, so the arguments can only switch the
            // fragment on, never off.
            mIsActive = if (!mIsActive) it.getBoolean("arg_auto_load") else mIsActive
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_statistics, container, false)

        mSpinnerStatistics = view.findViewById(R.id.statistics__spinner__selector)
        mErrorView = view.findViewById(R.id.statistics__inc__error)
        mProgressView = view.findViewById(R.id.statistics__inc__progress)
        refreshContainer = view.findViewById(R.id.statistics___swipe__container)
        refreshContainer?.setOnRefreshListener(this)

        mRecyclerView = view.findViewById(R.id.statistics__rw__content)

        val mLayoutManager = LinearLayoutManager(context)
        mRecyclerView?.let {
            it.setLayoutManager(mLayoutManager)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mStatisticSelected == null) {
            // A null or empty config list leaves nothing to fetch; otherwise the first config is
            // preselected to match the spinner's first entry.
            if (mMenuItem?.statisticsConfig == null || mMenuItem?.statisticsConfig.isNullOrEmpty()) {
                showErrorView()
            } else {
                loadSpinner()
                mConfStatisticSelected = mMenuItem?.statisticsConfig?.get(0)
            }
        } else {
            // The data survived a view recreation, so the list is rebuilt without a new request.
            populate()
        }
    }

    override fun onPause() {
        // Ad slots are paused while the fragment is not in the foreground and resumed in onResume.
        mStatisticsAdapter?.pauseHuecos()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mStatisticsAdapter?.resumeHuecos()
    }


    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        mIsActive = true
        // The first visibility with data and a view builds the list; later ones only reload ads.
        // If the data is still loading, onSuccess populates because mIsActive is now true.
        if (!loaded && mStatisticSelected != null && view != null) {
            populate()
        } else if (loaded) {
            loadPubli()
        }
    }

    override fun onRefresh() {
        // Refetches with whatever config is currently selected.
        launchGetData()
    }


    companion object {
        @JvmStatic
        fun newInstance(menuItem: MenuItem?, autoload: Boolean): StatisticsFragment {
            val args = Bundle()
            args.putParcelable("arg_menu_item", menuItem)
            args.putBoolean("arg_auto_load", autoload)
            val fragment = StatisticsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // region PRIVATE METHODS

    private fun launchGetData() {
        // Progress is shown before the checks, so a failing check replaces it with the error view.
        showProgressView()

        if (context == null) return

        // Both ids are required because each one replaces a placeholder in the URL template.
        if (mConfStatisticSelected?.idType.isNullOrEmpty() || mConfStatisticSelected?.idCategory.isNullOrEmpty()) {
            showErrorView()
            return
        }

        val volleyConnection = VolleyConnection.getInstance(requireContext())
        volleyConnection?.let { volley ->
            val url = mMenuItem?.urlJSON?.replace("id_tipo_estadistica", mConfStatisticSelected?.idType ?: "")
                ?.replace("id_categoria_estadistica", mConfStatisticSelected?.idCategory ?: "") ?: ""
            volley.createGetRequest(url, false, object : VolleyConnectionListener{
                override fun onSuccess(json: String) {
                    // A reply that arrives after the fragment is detached is dropped, so views and
                    // context are not touched.
                    if (!isAdded)
                        return

                    mStatisticSelected = Gson().fromJson(json, StatisticsDto::class.java)

                    when (mStatisticSelected) {
                        null -> {
                            showErrorView()
                        }
                        else -> {
                            // An inactive fragment keeps the parsed data so that
                            // fragmentIsVisibleToUser can populate it later.
                            if (mIsActive){
                                populate()
                            }
                        }
                    }
                    refreshContainer?.isRefreshing = false
                }

                override fun onError(error: VolleyError) {
                    showErrorView()
                }

            })
        }
    }

    private fun configureAdapter() {
        // Copy data and add footer item
        val rankList = mStatisticSelected?.data?.rank?.toMutableList()
        // The footer goes into a copy, so the response's own rank list stays unchanged and
        // repeated populate calls never stack footers.
        rankList?.add(Rank(viewType = SViewType.FOOTER))

        // The adapter is only replaced when the response has data; otherwise the previous adapter
        // stays attached.
        mStatisticSelected?.data?.let {
            // The huecosList and huecosPositions getters each query AdHelper again, and
            // huecosPositions reads huecosList once more.
            mStatisticsAdapter = StatisticsAdapter(requireContext(),
                mConfStatisticSelected?.idCategory,
                mConfStatisticSelected?.idType,
                rankList ?: emptyList(),
                huecosList ?: emptyList(),
                huecosPositions,
                stickyManager)

            mRecyclerView?.let { recyclerView ->
                recyclerView.adapter = mStatisticsAdapter
            }
        }
    }

    private fun populate() {
        // While inactive nothing is built and loaded stays false, so the next visibility retries.
        if (mIsActive){
            configureAdapter()
            showContentView()

            // Ads load here only if the fragment is visible; otherwise fragmentIsVisibleToUser
            // loads them, since loaded is then true.
            if (userVisibleHint)
                loadPubli()

            loaded = true
        }
    }

    private fun loadSpinner() {
        if (context == null) return

        val stringList = arrayListOf<String?>()
        mMenuItem?.statisticsConfig?.forEach {
            // Duplicate names are collapsed, so a selection is resolved by name to the first config
            // with that name. The bounds check at selection time guards positions past the config
            // size.
            if (!stringList.contains(it.name)) {
                stringList.add(it.name)
            }
        }
        // With no names the spinner is hidden and no listener is set, so no fetch starts from it.
        if (stringList.isNotEmpty()) {
            ArrayAdapter<String?>(requireContext(),
                    R.layout.spinner_selected_item, stringList).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                mSpinnerStatistics?.adapter = adapter
            }

            mSpinnerStatistics?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,
                                            id: Long) {
                    // A position past the end of the config list shows the error view instead of
                    // indexing out of range.
                    if (mMenuItem?.statisticsConfig.isNullOrEmpty() ||
                            (mMenuItem?.statisticsConfig?.size ?: 0) - 1 < position) {
                        showErrorView()
                    } else {
                        // For example, the names ["Goles", "Goles", "Asistencias"] collapse to two
                        // entries, and position 1 resolves to the first config named
                        // "Asistencias".
                        mConfStatisticSelected = mMenuItem?.statisticsConfig?.firstOrNull { it.name == stringList[position] }
                        launchGetData()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        } else {
            mSpinnerStatistics?.visibility = View.GONE
        }
    }

    private fun loadPubli() {
        val manager = stickyManager
        // Slot loading needs an initialized sticky and an existing adapter; the full-screen ad
        // request below runs either way.
        if (manager != null && manager.isStickyInitialized && mStatisticsAdapter != null) {
            // Slots are loaded here unless the sticky is already loaded and no reload is required
            if (reloadAdsWhenVisibilityChanges() || !manager.isStickyLoaded) {
                mStatisticsAdapter?.startLoadHuecos()
            }
        }
        showFullScreenAds()
    }

    protected fun reloadAdsWhenVisibilityChanges(): Boolean {
        // Delegates to AdHelper's global setting, which decides whether slots reload on each
        // visibility change.
        return AdHelper.getInstance().reloadAdsWhenVisibilityChanges()
    }

    private fun showFullScreenAds() {
        val mActivity = activity
        if (mActivity != null && mMenuItem != null) {

            // A menu item without a web URL falls back to a fixed site URL for the full-screen ad
            // request.
            val urlWeb = if (!TextUtils.isEmpty(mMenuItem?.urlWeb)) mMenuItem?.urlWeb else "https://www.newspaper.example"
            AdHelper.getInstance().requestFullScreenAds(activity, mMenuItem?.id ?: "", mMenuItem?.adModel
                    ?: "", urlWeb ?: "", null)
        }
    }

    override fun getAnaliticaContentType(): String {
        return "pagecontent"
    }

    override fun getMenuItemSelected(): MenuItem? {
        return mMenuItem
    }

    fun isTheSameItem(menuItem: MenuItem?): Boolean {
        // Two null items are never treated as the same.
        return menuItem != null && mMenuItem != null && menuItem == mMenuItem
    }

    private fun showContentView() {
        // Each of these helpers passes its target view first, followed by the other two views.
        Utils.changeVisibility(context, refreshContainer, mProgressView, mErrorView)
    }

    private fun showErrorView() {
        Utils.changeVisibility(context, mErrorView, refreshContainer, mProgressView)
    }

    private fun showProgressView() {
        Utils.changeVisibility(context, mProgressView, refreshContainer, mErrorView)
    }

    /**
     * Se obtiene los huecos para la pantalla
     */
    private val huecosList: List<UEAdItem>?
        get() {
            // Each read fetches the list again and overwrites mHuecosList, then passes it to the
            // sticky manager to fix positions.
            mHuecosList = AdHelper.getInstance().getAdsListByModelGeoDFP(context, mMenuItem?.id ?: "", mMenuItem?.adModel
                    ?: "", mMenuItem?.urlWeb ?: "")

            if (stickyManager != null && stickyManager != null)
                stickyManager?.setFixedPosition(mHuecosList)

            return mHuecosList
        }

    /**
     * Turns every -1 position whose slot id is "banner" into 0: the first pass stops at the first
     * match, and the second pass covers all of them. For example, positions [-1, 5, -1] with ids
     * ["banner", "mpu", "banner"] become [0, 5, 0].
     */
    private val huecosPositions: Array<Int?>
        get() {
            var huecosPositions = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem?.id
                    ?: "", mMenuItem?.adModel
                    ?: "")
            val huecosList = this.huecosList
            var index = 0
            loop@ for (position in huecosPositions) {
                if (position != null && position == -1) {
                    // huecosList is indexed in step with huecosPositions, so both lists must have
                    // the same order.
                    if ("banner" == huecosList?.get(index)?.id) {
                        huecosPositions[index] = 0
                        break@loop
                    }
                }
                index++
            }
            index = 0
            for (position in huecosPositions) {
                if (position != null && position == -1) {
                    if ("banner" == huecosList?.get(index)?.id) {
                        huecosPositions[index] = 0
                    }
                }
                index++
            }
            return huecosPositions
        }
}
