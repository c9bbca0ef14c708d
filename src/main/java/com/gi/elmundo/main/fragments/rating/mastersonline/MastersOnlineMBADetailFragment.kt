/*
 * Shows one MBA programme at a time from a list that can be stepped through with previous and next
 * buttons, and for each entry fills in the name, description, image, phone and web link, then
 * loads ads and sends page-view analytics. The list and the start position come from the fragment
 * arguments in onCreate. onViewCreated wires the buttons and calls configData, which sets the
 * arrows and calls showContentView; that method marks the data as loaded and, while the page is
 * visible, calls loadAds and startAnalytics. The menu item and its URL live in the companion
 * object, so every instance shares them and each onCreate overwrites them.
 */
package com.gi.elmundo.main.fragments.rating.mastersonline

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.MasterCategory
import com.gi.elmundo.main.datatypes.MasterMBAItem
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.getValueOrDefault
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import java.util.Locale

class MastersOnlineMBADetailFragment : BaseFragment() {

    private var progressView: View? = null
    private var errorView: View? = null
    private var lbPrevious: TextView? = null
    private var lbNext: TextView? = null
    private var lbShowAllMaster: TextView? = null
    private var lbTitle: TextView? = null
    private var imgMba: ImageView? = null
    private var lbDescription: TextView? = null
    private var lbPhone: TextView? = null
    private var lbWeb: TextView? = null
    private var lbWebValue: TextView? = null
    private var svContainer: ScrollView? = null

    /**
     * Holds the items being paged through; when categories are passed, the first category's items
     * replace whatever "param_mbas" supplied.
     */
    private var mListMBA: List<MasterMBAItem>? = ArrayList()
    private var mIdMBASelected: String? = ""
    /**
     * Index into mListMBA of the item on screen; the arrow handlers change it by one and getOrNull
     * guards the lookup in configData.
     */
    private var mPosMBASelected: Int = 0
    private var mMbaCategories: ArrayList<MasterCategory>? = null
    /**
     * Set once showContentView has run, so setUserVisibleHint only re-tracks and reloads ads after
     * content exists.
     */
    private var loaded: Boolean = false

    private var mBannerView: UEBannerView? = null
    private var mTxtBanner: View? = null

    private var mBannerView2: UEBannerView? = null
    private var mTxtBanner2: View? = null

    private var mStickyManager: StickyManager? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null

    /**
     * Starts true so a fragment that never gets a visibility hint still loads ads and sends
     * analytics as soon as content is shown.
     */
    private var mIsVisibleToUser: Boolean = true

    companion object {
        /**
         * Companion fields, shared by every instance of this fragment; the last onCreate decides
         * what getMenuItem and loadAds see.
         */
        private var menuUrl: String? = ""
        private var mMenuItem: MenuItem? = null
        const val ANALYTIC_ID_CONVERSION_DETAIL_MBA = "detalle_mba"
        const val AD_UNIT_ID = "ficha_mba"
        const val AD_MODEL = "ficha_mba"

        /**
         * Puts only the categories, position and menu item into the arguments; with categories
         * present, onCreate takes the list from the first category and uses this position
         * directly.
         */
        fun newInstance(
            categories: ArrayList<MasterCategory>?,
            mbaPosition: Int,
            menuItem: MenuItem?
        ): MastersOnlineMBADetailFragment {
            val args = Bundle()
            val fragment = MastersOnlineMBADetailFragment()
            args.putParcelableArrayList("param_categories", categories)
            args.putInt("param_mba_position", mbaPosition)
            args.putParcelable("arg_menu_item", menuItem)
            fragment.arguments = args
            return fragment
        }

        fun getMenuItem(): MenuItem? {
            return mMenuItem
        }
    }

    /**
     * Holds the values startAnalytics needs: the hyphenated lower-case name, the section path and
     * the tags derived from both.
     */
    private data class MasterMBAAnaliticaData(
        val nameMBA: String,
        val sect: String,
        val analiticaSections: Array<String>
    )

