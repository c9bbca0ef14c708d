/*
 * Shows one MBA entry from a list, with previous and next paging, banner ads and analytics.
 * onCreate reads the list, the id and sometimes a position from the arguments. onCreateView looks
 * up the views, and onViewCreated wires the buttons, resolves the position and calls bindMba.
 * bindMba fills the views and, while the page is visible, loads banners and sends tracking.
 * setUserVisibleHint repeats both once the page becomes visible after a bind. The inherited
 * analyticTracked flag keeps each bind from tracking twice, and the companion menuItem feeds both
 * the tracking path and the banner category.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.gi.elmundo.main.R
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.util.Locale

class MbaDetailFragment2 : AutoReloadAdsFragment() {

    companion object {
        /**
         * Shared by every instance, so the most recent onCreate decides the value that all of them
         * read in trackAnalytics and loadBanners.
         */
        var menuItem: MenuItem2? = null
    }

    private var previousButton: TextView? = null
    private var nextButton: TextView? = null
    private var backAllButton: TextView? = null
    private var nameLabel: TextView? = null
    private var photoImage: ImageView? = null
    private var descriptionLabel: TextView? = null
    private var phoneLabel: TextView? = null
    private var moreLabel: TextView? = null
    private var moreValueLabel: TextView? = null
    private var scrollContainer: ScrollView? = null
    private var progressView: View? = null
    private var errorView: View? = null
    /**
     * Created lazily from the fragment's view on the first banner, then reused.
     */
    private var adListView: StickyBannerController? = null
    private var bannerCaption: View? = null
    private var bannerView2: UEBannerView? = null
    private var bannerCaption2: View? = null

    /**
     * Starts as an empty list, but onCreate can replace it with null when the argument is absent.
     */
    private var mbas: ArrayList<MasterMbaItem>? = ArrayList()
    private var categories: ArrayList<MasterCategory>? = null
    /**
     * Consulted only when there are no categories, to find the starting position by id.
     */
    private var mbaId: String = ""
    @JvmField
    var position: Int = 0
    /**
     * Defaults to true, so the first bind loads banners and tracks even if no visibility hint ever
     * arrives.
     */
    private var visibleToUser: Boolean = true
    /**
     * Set by bindMba so setUserVisibleHint knows the views already hold an entry.
     */
    private var loaded: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_masters_mba_detail
    }

    fun trackAnalytics() {
        // Once the flag is set, later calls do nothing until bindMba or setUserVisibleHint clears
        // it.
        if (!analyticTracked) {
            AnalyticsTracker.newsIdConversion = "detalle_mba"

            // Builds a slug from the current name: the cleaned text with spaces turned into
            // hyphens, then lowercased, e.g. a cleaned "Global MBA" becomes "global-mba"; a
            // missing item gives an empty slug.
            val share = com.gi.elmundo.main.utils.Utils.cleanText(mbas?.getOrNull(position)?.name ?: "", true).replace(" ", "-").lowercase(Locale.getDefault())
            // A menu icon of "masters" gives "masters/ficha-mba", and a null icon gives
            // "/ficha-mba".
            val subPath : String = "${menuItem?.icon ?: ""}/ficha-mba"
            val path = com.gi.elmundo.main.utils.Utils.getAnaliticaTags("${subPath}/${share}")

            // Without an activity and context nothing is sent and the flag stays false, so a later
            // call can try again.
            if (activity != null && context != null) {
                // takes the registry lock before reading its page tracker
                synchronized(ServiceLocator3.LOGGER) {}
                ServiceLocator3.instance.analyticsInterface?.trackGfkImpression(subPath)

                val publicityParams = AnalyticsTracker.buildPublicityParams(context)
                // The slug fills the title format once and the tags format twice.
                AppUtils5.sendEventToTrackers(
                    context,
                    path,
                    null,
                    getString(R.string.analytics_title_detail_mba_online).format(share),
                    getString(R.string.analytics_tags_detail_mba_online).format(share, share),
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
                    @Suppress("UNCHECKED_CAST") (publicityParams as HashMap<String, String>)
                )
                // Set only after the send, so it marks a completed send for this position.
                analyticTracked = true
            }
        }
    }

    fun bindMba() {
        // Cleared first so that the entry at the new position is tracked again.
        analyticTracked = false
        val mbaItem = mbas
        // With five entries, position 0 hides previous and position 4 hides next; INVISIBLE keeps
        // the buttons' space, and a null list leaves next visible.
        previousButton?.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        nextButton?.visibility = if (mbaItem != null && position >= mbaItem.size - 1) View.INVISIBLE else View.VISIBLE
        // getOrNull turns an empty list or an out-of-range position into a null item, so the
        // fields show empty text instead of throwing.
        val item = mbaItem?.getOrNull(position)
        // Scrolls back to the top so each new entry starts at its heading.
        scrollContainer?.fullScroll(View.FOCUS_UP)
        nameLabel?.text = item?.name ?: ""
        // Description lines are joined with "</br>" before HTML parsing, e.g. ["a","b"] becomes
        // "a</br>b".
        descriptionLabel?.text = Html.fromHtml(item?.description?.let { it.joinToString("</br>") } ?: "")
        photoImage?.let { SpanishTextUtils.loadImageWithDefault(context, item?.images?.medium, it, null, TaggedHolder(13, it, this)) }
        phoneLabel?.text = Html.fromHtml(context?.getString(R.string.tlf_master).toString().format(Locale.getDefault(), item?.phone), Html.FROM_HTML_MODE_COMPACT)
        moreLabel?.text = Html.fromHtml(context?.getString(R.string.web_master).toString().format(Locale.getDefault(), item?.web))
        // The listener captures this bind's item; the next bind replaces it.
        moreValueLabel?.setOnClickListener { onMoreClick(item) }
        // Set before the visibility check so that a later setUserVisibleHint(true) can still track
        // and load banners.
        loaded = true

        // Pages that are not visible defer banners and tracking to setUserVisibleHint.
        if (visibleToUser) {
            loadBanners()
            trackAnalytics()
        }
    }

    private fun onMoreClick(item: MasterMbaItem?) {
        // Same handler as OnClickDispatcher kind 6: a non-empty web address opens through Utils.openURL.
        val webUrl = item?.web
        // A null or empty address, or a missing activity, makes the click do nothing.
        if (!webUrl.isNullOrEmpty()) {
            (activity as android.app.Activity?)?.let { com.gi.elmundo.main.utils.Utils.openURL(it, webUrl) }
        }
    }

    fun loadBanners() {
        val manager = AdManager.getInstance()
        val controlId = "ficha_mba"
        val adUnitId = "ficha_mba"
        // The menu item's hint and a fixed URL go to orDefault to produce the category path passed
        // to getBanners.
        val categoryPath = ColorUtils2.orDefault(menuItem?.hint, "https://www.dailypaper.example")

        val banners = manager.getBanners(context, controlId, adUnitId, categoryPath)
        // The same flag is passed to every loadBanner call in the loop below.
        val has2xBanner = AdUnitConfigStore.getInstance().isAmazonAdsEnabled()

        if (banners.isNotEmpty()) {
            for (banner in banners) {
                if (adListView == null) {
                    adListView = StickyBannerController.create(view)
                }
                // Each banner is handed over alone, as a one-element list, before the bottom
                // banner is shown.
                val list = ArrayList<AdSlotConfig>()
                list.add(banner)
                (adListView ?: StickyBannerController.create(view).also { adListView = it }).selectBottomBanner(list)
                (adListView ?: StickyBannerController.create(view).also { adListView = it }).showBanner()

                // Only banners whose slotType is "roba" also load into the second banner view,
                // with its caption, through MbaBannerListener.
                if ("roba" == banner.slotType) {
                    AdManager.getInstance().loadBanner(bannerView2, banner, has2xBanner, false, MbaBannerListener(bannerView2, bannerCaption2, banner))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        if (context is AdsListener) {
            val params = context as AdsListener
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null && !arguments?.isEmpty!!) {
            mbas = arguments?.getParcelableArrayList("param_mbas")
            categories = arguments?.getParcelableArrayList("param_categories")
            // When categories exist, the first category's items replace the list that was read
            // just before.
            categories?.let { if (it.isNotEmpty()) mbas = it.firstOrNull()?.mbaItems }
            mbaId = arguments?.getString("param_mba_id") ?: ""
            // The saved position is read only when categories are present; otherwise onViewCreated
            // finds the position by id.
            if (categories != null && categories!!.isNotEmpty()) {
                position = arguments?.getInt("param_mba_position", 0) ?: 0
            }
        }
        // Overwritten on every onCreate, and set to null when there are no arguments.
        menuItem = if (arguments != null) arguments!!.getParcelable("arg_menu_item") else null
        menuItem?.hint

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_masters_mba_detail, null)
        progressView = view.findViewById(R.id.mba_detail__view__progress)
        errorView = view.findViewById(R.id.mba_detail__view__error)
        previousButton = view.findViewById(R.id.pager__lb__previous)
        nextButton = view.findViewById(R.id.pager__lb__next)
        backAllButton = view.findViewById(R.id.pager__lb__back_all)
        nameLabel = view.findViewById(R.id.mba_detail__lb__name)
        photoImage = view.findViewById(R.id.mba_detail__img__photo)
        descriptionLabel = view.findViewById(R.id.mba_detail__lb__description)
        phoneLabel = view.findViewById(R.id.mba_detail__lb__phone)
        moreLabel = view.findViewById(R.id.mba_detail__lb__more)
        moreValueLabel = view.findViewById(R.id.mba_detail__lb__more_value)
        scrollContainer = view.findViewById(R.id.mba_detail__sv__container)
        view.findViewById<UEBannerView>(R.id.bannerview)
        bannerCaption = view.findViewById(R.id.txtbanner)
        bannerView2 = view.findViewById(R.id.bannerview2)
        bannerCaption2 = view.findViewById(R.id.txtbanner2)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backAllButton?.text = getString(R.string.mba)
        backAllButton?.setOnClickListener { onBackAllClick() }
        nextButton?.setOnClickListener { onNextClick() }
        previousButton?.setOnClickListener { onPreviousClick() }

        // A null or empty list shows the error view, but bindMba still runs and fills empty text.
        if (mbas.isNullOrEmpty()) {
            errorView?.visibility = View.VISIBLE
        } else {
            errorView?.visibility = View.GONE
            if (categories == null || categories!!.isEmpty()) {
                // indexOfFirst gives -1 when no id matches, e.g. ids ["a","b"] with mbaId "b" give
                // 1, while "c" gives -1, which shows previous and binds a null item.
                position = mbas?.indexOfFirst { mbaItem -> mbaItem.id == mbaId } ?: 0
            }
        }
        bindMba()
    }

    private fun onBackAllClick() {
        activity?.finish()
    }

    private fun onNextClick() {
        // No bounds check here; the button at each end is hidden so it cannot be clicked.
        position++
        bindMba()
    }

    private fun onPreviousClick() {
        position--
        bindMba()
    }

    /**
     * Each time the pager shows an already bound page, the flag is cleared so the page is tracked
     * again and its banners reload.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser

        if (visibleToUser && loaded) {
            analyticTracked = false
            trackAnalytics()
            loadBanners()
        }
    }
}
