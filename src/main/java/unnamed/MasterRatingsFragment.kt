/*
 * Shows a ranking list of MBA masters fetched by Retrofit. loadMasters is called from
 * onViewCreated and onRefresh, and from notifyChildrenVisible and onResume only when the
 * connection status in online changes; the response goes to MultiTypeHandler with code 13. When
 * offline, a menu item whose promo equals premiumFrom still loads, with override flags set.
 * Otherwise a logged-in user's subscriptions are requested through CallbackDispatcher3 with code
 * 10 instead of loading. Analytics fire once per visibility through analyticTracked, which
 * onRefresh and onVisibleToUser reset.
 */
package unnamed

import com.ue.projects.framework.uecoreeditorial.utils.ConnectionUtils
import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MasterDetailActivitySpecial
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager

class MasterRatingsFragment : AutoReloadAdsFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    MasterListener {
    @JvmField var swipeRefresh: SwipeRefreshLayout? = null
    @JvmField var progressView: View? = null
    @JvmField var errorView: View? = null
    /**
     * Cleared at the start of each load; onMasterClick filters it for the detail screen.
     */
    @JvmField var masters: ArrayList<MasterMbaItem?>? = null
    @JvmField var items: ArrayList<AdSlotConfig>? = null
    @JvmField var loaderHelper: StickyBannerController? = null
    @JvmField var callbacks: ItemSource? = null
    @JvmField var adapter: SpanTypeProvider? = null
    @JvmField var userVisible = true
    private var autoLoad = false
    @JvmField var menuItem: MenuItem2? = null
    /**
     * Last seen connection status; a change in it triggers a reload.
     */
    @JvmField var online = false
    /**
     * Set only in the promo branch of onViewCreated; after that, notifyChildrenVisible and
     * onResume treat the fragment as online.
     */
    @JvmField var offlineOverride = false

    /**
     * Reloads the ad slot only when both the layout and its config are present.
     */
    override fun onItemBound(layout: ViewGroup?, which: AdSlotConfig?) {
        if (layout == null || which == null) return
        reloadAdSlot(layout, which)
    }

    override fun notifyChildrenVisible() {
        if (context == null) return
        dispatchVisibleToChildren()

        // Update status.
        val nowOnline = ConnectionUtils.isNetworkAvailable(context) || offlineOverride
        // Reloads only on a change, e.g. online false and the network now available gives true, so
        // loadMasters runs once.
        if (online != nowOnline) {
            online = nowOnline
            loadMasters()
        }
    }

    /**
     * Clears the current list, drops the adapter and shows progress before building a fresh
     * service and enqueuing the request.
     */
    fun loadMasters() {
        if (masters != null) masters!!.clear()
        adapter = null
        if (progressView != null) progressView!!.visibility = View.VISIBLE

        val service = com.gi.elmundo.main.connections.remote.RetrofitClient.getClient("https://www.news.example", null)
            .create(MastersMbaService::class.java)

        // The menu item's summary is the request argument, or null when there is no menu item.
        val call = service.getMastersMBA(
            if (menuItem != null) menuItem!!.summary else null
        )

        // If getMastersMBA returns null, nothing is enqueued.
        call?.enqueue(MultiTypeHandler(13, this) as retrofit2.Callback<List<MasterMbaItem>>)
    }

    /**
     * Unlike onResume, does not OR in offlineOverride and always reloads, whether or not the
     * status changed.
     */
    override fun onRefresh() {
        // Update status.
        val nowOnline = ConnectionUtils.isNetworkAvailable(context)
        if (online != nowOnline) {
            online = nowOnline
        }
        // Reset so trackAnalytics sends again for this load.
        analyticTracked = false
        loadMasters()
    }

    /**
     * Returns before touching any state when the fragment is not added.
     */
    override fun onVisibleToUser() {
        if (!isAdded) return
        autoLoad = true
        // Cleared so the following trackAnalytics call is not skipped.
        analyticTracked = false
        // Send analytics.
        trackAnalytics()
        adapter?.onDestroyAds()
        adapter?.trackImpressions()
    }

    fun trackAnalytics() {
        // analyticTracked is set only when an activity exists, so with no activity the next call
        // tries again.
        if (analyticTracked) return

        AnalyticsTracker.newsIdConversion = "ranking_mba"

        if (activity != null) {
            synchronized(ServiceLocator3.LOGGER) {}
            val tracker = ServiceLocator3.instance.analyticsInterface
            tracker?.trackGfkImpression(menuItem?.type)

            // Other trackers.
            val levels: Array<String>? = menuItem?.icon?.let { Utils.getAnalyticsSections(it) }

            if (levels != null && context != null) {
                val params: HashMap<String?, String?> =
                    AnalyticsTracker.buildPublicityParams(context) as HashMap<String?, String?>

                // The offline state is passed as the negation of online.
                AppUtils5.sendEventToTrackers(
                    context, levels, null,
                    Utils.cleanText(
                        getString(R.string.analytics_title_rankings_mba),
                        true
                    ), Utils.cleanText(
                        getString(R.string.analytics_tags_rankings_mba), true
                    ), "imagenes", "directorio", null, "origen",
                    null, null, null, null, null, true, !online, false,
                    AppUtils5.getArticleUrl(menuItem), params
                )
            }

            analyticTracked = true
        }
    }

