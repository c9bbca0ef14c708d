/*
 * Android fragment that shows a pull-to-refresh list of MBA ranking entries and opens a detail
 * screen when one is tapped. onCreate reads the menu item and auto-load flag from the arguments,
 * onCreateView binds the views, and onViewCreated starts the first load. Each load cancels the
 * previous job and runs a MastersLoadCoroutine on the IO dispatcher. Swipe refresh and visibility
 * changes reset analyticTracked, which lets trackAnalytics send one page view per reset. The
 * shared state is items, adapter, loadJob and that flag.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MasterOnlineDetailActivitySpecial
import com.gi.elmundo.main.datatypes.MasterCategory
import com.gi.elmundo.main.datatypes.MasterMBAItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MbaRankingsFragment : AutoReloadAdsFragment(), SwipeRefreshLayout.OnRefreshListener, MasterListener {
    /**
     * ARG_MENU_ITEM is also reused as the intent extra key when the detail activity is opened.
     */
    companion object {
        const val ARG_MENU_ITEM: String = "arg_menu_item"
        const val ARG_AUTO_LOAD: String = "arg_auto_load"
    }
    var menuItem: MenuItem2? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var errorView: View? = null
    var progressView: View? = null
    var cachedItems: ArrayList<MasterMbaItem>? = null
    /**
     * Holds the only running load; loadData and onDestroy cancel it, so at most one load is active
     * from this fragment at a time.
     */
    var loadJob: Job? = null
    var items: ArrayList<MasterMbaItem>? = null
    var adapter: SpanTypeProvider? = null
    var autoLoad: Boolean = false
    var userVisible: Boolean = true
    var stickyBannerController: StickyBannerController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = arguments
        if (extras != null) {
            menuItem = extras.getParcelable(ARG_MENU_ITEM)
            // The argument can only switch autoLoad on; a true value set by onVisibleToUser is
            // never turned back off here.
            if (!autoLoad) {
                autoLoad = extras.getBoolean(ARG_AUTO_LOAD)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_masters_mba_ratings, container, false)

        errorView = view.findViewById(R.id.mba__view__error)
        progressView = view.findViewById(R.id.mba__view__progress)
        recyclerView = view.findViewById(R.id.mba__rw_list_masters)
        val noResultContainer: LinearLayout? = view.findViewById(R.id.mba__container__no_result)
        swipeRefreshLayout = view.findViewById(R.id.mba__swipe_container)
        // With the fragment as listener, a swipe calls onRefresh, which reloads through loadData.
        swipeRefreshLayout?.setOnRefreshListener(this)
        return view
    }

    override fun onVisibleToUser() {
        if (isAdded()) {
            autoLoad = true
            // Clearing the flag first makes trackAnalytics send a fresh page view every time the
            // fragment becomes visible.
            analyticTracked = false
            trackAnalytics()
            adapter?.onDestroyAds()
            adapter?.trackImpressions()
        }
    }

    override fun onDetach() {
        super.onDetach()
        cachedItems?.clear()
        cachedItems = null
    }

    override fun onPause() {
        adapter?.recycleAllViews()
        super.onPause()
    }

    override fun onDestroy() {
        // Cancelling stops a pending load that still holds a reference to this fragment from
        // running on after destruction.
        loadJob?.cancel(null)
        loadJob = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adapter?.detachAllViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadData()
    }

    override fun onItemBound(container: ViewGroup?, slot: AdSlotConfig?) {
        slot?.let {
            // A null container ends the call without reloading the slot.
            reloadAdSlot(container ?: return, it)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }

    override fun notifyChildrenVisible() {
        // Without an attached context, children are not told about visibility.
        if (context == null) {
            return
        }
        dispatchVisibleToChildren()
    }

    override fun onMasterClick(item: MasterMbaItem?) {
        val intent = Intent(getContext(), MasterOnlineDetailActivitySpecial::class.java)
        // The detail screen receives only ITEM entries, and the position is counted in that
        // filtered list. For example, with items [header, A, B], tapping B gives position 1, not
        // 2.
        val itemList = items.orEmpty().filter { it.viewType == ItemBadge.ITEM }

        var position = itemList.indexOfFirst { it.id == item?.id }
        // A null item or an id that is not found opens the detail screen at the first entry.
        if (position < 0) {
            position = 0
        }

        // All entries are wrapped in a single category, titled with the mba string and given index
        // 0.
        intent.putParcelableArrayListExtra("param_categories", arrayListOf(
            MasterCategory(getString(R.string.mba), 0, mbaItems = ArrayList(itemList.map {
                MasterMBAItem(it.id, it.images, it.description, it.name, it.phone, it.web) }))
        ))
        intent.putExtra("param_mba_position", position)
        intent.putExtra(ARG_MENU_ITEM, MenuItemConverter.toMenuItem(menuItem))
        intent.putExtra("param_mba_id", item?.id)

        getContext()?.startActivity(intent)
    }

    override fun onRefresh() {
        // Re-arms tracking so that the next trackAnalytics call sends a new page view.
        analyticTracked = false
        loadData()
    }

    fun trackAnalytics() {
        // The flag is set only when an activity exists, so a call made without an activity is
        // retried on the next call.
        if (!analyticTracked) {
            AnalyticsTracker.newsIdConversion = "ranking_mba_online"

            if (getActivity() != null) {
                synchronized(ServiceLocator3.LOGGER) {}
                ServiceLocator3.instance.analyticsInterface?.let {
                    it.trackGfkImpression(menuItem?.type)
                }

                // With no icon or no sections, no page view is sent, yet the flag is still set
                // below.
                val sections = menuItem?.icon?.let { Utils.getAnalyticsSections(it) }

                sections?.let {
                    val context = getContext()
                    if (context != null) {
                        val properties = AnalyticsTracker.buildPublicityParams(context) as Map<String, String>

                        AppUtils5.trackPageView(
                            context,
                            sections,
                            null,
                            Utils.cleanText(getString(R.string.analytics_title_rankings_mba_online), true),
                            Utils.cleanText(getString(R.string.analytics_tags_rankings_mba_online), true),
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
                            AppUtils5.getPageType(menuItem),
                            properties
                        )
                    }
                }

                analyticTracked = true
            }
        }
    }

    fun loadData() {
        // Nulling the adapter turns its lifecycle calls (ads, impressions, view recycling) into
        // no-ops until it is assigned again.
        items?.clear()

        adapter = null
        progressView?.visibility = View.VISIBLE
        loadJob?.cancel(null)
        // The scope is created fresh for each load and is not tied to the fragment lifecycle, so
        // loadJob is the only handle for cancelling it.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            MastersLoadCoroutine(this@MbaRankingsFragment, 1).invoke(this)
        }
    }
}