    override fun onCreate(savedInstanceState: Bundle?) {

        /**
         * Arguments are read before super.onCreate, so the list and the position are set before
         * the view exists.
         */
        if (arguments != null && arguments?.isEmpty == false) {
            mListMBA = arguments?.getParcelableArrayList("param_mbas")
            mMbaCategories = arguments?.getParcelableArrayList("param_categories")

            if (!mMbaCategories.isNullOrEmpty()) {
                mListMBA = mMbaCategories?.firstOrNull()?.mbaItems
            }

            mIdMBASelected = arguments?.getString("param_mba_id") ?: ""

            // The stored position is used only with categories; otherwise onViewCreated finds it
            // by matching mIdMBASelected against item ids.
            if (!mMbaCategories.isNullOrEmpty()) {
                mPosMBASelected = arguments?.getInt("param_mba_position", 0) ?: 0
            }

        }

        /**
         * Runs even without arguments, so a new instance with no menu item clears the shared menu
         * item and sets the URL to empty.
         */
        mMenuItem = arguments?.getParcelable("arg_menu_item")
        menuUrl = mMenuItem?.urlWeb ?: ""

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(layoutToLoad, null)

        progressView = view.findViewById<View>(R.id.mba_detail__view__progress)
        errorView = view.findViewById<View>(R.id.mba_detail__view__error)
        lbPrevious = view.findViewById<TextView>(R.id.pager__lb__previous)
        lbNext = view.findViewById<TextView>(R.id.pager__lb__next)
        lbShowAllMaster = view.findViewById<TextView>(R.id.pager__lb__back_all)
        lbTitle = view.findViewById<TextView>(R.id.mba_detail__lb__name)
        imgMba = view.findViewById<ImageView>(R.id.mba_detail__img__photo)
        lbDescription = view.findViewById<TextView>(R.id.mba_detail__lb__description)
        lbPhone = view.findViewById<TextView>(R.id.mba_detail__lb__phone)
        lbWeb = view.findViewById<TextView>(R.id.mba_detail__lb__more)
        lbWebValue = view.findViewById<TextView>(R.id.mba_detail__lb__more_value)
        svContainer = view.findViewById<ScrollView>(R.id.mba_detail__sv__container)

        mBannerView = view.findViewById(R.id.bannerview)
        mTxtBanner = view.findViewById(R.id.txtbanner)

        mBannerView2 = view.findViewById(R.id.bannerview2)
        mTxtBanner2 = view.findViewById(R.id.txtbanner2)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lbShowAllMaster?.text = getString(R.string.mba)
        lbShowAllMaster?.setOnClickListener { activity?.finish() }

        // Each arrow moves one step and redraws; configData hides the arrow at either end, so the
        // index stays in range in normal use.
        lbNext?.setOnClickListener {
            mPosMBASelected += 1
            configData()
        }

        lbPrevious?.setOnClickListener {
            mPosMBASelected -= 1
            configData()
        }

        // An empty or null list shows the error view, but configData still runs so the arrows and
        // empty fields are set.
        if (mListMBA.isNullOrEmpty()) {
            errorView?.visibility = View.VISIBLE
        } else {
            errorView?.visibility = View.GONE

            if (mMbaCategories.isNullOrEmpty()) {
                mPosMBASelected = mListMBA?.indexOfFirst { it.id == mIdMBASelected } ?: 0
            }
        }

        configData()
    }

