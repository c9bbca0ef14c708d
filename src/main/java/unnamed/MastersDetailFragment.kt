/*
 * Shows the master items of one category at a time, with previous, next and all-categories
 * controls, ad slots and analytics. onCreate reads the full item list and the starting category
 * from the arguments. onViewCreated wires the controls, works out premium status and calls
 * reloadCategories. reloadCategories derives the category list and the selected index, then
 * refreshView filters the items, limits them for non-premium users and rebuilds the adapter with
 * the ad slots from getHolesList. selectedIndex, categories, cachedMasters, headerHelper and
 * analyticTracked are shared between these steps, and setUserVisibleHint decides when tracking and
 * binding run.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.util.Locale

class MastersDetailFragment : AutoReloadAdsFragment(), ViewGroupPopulator {

    // ---- Views ----
    var progressView: View? = null
    var errorView: View? = null
    var categoryLabel: TextView? = null
    var previousLabel: TextView? = null
    var nextLabel: TextView? = null
    var backAllLabel: TextView? = null
    var itemsRecyclerView: RecyclerView? = null
    var bannerTextView: View? = null

    // ---- State ----
    var adapter: RatingDetailAdapter? = null
    var contentListener: ItemSource? = null
    var headerHelper: StickyBannerController? = null
    /**
     * Full item list from the "param_masters" argument; it stays an empty list when the arguments
     * are missing or empty.
     */
    var masters: ArrayList<MasterItem>? = ArrayList()
    /**
     * Distinct categories in order of first appearance, rebuilt by reloadCategories.
     */
    var categories: ArrayList<String?>? = ArrayList()
    /**
     * Ad slot configurations despite the name, loaded lazily by getHolesList and dropped in
     * onDetach.
     */
    var cachedMasters: ArrayList<AdSlotConfig>? = null
    var visibleItems: ArrayList<MasterItem>? = ArrayList()
    @JvmField
    var selectedIndex = 0
    var selectedCategory: String = ""
    var userVisible = true
    var adapterReady = false
    /**
     * Holds the premium result (real or forced), not network state; onResume compares against it.
     */
    var isConnected: Boolean? = false
    private var menuItem: MenuItem2? = null

    // ---- AutoReloadAdsFragment ----
    override fun getLayoutResId(): Int = R.layout.fragment_masters_detail

    override fun populate(parent: ViewGroup, config: AdSlotConfig?) {
        if (config != null) reloadAdSlot(parent, config)
    }

    // ---- Lifecycle ----
    override fun onAttach(context: Context) {
        // Only a host implementing ItemSource is kept, and it is handed on to the adapter.
        if (context is ItemSource) contentListener = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The list and the starting category are read only from non-empty arguments.
        if (arguments != null && !arguments?.isEmpty!!) {
            masters = arguments?.getParcelableArrayList("param_masters")
            selectedCategory = arguments?.getString("param_category") ?: ""
        }
        // Each instance keeps its own menu item; ui_thread in the companion object still holds
        // the one of the most recently created fragment.
        menuItem = if (arguments != null) arguments!!.getParcelable("arg_menu_item") else null
        ui_thread = menuItem
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(li: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = li.inflate(R.layout.fragment_masters_detail, null)
        progressView = view.findViewById(R.id.master_detail__view__progress)
        errorView = view.findViewById(R.id.master_detail__view__error)
        categoryLabel = view.findViewById(R.id.master_detail__lb__category)
        previousLabel = view.findViewById(R.id.pager__lb__previous)
        nextLabel = view.findViewById(R.id.pager__lb__next)
        backAllLabel = view.findViewById(R.id.pager__lb__back_all)
        if (backAllLabel != null) {
            backAllLabel!!.text = getString(R.string.todas_las_categorias)
        }
        itemsRecyclerView = view.findViewById(R.id.master_detail__rv__items)
        view.findViewById<UEBannerView>(R.id.bannerview)
        bannerTextView = view.findViewById(R.id.txtbanner)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (backAllLabel != null) {
            backAllLabel!!.setOnClickListener(
                    ClickDispatcher2(13, this))
        }
        if (nextLabel != null) {
            nextLabel!!.setOnClickListener(
                    IndexedClickListener(12, this))
        }
        if (previousLabel != null) {
            previousLabel!!.setOnClickListener(
                    ClickHandler9(11, this))
        }
        // Must be set before reloadCategories, because refreshView reads it to limit the items.
        isConnected = Utils.checkIsPremiumUser(context) || com.gi.elmundo.main.fragments.rating.masters.RatingsMastersFragment.MIsPremiumForzed
        reloadCategories()
    }

    override fun onResume() {
        super.onResume()
        val netNow = Utils.checkIsPremiumUser(context) || com.gi.elmundo.main.fragments.rating.masters.RatingsMastersFragment.MIsPremiumForzed
        // The view is rebuilt only when premium status changed and there is data to show.
        if (netNow != isConnected) {
            isConnected = netNow
            if (masters != null && !masters!!.isEmpty()) reloadCategories()
        }
    }

    // ---- UI ----
    fun refreshView() {
        // Cleared so that trackDetailScreen sends again for the newly shown category.
        analyticTracked = false
        // getOrNull gives "" when the index is out of range, for example with no categories.
        selectedCategory = if (categories != null) categories!!.getOrNull(selectedIndex) ?: "" else ""
        if (previousLabel != null) previousLabel!!.visibility = if (selectedIndex == 0) View.INVISIBLE else View.VISIBLE
        // With 3 categories, index 0 hides previous and shows next, while index 2 hides next; a
        // null category list keeps next visible.
        if (nextLabel != null) nextLabel!!.visibility = if (categories == null || selectedIndex < categories!!.size - 1) View.VISIBLE else View.INVISIBLE
        // Keeps only items of the selected category that have a non-empty name.
        val list: ArrayList<MasterItem>? = if (masters != null) ArrayList(masters!!
                .filter { it.category == selectedCategory }
                .filter { !it.name.isNullOrEmpty() }
                .toList()) else null
        visibleItems = ArrayList(list!!)
        // Non-premium users get at most the first item plus a PREMIUM badge item, so 5 items
        // become 2 and 0 items become just the badge.
        if (isConnected == false) {
            if ((visibleItems?.size ?: 0) > 1) visibleItems = ArrayList(visibleItems!!.subList(0, 1))
            visibleItems?.add(MasterItem(viewType = ItemBadge.PREMIUM))
        }
        if (categoryLabel != null) categoryLabel!!.text = selectedCategory
        val detail = buildDetailInfo()
        val context = requireContext()
        val list1 = visibleItems
        val list2 = getHolesList() ?: emptyList()
        // Positions line up by index with the slot configurations from getHolesList.
        val slots = AdManager.getInstance().getAdPositions("ficha_masters", "ficha_masters")
        // A "roba" slot without a fixed position goes after the last visible item
        getHolesList()?.forEachIndexed { index: Int, slot: AdSlotConfig ->
            val v = slots[index]
            // For example, a "roba" slot with position -1 and 4 visible items moves to position 4;
            // the visible count includes any premium badge.
            if (v != null && v == -1 && slot.slotType == "roba") slots[index] = visibleItems?.size ?: -1
        }
        // Created here or in getHolesList(), whichever runs first, and reused afterwards.
        if (headerHelper == null) headerHelper = StickyBannerController.create(view)
        // A new adapter is built on every refresh, so the list always matches the current
        // category.
        adapter = RatingDetailAdapter(context, list1, list2, slots, headerHelper, contentListener, this, userVisible, detail.pathSegments.toList(), menuItem)
        val itemsRecyclerView = itemsRecyclerView
        if (itemsRecyclerView != null) itemsRecyclerView.adapter = adapter
        // setUserVisibleHint only tracks and binds after this flag is set.
        adapterReady = true
        // When hidden, tracking and binding are left to setUserVisibleHint.
        if (userVisible) {
            trackDetailScreen()
            if (adapter != null) adapter!!.bindAllViews()
            if (adapter != null) adapter!!.onDestroyAds()
        }
    }

    /**
     * Builds the category list and sets selectedIndex from selectedCategory before redrawing.
     */
    fun reloadCategories() {
        categories = if (masters != null) (masters!!.map { it.category }.distinctBy { it }).toCollection(ArrayList()) else null
        // An unknown category gives indexOf -1, which is raised to 0 so the first category is
        // shown.
        selectedIndex = (categories?.indexOf(selectedCategory) ?: 0).coerceAtLeast(0)
        refreshView()
    }

    fun buildDetailInfo(): MasterRoute {
        // If Utils.cleanText returns "Gran Reserva", the slug becomes "gran-reserva".
        val slug1 = StringUtils4.replaceChars(Utils.cleanText(selectedCategory, true), " ", "-").lowercase(Locale.getDefault())
        // A null menu item or icon leaves just "/ficha-master".
        val sectionBase = (menuItem?.icon ?: "") + "/ficha-master"
        val path = Utils.getAnaliticaTags("$sectionBase/$slug1")
        return MasterRoute(slug1, sectionBase, path)
    }

    fun trackDetailScreen() {
        // analyticTracked limits sending to once per category or visibility change.
        if (!analyticTracked) {
            AnalyticsTracker.newsIdConversion = "detalle_master"
            val detail = buildDetailInfo()
            // Returning here leaves the flag unset, so a later call tries again.
            if (activity == null || context == null || context == null) return
            synchronized(ServiceLocator3.lock) {}
            val an__feature_flag_detailmaster_subscribe_data = ServiceLocator3.getInstance().getAnalyticsInterface()
            if (an__feature_flag_detailmaster_subscribe_data != null) an__feature_flag_detailmaster_subscribe_data.trackGfkImpression(detail.path)
            val pub = AnalyticsTracker.buildPublicityParams(context)
            AppUtils5.sendEventToTrackers(context, detail.pathSegments,
                    null,
                    String.format(getString(R.string.analytics_title_detail_master), detail.title),
                    String.format(getString(R.string.analytics_tags_detail_master), detail.title, detail.title),
                    "imagenes", "otros", null, null, null, null, null, null, null,
                    true,
                    isConnected == false, false, "", @Suppress("UNCHECKED_CAST") (pub as HashMap<String, String>))
            analyticTracked = true
        }
    }

    /**
     * Loads the slot list only while it is missing or empty, and picks the bottom banner on each
     * such load.
     */
    fun getHolesList(): ArrayList<AdSlotConfig>? {
        if (cachedMasters == null || cachedMasters!!.size == 0) {
            cachedMasters = AdManager.getInstance().loadList(context, "ficha_masters", "ficha_masters", ColorUtils2.orDefault(menuItem?.hint, "https://www.newspaper.example"))
            // Created here or in refreshView, whichever runs first.
            if (headerHelper == null) headerHelper = StickyBannerController.create(view)
            headerHelper!!.selectBottomBanner(cachedMasters)
        }
        return cachedMasters
    }

    // ---- Visibility ----
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // Becoming visible after the adapter exists forces tracking again; becoming hidden turns
        // the adapter's ads off.
        if (isVisibleToUser && adapterReady) {
            analyticTracked = false
            trackDetailScreen()
            if (adapter != null) adapter!!.bindAllViews()
            if (adapter != null) adapter!!.onDestroyAds()
        } else if (!isVisibleToUser && adapter != null) adapter!!.adsActive = false
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the list forces getHolesList() to reload the slot configuration after the
        // fragment is attached again.
        if (cachedMasters != null) {
            cachedMasters!!.clear()
            cachedMasters = null
        }
    }

    companion object {
        /**
         * Overwritten by each onCreate, so it holds the menu item of the most recently created
         * fragment.
         */
        var ui_thread: MenuItem2? = null
    }
}
