/*
 * Shows one category from a list passed in the arguments, with previous/next labels to step
 * through the categories. The category's items appear in a RecyclerView through
 * RatingDetailAdapter, mixed with ad slots that AdManager loads for the "ficha_masters" placement.
 * The order is: onCreate reads the arguments, onCreateView finds the views, and onViewCreated
 * wires the labels and calls showCurrentCategory. showCurrentCategory rebuilds the adapter each
 * time the category changes. A screen view is reported once per category shown, gated by
 * analyticTracked, and only while setUserVisibleHint says the page is visible. menuItem lives in
 * the companion, so every instance shares it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView

import java.util.Locale

class MastersDetailFragment2 : AutoReloadAdsFragment(), ViewGroupPopulator {

    var errorView: View? = null
    var categoryLabel: TextView? = null
    var previousLabel: TextView? = null
    var nextLabel: TextView? = null
    var backAllLabel: TextView? = null
    var itemsRecycler: RecyclerView? = null
    var bannerTextView: View? = null

    var adapter: RatingDetailAdapter? = null
    var tabMediator: StickyBannerController? = null
    /**
     * Cache of ad slots, filled lazily by loadMasterList and cleared in onDetach.
     */
    var masters: MutableList<AdSlotConfig?>? = null
    var detailItems: MutableList<MasterItem> = mutableListOf()
    var title: String = ""
    @JvmField
    var categoryPosition = 0
    var categories: MutableList<MasterCategory>? = null
    /**
     * userVisible mirrors the last setUserVisibleHint value. loaded turns true once an adapter has
     * been built, so a later visibility change knows there is content to track.
     */
    var userVisible = true
    var loaded = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_masters_detail
    }

    /**
     * Does nothing unless both a slot and a container are given.
     */
    override fun populate(viewGroup: ViewGroup?, bannerItem: AdSlotConfig?) {
        bannerItem?.let {
            if (viewGroup != null) reloadAdSlot(viewGroup, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without arguments, categories stays null and the position stays 0, so
        // showCurrentCategory shows the error view.
        if (null != arguments && arguments?.isEmpty == false) {
            categories = arguments?.getParcelableArrayList("param_categories")
            categoryPosition = arguments?.getInt("param_category_position", 0) ?: 0
        }

        // Set before super.onCreate; because menuItem is a companion field, this overwrites the
        // value seen by every other instance.
        menuItem = arguments?.getParcelable("arg_menu_item")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the XML root's layout params are not applied against a
        // container.
        val view = inflater.inflate(R.layout.fragment_masters_detail, null)
        errorView = view.findViewById(R.id.master_detail__view__error)
        categoryLabel = view.findViewById(R.id.master_detail__lb__category)
        previousLabel = view.findViewById(R.id.pager__lb__previous)
        nextLabel = view.findViewById(R.id.pager__lb__next)
        backAllLabel = view.findViewById(R.id.pager__lb__back_all)

        backAllLabel?.text = getString(R.string.todas_las_categorias)
        itemsRecycler = view.findViewById(R.id.master_detail__rv__items)

        val uAdBanner = view.findViewById<UEBannerView>(R.id.bannerview)
        bannerTextView = view.findViewById(R.id.txtbanner)

        return view
    }

    /**
     * Emptying the cache makes the next loadMasterList call reload the slots.
     */
    override fun onDetach() {
        super.onDetach()
        masters?.let {
            it.clear()
            masters = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backAllLabel?.setOnClickListener {
            activity?.finish()
        }
        nextLabel?.setOnClickListener {
            if (null != categories) {
                // No upper bound is checked here. showCurrentCategory hides this label on the last
                // category, and a position past the end shows the error view.
                categoryPosition++
                showCurrentCategory()
            }
        }
        previousLabel?.setOnClickListener {
            if (null != categories && categoryPosition > 0) {
                categoryPosition--
                showCurrentCategory()
            }
        }
        showCurrentCategory()
    }

    fun showCurrentCategory() {
        // Reset so that each newly shown category is reported, not only the first.
        analyticTracked = false

        val localCategories = categories ?: mutableListOf()
        val category = localCategories.getOrNull(categoryPosition)
        // Covers a missing list or an out-of-range position; only the error view changes, and the
        // previous adapter and labels stay as they were.
        if (null == category) {
            errorView?.visibility = View.VISIBLE
        } else {
            title = category.category.orEmpty()
            detailItems = category.items


            errorView?.visibility = View.GONE
            // E.g. with 3 categories at position 2, previous is visible and next becomes
            // invisible, since 2 < 2 is false.
            previousLabel?.visibility = if (categoryPosition > 0) View.VISIBLE else View.INVISIBLE
            nextLabel?.visibility = if (categoryPosition < localCategories.size - 1) View.VISIBLE else View.INVISIBLE

            val detailItems2 = detailItems
            categoryLabel?.text = title

            val masterDetail = buildDetailInfo()

            // Returns before an adapter is built when no context is attached, leaving loaded
            // unchanged.
            val currentContext = context ?: return
            // loadMasterList is called again below; the second call returns the cached list unless
            // it came back empty.
            val banners = loadMasterList() ?: listOf()
            val bannerPositions = AdManager.getInstance().getAdPositions(
                    "ficha_masters", "ficha_masters")
            // An unassigned "roba" slot goes after the last detail item
            loadMasterList()?.forEachIndexed { index, bannerItem ->
                bannerPositions[index]?.let {
                    // E.g. with 5 detail items, a roba slot at -1 is moved to position 5.
                    if (it == -1 && bannerItem?.slotType == "roba") {
                        bannerPositions[index] = detailItems2.size
                    }
                }
            }


            // Created once per view; loadMasterList may already have created it, and the same
            // controller is passed to each new adapter.
            if (tabMediator == null) {
                tabMediator = StickyBannerController.create(view)
            }
            adapter = RatingDetailAdapter(
                    currentContext, detailItems2, banners, bannerPositions, tabMediator, null, this,
                    userVisible, masterDetail.pathSegments.toList(), menuItem)

            itemsRecycler?.adapter = adapter
            loaded = true
            // When the page is not visible, tracking and binding wait for setUserVisibleHint,
            // which acts once loaded is true.
            if (userVisible) {
                trackScreenView()

                adapter?.bindAllViews()
                adapter?.onDestroyAds()
            }

        }
    }

    fun buildDetailInfo(): MasterRoute {
        // E.g. if cleanText returns "Mejor Vino", linkTitle is "mejor-vino"; with menu icon "x"
        // the url is x/ficha-master/mejor-vino. Lowercasing follows the device locale.
        val normalizedTitle = com.gi.elmundo.main.utils.Utils.cleanText(title, true)
        val linkTitle = normalizedTitle.replace(" ", "-")
                .lowercase(Locale.getDefault())
        // A missing menu item or icon gives a base of "/ficha-master".
        val base = (menuItem?.icon ?: "") + "/ficha-master"
        val masterDetailUrl = "$base/$linkTitle"
        return MasterRoute(linkTitle, base, com.gi.elmundo.main.utils.Utils.getAnaliticaTags(masterDetailUrl))
    }

    fun trackScreenView() {
        // Reports each category once; showCurrentCategory and setUserVisibleHint clear the flag to
        // allow a new report.
        if (analyticTracked) {
            return
        }

        AnalyticsTracker.newsIdConversion = "detalle_master"

        val masterDetail = buildDetailInfo()
        if (activity != null) {
            if (context == null || context == null)
                return

            synchronized(ServiceLocator3.LOGGER) {}
            // tracking path
            ServiceLocator3.instance.analyticsInterface?.trackGfkImpression(masterDetail.path)

            val publicityParams = AnalyticsTracker.buildPublicityParams(context)

            AppUtils5.sendEventToTrackers(
                    context,
                    masterDetail.pathSegments,
                    null,
                    String.format(
                            getString(R.string.analytics_title_detail_master_online),
                            masterDetail.title),
                    String.format(getString(R.string.analytics_tags_detail_master_online),
                            masterDetail.title, masterDetail.title),
                    "imagenes",
                    "otros",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    "",
                    @Suppress("UNCHECKED_CAST") (publicityParams as HashMap<String, String>))

            // Set only after sending, so an early return for a missing context leaves the next
            // call free to try again.
            analyticTracked = true
        }
    }

    fun loadMasterList(): MutableList<AdSlotConfig?>? {
        // An empty list also triggers a load, so an empty result from AdManager is requested again
        // on every call.
        if (masters == null || masters?.size == 0) {
            // Cargar masters para publicidad
            masters = AdManager.getInstance().loadAdSlots(context,
                    "ficha_masters",
                    "ficha_masters",
                    ColorUtils2.orDefault(menuItem?.hint, "https://www.newspaper.example"))

            if (tabMediator == null) {
                tabMediator = StickyBannerController.create(view)
            }
            // The bottom banner is chosen only when slots are loaded, not when the cached list is
            // returned.
            tabMediator?.let { it.selectBottomBanner(masters) }
        }

        return masters
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser

        // Becoming visible after a category was built re-tracks and rebinds. Becoming hidden only
        // switches ads off. Becoming visible before loading does nothing here, since
        // showCurrentCategory handles it.
        if (userVisible && loaded) {
            analyticTracked = false
            trackScreenView()
            adapter?.bindAllViews()
            adapter?.onDestroyAds()
        } else if (!userVisible) {
            adapter?.adsActive = false
        }
    }

    companion object {
        /**
         * Each instance's onCreate overwrites this, so every instance uses the menu item of the
         * last one created.
         */
        var menuItem: MenuItem2? = null
    }
}
