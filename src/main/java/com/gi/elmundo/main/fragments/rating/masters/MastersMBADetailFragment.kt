/*
 * Shows one master's or MBA program at a time from a list passed in the fragment arguments, with
 * previous and next labels that step through that list. newInstance packs the list, the selected
 * id and a menu item into a Bundle, and onCreate reads them back, copying the menu item into
 * companion fields that the paywall and ad code read later. onViewCreated finds the selected
 * item's index and calls configData, which every later step also calls: it resets tracking,
 * updates the arrows and paywall, and redraws the content. showContentView then marks the fragment
 * as loaded and, while it is visible, loads ads and sends one page view. Premium status decides
 * whether the paywall cell appears and whether the full description is shown, and onResume redraws
 * the view when that status changes.
 */
package com.gi.elmundo.main.fragments.rating.masters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.MasterMBAItem
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.getValueOrDefault
import com.gi.elmundo.main.utils.piano.PianoHelper
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import java.util.Locale

/**
 * Keeps all view references as nullable fields filled in onCreateView, so every UI access goes
 * through safe calls.
 */
class MastersMBADetailFragment : BaseFragment() {

    private var svContainer: ScrollView? = null
    private var progressView: View? = null
    private var errorView: View? = null
    private var paywallContainer: FrameLayout? = null
    private var paywallPremiumView: View? = null
    private var lbShowAllMaster: TextView? = null
    private var lbNext: TextView? = null
    private var lbPrevious: TextView? = null
    private var lbTitle: TextView? = null
    private var imgMba: ImageView? = null
    private var lbWeb: TextView? = null
    private var lbWebValue: TextView? = null
    private var lbDescription: TextView? = null
    private var lbPhone: TextView? = null
    private var pianoViewHolder: PianoCellViewHolder? = null
    private var pianoHelper: PianoHelper? = null
    private var mStickyManager: StickyManager? = null
    /**
     * Checks compare with == false, so only an explicit false shows the paywall, the one-paragraph
     * description and the paywalled analytics flag.
     */
    private var mIsPremium: Boolean? = false

    /**
     * Read from the arguments in onCreate; if the Bundle holds no list under that key, this
     * becomes null and onViewCreated shows the error view.
     */
    private var mListMBA: List<MasterMBAItem>? = ArrayList()
    private var mIdMBASelected: String = ""
    /**
     * Index into mListMBA of the item on screen; it starts from the id match and then moves one
     * step per arrow tap.
     */
    private var mPosMBASelected = 0

    private var mBannerView: UEBannerView? = null
    private var mBannerView2: UEBannerView? = null
    private var mTxtBanner: View? = null
    private var mTxtBanner2: View? = null

    /**
     * Becomes true after the first showContentView, so a visibility change reloads ads and
     * analytics only once content exists.
     */
    private var loaded: Boolean = false

    /**
     * Starts as true so that a host which never calls setUserVisibleHint still gets ads and a page
     * view.
     */
    private var mIsVisibleToUser = true

    private var mCheckoutListener: PurchaseListener? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null


