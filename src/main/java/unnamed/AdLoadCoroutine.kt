package unnamed

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread part of a successful MbaRankingsFragment load (MastersLoadCoroutine): the MBA items
 * replace the fragment's list and, with a context and at least one item, a FOOTER row is appended
 * and a new adapter with the page's ad slots is set on a two-column grid where span types 3 and 4
 * take the whole row. A fragment already visible tracks the page and its impressions at once.
 */
class AdLoadCoroutine(
    private val fragment: MbaRankingsFragment,
    private val result: List<MasterMbaItem>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.items = ArrayList(result)
        fragment.progressView?.visibility = View.GONE
        fragment.errorView?.visibility = View.GONE
        fragment.swipeRefreshLayout?.isRefreshing = false
        val items = fragment.items
        val context = fragment.context
        if (context == null || items.isNullOrEmpty()) return
        items.add(MasterMbaItem(viewType = ItemBadge.FOOTER))

        val menuItem = fragment.menuItem
        val ads: List<AdSlotConfig> = AdManager.getInstance()
            .buildAdList(context, menuItem?.key, menuItem?.screen, menuItem?.category) ?: emptyList()
        var sticky = fragment.stickyBannerController
        if (sticky == null) {
            sticky = StickyBannerController.create(fragment.view)
            fragment.stickyBannerController = sticky
        }
        sticky?.setSlots(ads)
        val positions = AdManager.getInstance().getAdPositions(menuItem?.key, menuItem?.screen)
        val sections = menuItem?.icon?.let { com.gi.elmundo.main.utils.Utils.getAnalyticsSections(it) }?.toList() ?: emptyList()
        val adapter = SpanTypeProvider(context, items, ads, positions, sticky, null, fragment, fragment.userVisible,
            CompanyType.OTHER, sections, menuItem, true)
        fragment.adapter = adapter

        val recyclerView = fragment.recyclerView
        recyclerView?.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(fragment.requireContext(), 2)
        recyclerView?.layoutManager = layoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = fragment.adapter?.getSpanType(position)
                return if (type == 3 || type == 4) 2 else 1
            }
        }
        recyclerView?.isVerticalScrollBarEnabled = false
        recyclerView?.adapter = adapter
        if (fragment.userVisible) {
            fragment.trackAnalytics()
            adapter.onDestroyAds()
            adapter.trackImpressions()
        }
    }
}