    override fun onAttach(context: Context) {
        // callbacks is set only when the host implements ItemSource.
        if (context is ItemSource) callbacks = context

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read init params.
        val bundle = arguments
        if (bundle != null) {
            menuItem = bundle.getParcelable("arg_menu_item")
            // An autoLoad already set by onVisibleToUser is not overwritten by the argument.
            if (!autoLoad) autoLoad = bundle.getBoolean("arg_auto_load")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        val view = inflater.inflate(
            R.layout.fragment_masters_mba_ratings, container, false
        )

        // Fetch UI references.
        errorView = view.findViewById(R.id.mba__view__error)
        progressView = view.findViewById(R.id.mba__view__progress)
        recyclerView = view.findViewById(R.id.mba__rw_list_masters)
        val emptyContainer: LinearLayout? = view.findViewById(R.id.mba__container__no_result)
        swipeRefresh = view.findViewById(R.id.mba__swipe_container)
        if (swipeRefresh != null) {
            swipeRefresh!!.setOnRefreshListener(this)
        }

        return view
    }

    /**
     * Releases the ad slot configs; items stays null until reassigned.
     */
    override fun onDetach() {
        super.onDetach()

        // Clear data.
        if (items != null) {
            items!!.clear()
            items = null
        }
    }

    override fun onPause() {
        // Recycles adapter views before the base class pauses.
        if (adapter != null) adapter?.recycleAllViews()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        adapter?.detachAllViews()

        // Update status.
        val nowOnline = ConnectionUtils.isNetworkAvailable(context) || offlineOverride
        // Reloads only when connectivity, or the offline override, differs from the stored status.
        if (nowOnline != online) {
            online = nowOnline
            loadMasters()
        }
    }

    /**
     * Chooses one of three paths: promo load while offline, a subscription request for a logged-in
     * user, or a plain load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        online = ConnectionUtils.isNetworkAvailable(context)

        val premiumFrom =
            if (menuItem != null) menuItem!!.premiumFrom else null

        // Offline, but the menu item's promo matches: load anyway.
        if (!online && !TextUtils.isEmpty(premiumFrom) && TextUtils.equals(
                menuItem?.promo,
                premiumFrom
            )
        ) {
            // networkOverride lives in the companion object, so it is shared by every instance of
            // this fragment.
            online = true
            networkOverride = true
            offlineOverride = true

            // Load data.
            loadMasters()

            return
        }

        // Offline with a logged-in user: request the user's subscriptions first.
        if (!online && !TextUtils.isEmpty(menuItem?.promo)) {
            val help: UERegistroManager = UERegistroManager.getInstance()
            val context = context
            // A user who is not logged in falls through to loadMasters below.
            if (UERegistroManager.isLoggedIn(context)) {
                val masterConfig = MasterManager.loadFromPreferences(context)
                val premiumConfig = masterConfig.config.premiumConfig
                val subscriptionList = premiumConfig?.getSubscriptions()

                // Masters are not loaded on this path; the result goes to CallbackDispatcher3 with
                // code 10.
                UERegistroManager.getInstance().requestSubscriptions(
                    context,
                    null, // the config holds no subscriptions URL here: requestSubscriptions then uses the portal lookup
                    CallbackDispatcher3(
                        10,
                        this
                    )
                )

                return
            }
        }

        // Reached when online, when offline without a promo, or when offline with a promo but not
        // logged in.
        loadMasters()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }

    override fun onMasterClick(j: MasterMbaItem?) {
        val intent = Intent(context, MasterDetailActivitySpecial::class.java)
        // Only entries whose viewType is ItemBadge.ITEM are sent, so rows of other badge types
        // stay out of the detail pager.
        intent.putParcelableArrayListExtra(
            "param_mbas",
            masters?.filter { it?.viewType == ItemBadge.ITEM }?.let { ArrayList(it) }
        )
        intent.putExtra("arg_menu_item", menuItem)
        // A null click target sends a null id.
        intent.putExtra("param_mba_id", j?.id)

        context?.startActivity(intent)
    }

    companion object {
        @JvmField var networkOverride = false
    }
}