    companion object {

        const val AD_UNIT_ID: String = "ficha_mba"
        const val AD_MODEL: String = "ficha_mba"

        /**
         * These live in the companion object, so every instance shares them and the most recent
         * onCreate overwrites them.
         */
        var menuItem: MenuItem? = null
            private set
        var menuUrl: String = ""
            private set

        const val ANALYTIC_ID_CONVERSION_DETAIL_MBA: String = "detalle_mba"

        /**
         * The category parameter is stored under the selected-id key, and onViewCreated matches it
         * against each item's id.
         */
        fun newInstance(
            masters: ArrayList<MasterMBAItem>?,
            category: String?,
            menuItem: MenuItem? = null
        ): MastersMBADetailFragment {
            val fragment = MastersMBADetailFragment()
            val arguments = Bundle()
            arguments.putParcelableArrayList("param_mbas", masters)
            arguments.putString("param_mba_id", category)
            arguments.putParcelable("arg_menu_item", menuItem)
            fragment.arguments = arguments
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the list and id only from a non-empty Bundle; otherwise the empty-list default and
        // the empty id stay in place.
        arguments?.takeIf { !it.isEmpty }?.apply {
            mListMBA = getParcelableArrayList("param_mbas")
            mIdMBASelected = getString("param_mba_id") ?: ""
        }

        // Read on its own so that menuUrl falls back to an empty string when no menu item was
        // passed.
        val menu = arguments?.getParcelable<MenuItem>("arg_menu_item")
        menuItem = menu
        menuUrl = menu?.urlWeb ?: ""

        super.onCreate(savedInstanceState)
    }

    override fun getLayoutToLoad(): Int = R.layout.fragment_masters_mba_detail

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        val rootView: View = inflater.inflate(getLayoutToLoad(), null)

        progressView = rootView.findViewById(R.id.mba_detail__view__progress)
        errorView = rootView.findViewById(R.id.mba_detail__view__error)
        lbPrevious = rootView.findViewById(R.id.pager__lb__previous)
        lbNext = rootView.findViewById(R.id.pager__lb__next)
        lbShowAllMaster = rootView.findViewById(R.id.pager__lb__back_all)
        lbTitle = rootView.findViewById(R.id.mba_detail__lb__name)
        imgMba = rootView.findViewById(R.id.mba_detail__img__photo)
        lbDescription = rootView.findViewById(R.id.mba_detail__lb__description)
        lbPhone = rootView.findViewById(R.id.mba_detail__lb__phone)
        lbWeb = rootView.findViewById(R.id.mba_detail__lb__more)
        lbWebValue = rootView.findViewById(R.id.mba_detail__lb__more_value)
        svContainer = rootView.findViewById(R.id.mba_detail__sv__container)
        paywallContainer = rootView.findViewById(R.id.paywall_container)
        paywallPremiumView = rootView.findViewById(R.id.premium_paywall_view)
        mBannerView = rootView.findViewById(R.id.bannerview)
        mTxtBanner = rootView.findViewById(R.id.txtbanner)
        mBannerView2 = rootView.findViewById(R.id.bannerview2)
        mTxtBanner2 = rootView.findViewById(R.id.txtbanner2)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lbShowAllMaster?.text = getString(R.string.mba)
        // Finishes the whole host activity to go back to the full list instead of popping a back
        // stack entry.
        lbShowAllMaster?.setOnClickListener {
            activity?.finish()
        }

        // Moves the index and redraws; configData hides each arrow at its end of the list, which
        // keeps taps within bounds.
        lbNext?.setOnClickListener {
            mPosMBASelected++
            configData()
        }
        lbPrevious?.setOnClickListener {
            mPosMBASelected--
            configData()
        }

        // A null or empty list shows the error view and returns before the premium check and
        // configData, so nothing else is drawn. For the id "b" in items a, b, c, the position
        // becomes 1.
        mListMBA?.takeIf { it.isNotEmpty() }?.apply {
            errorView?.visibility = View.GONE
            mPosMBASelected = indexOfFirst { it.id == mIdMBASelected }
        } ?: kotlin.run {
            errorView?.visibility = View.VISIBLE
            return
        }

        // A user counts as premium if the user check passes or the forced flag on
        // RatingsMastersMBAFragment is set.
        mIsPremium =
            Utils.checkIsPremiumUser(context) || RatingsMastersMBAFragment.mIsPremiumForzed

        configData()
    }

    override fun onResume() {
        super.onResume()
        val isPremium = (Utils.checkIsPremiumUser(context)
                || RatingsMastersMBAFragment.mIsPremiumForzed)
        // Redraws only when premium status actually changed since the last check and there is a
        // list, for example when returning to the screen after a purchase.
        if (isPremium != mIsPremium && !mListMBA.isNullOrEmpty()) {
            mIsPremium = isPremium
            configData()
        }
    }

