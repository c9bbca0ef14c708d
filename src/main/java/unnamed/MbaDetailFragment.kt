/*
 * Shows one MBA program from a list passed in the arguments, with previous and next buttons, a
 * description, phone and web labels, banners and analytics. onCreate reads the list, the selected
 * id and the menu item, and onCreateView binds the views. onViewCreated picks currentIndex and
 * calls updateView. updateView redraws the buttons and content, adds a paywall when hasConnection
 * is false, and loads ads and tracks the page if the fragment is visible. onResume redraws only
 * when the premium check changes. setUserVisibleHint re-tracks and reloads ads once content has
 * been drawn.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.gi.elmundo.main.R
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.util.Locale

class MbaDetailFragment : AutoReloadAdsFragment() {

    private var banner2 : UEBannerView? = null
    private var banner1Caption : View? = null
    private var banner2Caption : View? = null
    private var previousButton : TextView? = null
    private var nextButton : TextView? = null
    private var backAllButton : TextView? = null
    private var nameLabel : TextView? = null
    private var photoImage : ImageView? = null
    private var descriptionLabel : TextView? = null
    private var phoneLabel : TextView? = null
    private var moreLabel : TextView? = null
    private var moreValueLabel : TextView? = null
    private var scrollContainer : ScrollView? = null
    private var callbacks : ItemSource? = null
    private var adManager : StickyBannerController? = null
    private var paywallController : CompanyLoader? = null
    private var progressView : View? = null
    private var errorView : View? = null
    private var premiumPaywallView : View? = null
    private var paywallContainer : FrameLayout? = null
    /**
     * True when Utils.checkIsPremiumUser or MasterRatingsFragment.networkOverride holds. When
     * false, the paywall is shown, only the first description paragraph appears, and the analytics
     * call receives a true flag.
     */
    private var hasConnection: Boolean? = false
    /**
     * Replaced in onCreate by the argument list, which may be null if the key is absent; the null
     * and empty checks below depend on that.
     */
    private var masters : ArrayList<MasterMbaItem>? = ArrayList<MasterMbaItem>()
    private var itemId = ""
    @JvmField var currentIndex : Int = 0
    /**
     * Set once updateView has drawn an item; setUserVisibleHint will not track or load ads before
     * this.
     */
    private var analyticsSent: Boolean = false
    /**
     * Starts true so the first updateView loads ads and tracks even if setUserVisibleHint is never
     * called.
     */
    private var userVisible: Boolean = true

    override fun getLayoutResId(): Int = R.layout.fragment_masters_mba_detail

    /**
     * Requires a non-empty list and an in-range currentIndex. For a cleaned name "Master
     * Finanzas", the title is "master-finanzas". With a menu icon "/masters", the url is
     * "/masters/ficha-mba" and the tags come from "/masters/ficha-mba/master-finanzas".
     */
    private fun buildPageInfo(): MasterRoute {
        val master = masters?.get(currentIndex)
        val title = Utils.cleanText(master?.name ?: "", true)
            .replace(" ", "-").lowercase(Locale.getDefault())
        val url = (menuItem?.icon ?: "") + "/ficha-mba"
        return MasterRoute(title, url, Utils
            .getAnaliticaTags(StringBuilder(url).append("/").append(title).toString()))
    }

    /**
     * Every redraw goes through here, including those from the navigation handlers after they
     * change currentIndex.
     */
    fun updateView() {
        if (masters.isNullOrEmpty()) return

        // Clearing the flag lets trackPageView send a page view for the item now shown.
        analyticTracked = false
        // Detaching and dropping the old controller means the null check below always builds a new
        // one with the current item's path.
        paywallController?.callback = null
        paywallController = null

        // Update buttons
        previousButton?.visibility = if (currentIndex == 0) View.INVISIBLE else View.VISIBLE
        // Next stays visible while currentIndex is below the last index: with three items, index 1
        // gives 2 > 1 (visible) and index 2 hides it.
        nextButton?.visibility = if (masters == null || masters?.size?.minus(1)!! > currentIndex) View.VISIBLE else View.INVISIBLE

        if (hasConnection == false) {
            premiumPaywallView?.visibility = View.VISIBLE
            context?.let { ctx ->
                if (paywallController == null) {
                    val pageInfo = buildPageInfo()
                    paywallController = CompanyLoader(
                        ctx,
                        callbacks,
                        CompanyType.MASTERS,
                        pageInfo.pathSegments.toList(),
                        null, null, null, "otros"
                    )
                }
                paywallContainer?.let { container ->
                    container.removeAllViews()
                    paywallController?.let {
                        AdViewHolder.createViewHolder(container).let { invoke ->
                            container.addView(invoke.itemView)
                            paywallController?.let {
                                it.load(invoke, baseUrl,
                                    null, AppUtils5.toNewsItem(menuItem), true, null)
                            }
                        }
                    }
                }


            }
        }
        else{
            premiumPaywallView?.visibility = View.GONE
        }
        // get throws if currentIndex is out of range, so navigation must keep it within the list.
        val master = masters?.get(currentIndex)

        // Scrolls back to the top so a newly selected item starts at its beginning.
        scrollContainer?.fullScroll(View.FOCUS_UP)
        // Update content
        nameLabel?.text = master?.name.orEmpty()
        // Without a connection, only the first description entry is shown; otherwise all entries
        // are joined with "</br>" and rendered as HTML.
        descriptionLabel?.text = Html.fromHtml((if (hasConnection == false) master?.description?.get(0)
        else master?.description?.joinToString(separator = "</br>")).orEmpty())
        photoImage?.let {nonNullPhotoImage ->

            SpanishTextUtils.loadImageWithDefault(context, master?.images?.medium, nonNullPhotoImage, null,
                TaggedHolder(13, nonNullPhotoImage, this))
        }

        phoneLabel?.text = Html.fromHtml(String.format(Locale.getDefault(), context?.getString(R.string.tlf_master).toString(), master?.phone), 63)
        moreLabel?.text = Html.fromHtml(String.format(Locale.getDefault(), context?.getString(R.string.web_master).toString(), master?.web))
        // The listener captures the item drawn now, and each redraw replaces it, so the click
        // follows the current item.
        moreValueLabel?.setOnClickListener {
            // Same handler as OnClickDispatcher kind 6: a non-empty web address opens through Utils.openURL.
            val webUrl = master?.web
            if (!webUrl.isNullOrEmpty()) {
                activity?.let { host -> Utils.openURL(host, webUrl) }
            }
        }
        // Marks content as drawn before ads and tracking, so a later visibility change can repeat
        // them.
        analyticsSent = true
        if (userVisible) { loadAds(); trackPageView() }
    }

    /**
     * Fetches slot configs for "ficha_mba", using the menu item's hint or a fixed fallback
     * address. The sticky controller is created once from the fragment's view, then given each
     * config in turn as a one-item list and shown. Configs of type "roba" are also loaded into
     * banner2 with its caption through MbaBannerListener.
     */
    private fun loadAds() {
        val params = AdManager.getInstance().getAdSlotConfigs(context, "ficha_mba", "ficha_mba", ColorUtils2.orDefault(menuItem?.hint, "https://www.newspaper.example"))
        // Read once and passed to every loadBanner call in the loop.
        var d = AdUnitConfigStore.getInstance().isAmazonAdsEnabled()
        if (!params.isEmpty()) {
            params.forEach { adSlotConfig: AdSlotConfig ->
                if (adManager == null) {
                    adManager = StickyBannerController.create(view)
                }
                val bannerList = arrayListOf<AdSlotConfig>()
                bannerList.add(adSlotConfig)
                adManager?.let {
                    it.selectBottomBanner(bannerList)
                    it.showBanner()
                }
                if (adSlotConfig.slotType == "roba") {
                    val textView2 = banner2
                    val textView3 = banner2Caption
                    AdManager.getInstance().loadBanner(textView2, adSlotConfig, d, false, MbaBannerListener(textView2, textView3, adSlotConfig))
                }
            }
        }
    }

    /**
     * analyticTracked limits this to one send per item or per visibility change. The flag is set
     * only after a send, so a call made without an activity or context sends nothing and a later
     * call can retry.
     */
    private fun trackPageView() {
        if (!analyticTracked) {
            // Set before the event is built so the shared tracker carries this page's identifier.
            AnalyticsTracker.newsIdConversion = "detalle_mba"
            val pageInfo = buildPageInfo()
            if (getActivity() != null && getContext() != null) {
                // Waits on the tracking manager's lock before reading its shared instance
                synchronized(ServiceLocator3.LOGGER) {}
                ServiceLocator3.instance.analyticsInterface?.trackGfkImpression(pageInfo.path)
                // The parameter map is cast unchecked to HashMap<String, String> to fit
                // sendEventToTrackers.
                val params = AnalyticsTracker.buildPublicityParams(getContext())
                AppUtils5.sendEventToTrackers(getContext(), pageInfo.pathSegments,
                    null as String?,
                        String.format(getString(R.string.analytics_title_detail_mba), pageInfo.title),
                        String.format(getString(R.string.analytics_tags_detail_mba),
                            pageInfo.title,
                            pageInfo.title),
                    "imagenes",
                    "otros",
                    null, null, null, null, null, null, null,
                    true,
                    hasConnection == false,
                    false, "", @Suppress("UNCHECKED_CAST") (params as HashMap<String, String>))
                analyticTracked = true
            }
        }
    }

    /**
     * A host implementing ItemSource becomes the callbacks handed to CompanyLoader when the
     * paywall is built.
     */
    override fun onAttach(context: Context) {
        if (context is ItemSource) { callbacks = context }
        if (context is AdsListener) { context }
        super.onAttach(context)
    }

    /**
     * Arguments are read before super.onCreate. menuItem and baseUrl are companion fields, so the
     * last fragment created sets them for every instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null && !arguments?.isEmpty!!) {
            masters = requireArguments().getParcelableArrayList(ARG_MBAS)
            itemId = requireArguments().getString(ARG_MBA_ID).orEmpty()
        }
        menuItem = arguments?.getParcelable(ARG_MENU_ITEM)
        baseUrl = menuItem?.hint.orEmpty()
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates without a parent and keeps references to each view; the layout must contain all
     * these ids, or the fields stay null and their uses are skipped.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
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
        paywallContainer = view.findViewById(R.id.paywall_container)
        premiumPaywallView = view.findViewById(R.id.premium_paywall_view)
        val textView = view.findViewById<UEBannerView?>(R.id.bannerview)
        banner1Caption = view.findViewById(R.id.txtbanner)
        banner2 = view.findViewById<UEBannerView?>(R.id.bannerview2)
        banner2Caption = view.findViewById(R.id.txtbanner2)
        return view
    }
    /**
     * Redraws only when the premium check differs from the stored value, so ordinary resumes do
     * not rebuild the paywall or reload ads. onViewCreated has already stored the value before the
     * first resume.
     */
    override fun onResume() {
        super.onResume()
        val current = Utils.checkIsPremiumUser(getContext()) || MasterRatingsFragment.networkOverride
        if (current != hasConnection) {
            hasConnection = current
            updateView()
        }
    }
    /**
     * Wires the back, next and previous buttons, then selects the starting item and draws it.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        backAllButton?.text = getString(R.string.mba)
        backAllButton?.setOnClickListener(ClickDispatcher4(11, this@MbaDetailFragment))
        nextButton?.setOnClickListener(ViewClickHandler(16, this@MbaDetailFragment))
        previousButton?.setOnClickListener(ClickDispatcher6(16, this@MbaDetailFragment))

        if (masters == null || masters?.isEmpty()!!) {
            errorView?.visibility = View.VISIBLE
        } else {
            errorView?.visibility = View.GONE
            // Selects the item whose id matches itemId, falling back to 0: for ids [a, b, c], "c"
            // gives 2 and an unknown id gives -1, which becomes 0.
            currentIndex = masters?.indexOfFirst { m -> m.id == itemId }?.takeIf { it >= 0 } ?: 0
        }
        // Stored before updateView so the first draw picks the right paywall and description mode.
        hasConnection = Utils.checkIsPremiumUser(getContext()) || MasterRatingsFragment.networkOverride;
        updateView()
    }

    /**
     * userVisible gates ads and tracking in updateView. On becoming visible after content was
     * drawn, the flag is cleared to force a new page view, and then ads reload.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser && analyticsSent) {
            analyticTracked = false
            trackPageView()
            loadAds()
        }
    }

    companion object {
        private const val ARG_MBA_ID = "param_mba_id"
        private const val ARG_MBAS = "param_mbas"
        private const val ARG_MENU_ITEM = "arg_menu_item"
        /**
         * Shared by all instances through the companion; each onCreate overwrites it.
         */
        private var menuItem: MenuItem2? = null
        private var baseUrl = ""
    }
}
