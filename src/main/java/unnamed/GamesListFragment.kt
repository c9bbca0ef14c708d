/*
 * Shows a two-column grid of games with ad banners and a loading indicator, driven by the menu
 * item passed in the fragment arguments. onViewCreated binds the views, sets up the grid and shows
 * the progress bar. It then starts a load task on the IO dispatcher, and onDestroyView cancels
 * that job. loadGames asks the ad manager for items tied to the menu item and hands them to a
 * banner controller, which is built from the fragment's view on first use and reused afterwards. A
 * pull-to-refresh, a returning launched activity and becoming visible all lead back to loadGames,
 * and becoming visible also sends analytics for the menu item.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.gi.elmundo.main.utils.Utils

class GamesListFragment : AutoReloadAdsFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Registered as a property initializer, as the activity result API requires. Any result from a
     * launched activity, whatever its result code, triggers a refresh.
     */
    final val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRefresh() }
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var menuItem: MenuItem2? = null
    var adapter: GameListAdapter? = null
    var loadJob: Job? = null
    var errorView: View? = null
    var gamesAdapter: StickyBannerController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuItem = arguments?.getParcelable("arg_menu_item")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_juegos_list, container, false)
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down so the load task started in onViewCreated does
        // not keep running against a destroyed view.
        loadJob?.cancel(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.recyclerView = view.findViewById(R.id.juegos_list_recycler)
        this.progressBar = view.findViewById(R.id.juegos_list_progress)
        this.errorView = view.findViewById(R.id.juegos_list_error)

        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(this, 0)
        recyclerView?.layoutManager = gridLayoutManager


        showLoading(true)
        // Runs the load task on the IO dispatcher
        loadJob = CoroutineScope(Dispatchers.IO).launch(block = GamesLoadTask(this, null, 0))
    }

    fun showLoading(show: Boolean) {
        // The progress bar and the list are always in opposite states: show=true hides the list
        // and show=false hides the progress bar.
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun loadGames() {
        val adManager = AdManager.getInstance()
        val context = context
        // When menuItem is null, key, screen and hint are all null and are passed on as such.
        val key = menuItem?.key
        val screen = menuItem?.screen
        val hint = menuItem?.hint

        val items = adManager.getAdItems(context, key, screen, hint)

        // The controller is built once from the current view and cached, so later calls reuse it
        // until onRefresh clears it.
        val currentAdapter = gamesAdapter ?: StickyBannerController.create(view).also { gamesAdapter = it }
        currentAdapter.selectBottomBanner(items)
    }

    override fun onRefresh() {
        // Clearing the cached controller forces loadGames to build a new one from the view.
        gamesAdapter = null
        loadGames()
    }

    override fun onVisibleToUser() {
        if (!isAdded) return

        // Reset first, so the flag stays false when there is no menu item and no tracking happens.
        analyticTracked = false

        menuItem?.let { item ->
            synchronized(ServiceLocator3.LOGGER) {}
            ServiceLocator3.instance.analyticsInterface?.trackGfkImpression(item.type)

            val url = AppUtils5.getArticleUrl(item)
            val params = AnalyticsTracker.buildPublicityParams(context)
            AnalyticsTracker.addOriginParam(item, params)

            val context = context
            val itemInfo = Utils.getAnalyticsSections(item.icon)
            val itemId = "juegos"
            val selectionType = "portadilla"

            AppUtils5.sendSimpleTrackingEvent(context, itemInfo, itemId, selectionType, url, params as Map<String, String>)
            AnalyticsTracker.clearOriginFlag(item)

            analyticTracked = true
        }

        val currentAdapter = gamesAdapter ?: StickyBannerController.create(view).also { gamesAdapter = it }
        // Ads already loaded: reload only when the refresh policy allows it
        if (currentAdapter.bottomBannerLoaded) {
            AdManager.getInstance()
            if (!AdManager2.isReloadOnVisibilityChange()) return
        }

        loadGames()
    }
}