    override fun onAttach(context: Context) {
        // The host activity is taken as the purchase listener, which is handed to PianoHelper for
        // the paywall cell.
        if (context is PurchaseListener) {
            mCheckoutListener = context
        }
        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }
        super.onAttach(context)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        mIsVisibleToUser = isVisibleToUser
        // Each time the page becomes visible after loading, it clears tracked so the page view is
        // sent again, and it reloads ads.
        if (isVisibleToUser && loaded) {
            tracked = false
            startAnalytics()
            loadAds()
        }
    }

    private fun configData() {
        // Clearing tracked lets startAnalytics send a fresh page view for the newly selected item.
        tracked = false

        // Dropping the helper makes setPaywallStatus build a new one whose analytics sections
        // match the current item.
        pianoHelper?.cleanup()
        pianoHelper = null

        // With 3 items, position 0 hides previous, position 2 (2 >= 3 - 1) hides next, and
        // position 1 shows both. When the list is null, next stays visible.
        lbPrevious?.visibility = if (mPosMBASelected == 0) View.INVISIBLE else View.VISIBLE
        lbNext?.visibility =
            if (mListMBA != null && mPosMBASelected >= ((mListMBA?.size ?: 0) - 1)) View.INVISIBLE else View.VISIBLE

        // The paywall must be set before the content, because showContentView reads mIsPremium to
        // choose how much of the description to show.
        setPaywallStatus()

        showContentView(mListMBA?.get(mPosMBASelected))
    }

    private fun setPaywallStatus() {
        // Non-premium users see the premium overlay with a paywall cell built inside
        // paywallContainer; premium users get the overlay hidden.
        if (mIsPremium == false) {
            paywallPremiumView?.visibility = View.VISIBLE

            context?.apply {
                // The helper is always null here after configData, so each item gets a helper
                // built from its own analytics sections.
                if (pianoHelper == null) {
                    val analiticaData = buildMBAAnaliticaData()
                    pianoHelper = PianoHelper(
                        this,
                        mCheckoutListener,
                        PaywallOrigen.MASTERS,
                        analiticaData.analiticaSections.toList(),
                        contentType = getContentType()
                    )
                }

                paywallContainer?.let {
                    // Clears the previous cell so repeated navigation does not stack paywall cells
                    // in the container.
                    it.removeAllViews()

                    pianoViewHolder = pianoHelper?.createPianoViewHolder(it)

                    pianoViewHolder?.let { holder ->
                        it.addView(holder.itemView)

                        // Loads the cell using the shared companion menu URL and a CMS item mapped
                        // from the shared menu item, with an empty list.
                        pianoHelper?.loadPianoCell(
                            holder,
                            menuUrl,
                            emptyList(),
                            cmsItem = Utils.mapMenuItemToCMSItem(menuItem)
                        )
                    }
                }
            }
        } else {
            paywallPremiumView?.visibility = View.GONE
        }
    }

    private fun showContentView(data: MasterMBAItem?) {
        // Jumps back to the top so each newly shown item starts scrolled up.
        svContainer?.fullScroll(ScrollView.FOCUS_UP)

        lbTitle?.text = data?.name ?: ""

        lbDescription?.let {
            // For the paragraphs A and B, a premium user gets "A</br>B" and any other user gets
            // only "A"; a missing description becomes an empty string.
            val description = if (mIsPremium == false) {
                data?.description?.get(0)
            } else {
                data?.description?.joinToString(separator = "</br>")
            } ?: ""

            it.text = Html.fromHtml(description)
        }

        imgMba?.let { imageView ->
            UEImageLoader.loadImage(context, data?.images?.medium, imageView, object : ImageListener {
                override fun onSuccess() {
                    imageView.visibility = View.VISIBLE
                }

                override fun onError() {
                    context?.let {
                        val errorDrawable: Drawable? = ContextCompat.getDrawable(it, R.drawable.load_drawable)
                        imageView.apply { setImageDrawable(errorDrawable) }
                    }

                }
            })
        }

        // Inserts the phone number into the tlf_master resource format and parses the result as
        // compact HTML.
        lbPhone?.text = HtmlCompat.fromHtml(
            String.format(
                Locale.getDefault(),
                context?.getString(R.string.tlf_master).toString(), data?.phone
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )


        // Builds the web label the same way from the web_master format; a separate view handles
        // taps to open the site.
        lbWeb?.text = Html.fromHtml(
            String.format(
                Locale.getDefault(),
                context?.getString(R.string.web_master).toString(), data?.web
            )
        )

        lbWebValue?.setOnClickListener {
            // A null or empty web address makes the tap do nothing.
            val webUrl = data?.web.takeIf { !it.isNullOrEmpty() } ?: run {
                return@setOnClickListener
            }
            Utils.openOnChromeCustomTab(context as Activity, webUrl)
        }

        // Once content is shown, later visibility changes may trigger ads and analytics; while
        // hidden, they wait for setUserVisibleHint.
        loaded = true
        if (mIsVisibleToUser) {
            loadAds()
            startAnalytics()
        }
    }

    /**
     * Created lazily from the fragment's root view and reused afterwards.
     */
    private fun getStickyManager(): StickyManager? {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view)
        }

        return mStickyManager
    }

    private fun loadAds() {
        // Gets the ad list for this unit and model, keyed by the menu's web URL or, when there is
        // none, a fixed default URL.
        val adsList = AdHelper.getInstance().getAdsListByModelGeoDFP(context,
            AD_UNIT_ID, AD_MODEL, menuItem?.urlWeb.getValueOrDefault("https://www.daily-paper.example"))

        val loadAmazon = UEDFPStructureContainer.getInstance().hasToShowAmazonAds()

        // Each ad is given to the sticky manager as a one-item list before loadSticky runs, and
        // only the ad with id "roba" also goes into the second banner slot.
        adsList.takeIf { it.isNotEmpty() }?.forEach { ad ->
            if (getStickyManager() != null) {
                mutableListOf<UEAdItem>().apply {
                    add(ad)
                }.also { list ->
                    getStickyManager()?.apply {
                        setFixedPosition(list)
                    }
                    getStickyManager()?.apply { loadSticky() }
                }
            }

            if (ad.id == "roba") {
                showAds(mBannerView2, mTxtBanner2, ad, loadAmazon)
            }
        }
    }

    /**
     * Shows the banner once it loads; the label appears unless the item hides it or the ad
     * measures 1x1. A failed load hides both the banner and the label.
     */
    private fun showAds(bannerView: UEBannerView?, textViewLabel: View?, ueAdItem: UEAdItem, loadAmazon: Boolean) {
        AdHelper.getInstance().showAds(bannerView, ueAdItem, loadAmazon, object : OnBannerViewListener {
            override fun onBannerViewAdLoaded() {
                bannerView?.visibility = View.VISIBLE
                if (textViewLabel != null && !ueAdItem.isHideLabel) {
                    textViewLabel.visibility = View.VISIBLE

                    if (bannerView?.getAdViewSize() != null
                        && bannerView.getAdViewSize().height == 1
                        && bannerView.getAdViewSize().width == 1) {
                        textViewLabel.visibility = View.GONE
                    }
                }
            }

            override fun onBannerViewAdFailedToLoad(errorCode: Int) {
                textViewLabel?.visibility = View.GONE
                bannerView?.visibility = View.GONE
            }
        })
    }

    fun startAnalytics() {
        // Sends at most one page view per item until tracked is cleared again by configData or by
        // the page becoming visible.
        if (!tracked) {
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_DETAIL_MBA

            val analiticaData = buildMBAAnaliticaData()

            activity?.apply {
                context?.apply {
                    // Records an impression for the section path, then a page view whose title and
                    // tags are built from the item slug, with the paywall flag set from mIsPremium
                    // == false.
                    UECoreManager.getInstance().analyticInterface?.trackGfkImpression(analiticaData.sect)

                    Analitica.sendAnalyticPageView(this,
                        analiticaData.analiticaSections,
                        null,
                        String.format(getString(R.string.analytics_title_detail_mba), analiticaData.nameMBA),
                        String.format(
                            getString(R.string.analytics_tags_detail_mba),
                            analiticaData.nameMBA,
                            analiticaData.nameMBA
                        ),
                        "imagenes",
                        getContentType(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        true,
                        mIsPremium == false,
                        false,
                        false,
                        "",
                        StatsTracker.getAdsStatus(this)
                    )

                    // Set only when both activity and context exist, so a detached fragment will
                    // try again on the next call.
                    tracked = true
                }
            }
        }
    }

    /**
     * For an idAnalitica of "x" and a slug of "global-mba", sect is "x/ficha-mba" and the tags
     * come from "x/ficha-mba/global-mba".
     */
    private fun buildMBAAnaliticaData(): MasterMBAAnaliticaData {
        val nameMBA = mapCategory()

        val sect = "${menuItem?.idAnalitica.orEmpty()}" + "/ficha-mba"
        val analiticaSections = Utils.getAnaliticaTags("$sect/$nameMBA")

        return MasterMBAAnaliticaData(nameMBA, sect, analiticaSections)
    }

    /**
     * Makes a slug from the current item's name: the name is cleaned by Utils.cleanText, spaces
     * become hyphens, and it is lowercased with the default locale, so "Global MBA" would become
     * "global-mba" if cleanText leaves it unchanged.
     */
    private fun mapCategory() : String {
        return Utils.cleanText(mListMBA?.get(mPosMBASelected)?.name ?: "")
            .replace(" ", "-")
            .lowercase(Locale.getDefault())
    }

    /**
     * The same content type is passed both to the paywall helper and to the page view.
     */
    private fun getContentType() : String {
        return "otros"
    }

    /**
     * Bundles the slug, section path and tag array so that the paywall and analytics code build
     * them the same way.
     */
    private data class MasterMBAAnaliticaData(
        val nameMBA: String,
        val sect: String,
        val analiticaSections: Array<String>
    )

}