    override fun onAttach(context: Context) {
        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }
        super.onAttach(context)
    }

    /**
     * When a pager page becomes visible again after loading, tracked is cleared so the same item
     * is counted as a fresh page view and the ads are requested again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        mIsVisibleToUser = isVisibleToUser

        if (isVisibleToUser && loaded) {
            // si los datos están inicializados, indicamos que es una nueva vista
            tracked = false
            startAnalytics()

            loadAds()
        }
    }

    /**
     * Clearing tracked here makes each previous or next step send its own page view through
     * showContentView.
     */
    private fun configData() {
        tracked = false
        lbPrevious?.visibility = if (mPosMBASelected == 0) View.INVISIBLE else View.VISIBLE
        // With 5 items and position 4, 4 >= 5 - 1 hides Next; position 0 hides Previous.
        lbNext?.visibility =
            if (mListMBA != null && mPosMBASelected >= (mListMBA?.size ?: 0) - 1) View.INVISIBLE else View.VISIBLE

        showContentView(mListMBA?.getOrNull(mPosMBASelected))
    }

    /**
     * A null item, from an empty list or an index out of range, leaves the name and description
     * blank.
     */
    private fun showContentView(item: MasterMBAItem?) {
        // Scrolls back to the top so a newly chosen item is not shown part way down.
        svContainer?.fullScroll(ScrollView.FOCUS_UP)
        lbTitle?.text = item?.name ?: ""
        // Description entries are joined with a break tag and parsed as HTML, so each entry starts
        // a new line.
        lbDescription?.text = Html.fromHtml(item?.description?.joinToString("</br>") ?: "")

        imgMba?.let { image ->
            UEImageLoader.loadImage(
                context,
                item?.images?.medium,
                image,
                object : ImageListener {
                    override fun onSuccess() {
                        image.visibility = View.VISIBLE
                    }

                    // On a failed load the placeholder drawable is shown; the image's visibility
                    // is left as it was.
                    override fun onError() {
                        context?.let {
                            image.setImageDrawable(
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.load_drawable
                                )
                            )
                        }
                    }
                })
        }

        lbPhone?.text = HtmlCompat.fromHtml(
            String.format(
                Locale.getDefault(),
                context?.getString(R.string.tlf_master).toString(),
                item?.phone
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        lbWeb?.text = Html.fromHtml(
            String.format(
                Locale.getDefault(),
                context?.getString(R.string.web_master).toString(),
                item?.web
            )
        )
        // The listener reads the item captured for this call and opens the link in a custom tab
        // only when the web string is not empty.
        lbWebValue?.setOnClickListener {
            item?.web?.let { web ->
                if (web.isNotEmpty()) Utils.openOnChromeCustomTab(
                    context as Activity,
                    web
                )
            }
        }

        // loaded is set before the visibility check so a later visibility hint can track this
        // item.
        loaded = true

        if (mIsVisibleToUser) {
            loadAds()
            startAnalytics()
        }
    }

    /**
     * Created on first use from the fragment's root view, so it should be called only after
     * onCreateView has returned a view.
     */
    private fun getStickyManager(): StickyManager? {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view)
        }
        return mStickyManager
    }

    /**
     * Asks AdHelper for the ads of the "ficha_mba" model and unit, using the menu URL or the main
     * site URL as the page address.
     */
    private fun loadAds() {
        val adsList = AdHelper.getInstance().getAdsListByModelGeoDFP(
            context,
            AD_MODEL,
            AD_UNIT_ID,
            (mMenuItem?.urlWeb).getValueOrDefault("https://www.elmundo.es")
        )
        val hasToShowAmazonAmps = UEDFPStructureContainer.getInstance().hasToShowAmazonAds()

        if (adsList!!.isNotEmpty()) {
            for (item in adsList) {
                // Each ad item is given to the sticky manager alone, as a single-element list,
                // followed by loadSticky.
                getStickyManager()?.let {
                    val listSticky = arrayListOf(item)
                    getStickyManager()?.setFixedPosition(listSticky)
                    getStickyManager()?.loadSticky()
                }
                // Only an item whose id is "roba" is shown in the second banner slot; other ids go
                // only to the sticky manager.
                when (item.id) {
                    "roba" -> {
                        showAds(mBannerView2, mTxtBanner2, item, hasToShowAmazonAmps)
                    }
                }
            }
        }
    }

    /**
     * Shows one ad in the given banner, displays the "advertisement" label when the ad is loaded,
     * and hides both views if loading fails.
     */
    private fun showAds(
        bannerView: UEBannerView?,
        textViewLabel: View?,
        item: UEAdItem,
        loadAmazon: Boolean
    ) {
        AdHelper.getInstance().showAds(bannerView, item, loadAmazon,
            object : OnBannerViewListener {
                override fun onBannerViewAdLoaded() {
                    bannerView?.visibility = View.VISIBLE
                    if (!item.isHideLabel && textViewLabel != null) {
                        textViewLabel.visibility = View.VISIBLE
                        val adSize = bannerView?.adViewSize
                        // A loaded 1x1 ad keeps its label hidden, for example a tracking pixel
                        // that has nothing visible to label.
                        if (adSize != null && adSize.height == 1 && adSize.width == 1) {
                            textViewLabel.visibility = View.GONE
                        }
                    }
                }

                // On failure both the banner and its label are hidden so no empty space is left.
                override fun onBannerViewAdFailedToLoad(errorCode: Int) {
                    textViewLabel?.visibility = View.GONE
                    bannerView?.visibility = View.GONE
                }
            })
    }

    /**
     * Sends at most one page view per shown item: tracked guards it, and configData or
     * setUserVisibleHint reset it.
     */
    fun startAnalytics() {
        if (!tracked) {
            // The conversion id is set before the attachment check, so it is set even when the
            // page view is not sent.
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_DETAIL_MBA
            val masterMBAAnaliticaData = buildMBAAnaliticaData()

            val currentActivity: FragmentActivity? = activity
            // If the fragment is detached it returns without setting tracked, so a later call can
            // still send the page view.
            if (currentActivity == null || context == null) {
                return
            }

            // Records an impression for the section path, for example "economia/ficha-mba".
            UECoreManager.getInstance().analyticInterface
                ?.trackGfkImpression(masterMBAAnaliticaData.sect)

            val adsStatus = StatsTracker.getAdsStatus(context)

            context?.let { ctx ->
                Analitica.sendAnalyticPageView(
                    ctx,
                    masterMBAAnaliticaData.analiticaSections,
                    null,
                    String.format(
                        getString(R.string.analytics_title_detail_mba_online),
                        masterMBAAnaliticaData.nameMBA
                    ),
                    String.format(
                        getString(R.string.analytics_tags_detail_mba_online),
                        masterMBAAnaliticaData.nameMBA,
                        masterMBAAnaliticaData.nameMBA
                    ),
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
                    false,
                    false,
                    "",
                    adsStatus
                )
            }

            // Marks this item as counted so repeated calls from showContentView do not send it
            // twice.
            tracked = true
        }
    }

    /**
     * Builds the analytics values from the current item; with no item the name is empty and only
     * the section path stays.
     */
    private fun buildMBAAnaliticaData(): MasterMBAAnaliticaData {
        val nameMBA =
            com.gi.elmundo.main.utils.Utils.cleanText(mListMBA?.getOrNull(mPosMBASelected)?.name ?: "")
        // After cleanText, spaces become hyphens and the text is lower-cased, so a cleaned "Global
        // MBA" becomes "global-mba".
        val nameMBAValue = nameMBA.replace(" ", "-")
            .lowercase(Locale.getDefault())
        // Prefixes the menu item's analytics id; without a menu item the section starts with "/",
        // as in "/ficha-mba".
        val sect =
            (getMenuItem()?.idAnalitica ?: "") + "/" + "ficha-mba"
        val analiticaSections =
            com.gi.elmundo.main.utils.Utils.getAnaliticaTags("$sect/$nameMBAValue")

        // The hyphenated name goes into the page-view title and tags, and the full path
        // "sect/name" goes into the tags built for the page view.
        return MasterMBAAnaliticaData(nameMBAValue, sect, analiticaSections)
    }

    override fun getLayoutToLoad(): Int =
        R.layout.fragment_masters_mba_detail
}
