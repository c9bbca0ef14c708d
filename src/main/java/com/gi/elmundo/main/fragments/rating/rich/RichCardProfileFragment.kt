/*
 * Shows one profile card from a ranking of wealthy people. The card holds header data, heritage
 * value and variation, a history chart, labelled facts, other investments, a connections pager,
 * data paragraphs and a regional best-of list. The profile, its connections and the regional list
 * arrive through static companion fields set by newInstance, and the ranking list used for
 * previous/next navigation is read from RankingRichFragment. onCreateView binds the views, wires
 * the connections pager, applies the premium split (paywall and ads) and, in ranking mode, the
 * pagination bar; every onResume then calls populate, which fills all content sections from the
 * profile again. Premium state decides which sections, how many data paragraphs and which ads
 * appear.
 */
package com.gi.elmundo.main.fragments.rating.rich

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.viewpager.widget.ViewPager
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.RichCardProfileActivitySpecial
import com.gi.elmundo.main.datatypes.ricos.RichProfile
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.rating.rich.adapter.ConnectionsAdapter
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.getValueOrDefault
import com.gi.elmundo.main.utils.checkedJoinToString
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.ueanalitica.manager.UEStateTracker
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Paywall callbacks come from the host context when it implements PurchaseListener or
 * RegisterNewsInterface; otherwise they stay null and are passed to the paywall as null.
 */
class RichCardProfileFragment : BaseFragment() {

    // region VARS
    private var mRichListDetail: List<RichProfile>? = null
    /**
     * Built only when the current profile has connections; it pages over the shared
     * mRichConnections list, not over the profile's own connections field.
     */
    private var connectionsAdapter: ConnectionsAdapter? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null
    private var mStickyManager: IStickyManager? = null
    /**
     * Set in onAttach only when the host implements PurchaseListener, then handed to the paywall
     * view holder in checkPremium.
     */
    private var mCheckoutListener: PurchaseListener? = null
    /**
     * Nullable premium flag, false until checkPremium reads it; later code compares it with ==
     * true or == false, so checkPremium has to run before showPagination, loadAds and populate
     * read it.
     */
    private var mIsPremium: Boolean? = false
    /**
     * One-based position of this profile in the ranking list, set by showPagination; -1 until
     * then, and 0 when indexOf does not find the profile.
     */
    private var mPosRanking = -1
    // endregion

    // region VIEWS
    private var viewContentView: View? = null
    private var viewProgress: View? = null
    private var viewError: View? = null

    private var lbRattingPosition: TextView? = null
    private var imgClassification: ImageView? = null
    private var lbNameClassification: TextView? = null
    private var lbCargo: TextView? = null
    private var lbHeritageValue: TextView? = null
    private var containerHeritageVariation: LinearLayout? = null
    private var labelHeritageVariation: TextView? = null
    private var imgHeritageVariation: ImageView? = null
    private var lbHeritageVariationEuros: TextView? = null
    private var lbHeritageVariation: TextView? = null
    private var lbHeritageVariationNewRich: TextView? = null
    private var containerHeritageVariationValue: LinearLayout? = null
    private var lbHeritageVariationPercentage: TextView? = null
    private var lbHeritageVariationNote: TextView? = null
    private var lineChart: LineChart? = null
    private var millLegendChart: TextView? = null

    private var lbAge: TextView? = null
    private var viewDividerAge: View? = null
    private var lbBirthPlace: TextView? = null
    private var viewDividerBirthPlace: View? = null
    private var lbFamily: TextView? = null
    private var viewDividerFamily: View? = null
    private var lbCCAA: TextView? = null
    private var viewDividerCCAA: View? = null

    private var viewDividerHeritageBlockExchange: View? = null
    private var lbHeritageBlockExchange: TextView? = null
    private var viewDividerSectors: View? = null
    private var lbSectors: TextView? = null
    private var lbMainCompanies: TextView? = null
    private var viewDividerMainCompanies: View? = null
    private var lbOtherCompanies: TextView? = null
    private var viewDividerOtherCompanies: View? = null
    private var lbOutSpain: TextView? = null

    private var lbHeaderOtherInvestments: TextView? = null
    private var containerOtherInvestments: LinearLayout? = null
    private var viewLineOtherInvestments: View? = null

    /**
     * The pager and its arrows are bound only in the connections branch of initializeView, so they
     * stay null for a profile without connections and every use of them is null-safe.
     */
    private var viewPagerConnections: ViewPager? = null
    private var imgConnectionsPrev: ImageView? = null
    private var imgConnectionsPost: ImageView? = null
    private var viewDotContainer: LinearLayout? = null

    private var lbHeaderData: TextView? = null
    private var containerMoreInfo: LinearLayout? = null
    private var lbMoreInfoHeader: TextView? = null
    private var lbMoreInfoData: TextView? = null

    private var lbHeaderBestRichCompany: TextView? = null
    private var containerBestRichCompany: LinearLayout? = null

    private var viewPremiumZone: View? = null
    private var viewPremiumZone2: View? = null
    private var containerOtherInvestment: View? = null
    private var containerPagination: LinearLayout? = null
    private var lbNavActual: TextView? = null
    private var lbNavPrev: TextView? = null
    private var lbNavNext: TextView? = null

    private var containerPaywall: FrameLayout? = null
    private var viewPaywallPremium: View? = null

    private var viewBanner: UEBannerView? = null
    private var viewBanner2: UEBannerView? = null
    private var lbBanner: View? = null
    private var lbBanner2: View? = null

    private var containerFamily: LinearLayout? = null
    private var containerCCAA: LinearLayout? = null
    private var containerMainCompanies: LinearLayout? = null
    private var containerOtherCompanies: LinearLayout? = null
    private var containerOutSpain: LinearLayout? = null
    /**
     * Bound only when the profile has no connections, and hidden right away.
     */
    private var containerConnections: LinearLayout? = null
    private var lbPhrase: TextView? = null
    private var lbHeaderConnections: TextView? = null
    // endregion

    // region COMPANION OBJECT
    companion object {
        /**
         * Companion fields are static. Every instance reads the same values and each newInstance
         * call replaces them, so an older card that resumes after another call shows the newest
         * profile. The values live only in process memory, not in fragment arguments.
         */
        private var mRichProfile: RichProfile? = null
        private var mRichConnections: MutableList<RichProfile> = mutableListOf()
        private var mBestRichCommunity: List<String> = listOf()

        /**
         * Enables the pagination bar and its previous/next handling in initializeView.
         */
        private var mIsFromRanking = false
        private const val AD_UNIT_ID = "ficha_economia_los-mas-ricos"
        private const val AD_MODEL = "ficha_ricos"
        /**
         * Config key whose value becomes the note text under the heritage variation.
         */
        private const val KEY_TEXT_NOTE_DATE_RICH = "ricos_ficha_nota"
        /**
         * Stores the inputs in the static fields above instead of fragment arguments. It has to
         * run before the returned fragment builds its view, because initializeView and populate
         * read those fields.
         */
        fun newInstance(
            richProfile: RichProfile?,
            richConnections: MutableList<RichProfile>,
            bestRichCommunity: List<String>,
            isFromRanking: Boolean
        ): RichCardProfileFragment {
            val fragment = RichCardProfileFragment()
            mRichProfile = richProfile
            mRichConnections = richConnections
            mBestRichCommunity = bestRichCommunity
            mIsFromRanking = isFromRanking
            return fragment
        }
    }
    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is fully wired (pager, paywall, ads, pagination) before being returned; content
        // is filled later by populate in onResume.
        val v = inflater.inflate(getLayoutToLoad(), null)
        initializeView(v)
        return v
    }

    private fun initializeView(v: View) {
        viewContentView = v.findViewById(R.id.rich_detail__container)
        viewProgress = v.findViewById(R.id.rich_detail__include__progress)
        viewError = v.findViewById(R.id.rich_detail_include__error)


        lbRattingPosition = v.findViewById(R.id.rich_detail__lb__rating_position)
        imgClassification = v.findViewById(R.id.rich_detail__img__rating)
        lbNameClassification = v.findViewById(R.id.rich_detail__lb__name)
        lbCargo = v.findViewById(R.id.rich_detail__lb__cargo)
        lbHeritageValue = v.findViewById(R.id.rich_detail__lb__heritage_net)
        containerHeritageVariation = v.findViewById(R.id.rich_detail__container__variation)
        labelHeritageVariation = v.findViewById(R.id.rich_detail__label__variation)
        imgHeritageVariation = v.findViewById(R.id.rich_detail__img__rating_variation_icon)
        lbHeritageVariationEuros = v.findViewById(R.id.rich_detail__lb__euros)
        lbHeritageVariation = v.findViewById(R.id.rich_detail__lb__variation)
        lbHeritageVariationNewRich = v.findViewById(R.id.rich_detail__lb_new)
        containerHeritageVariationValue = v.findViewById(R.id.rich_detail__container__variation_value)
        lbHeritageVariationPercentage = v.findViewById(R.id.rich_detail__lb__variation_percentage)
        lbHeritageVariationNote = v.findViewById(R.id.rich_detail__lb__note_text)
        lineChart = v.findViewById(R.id.rich_detail__chart__evolution_graph)
        millLegendChart = v.findViewById(R.id.rich_detail__chart__mill_legend)

        lbAge = v.findViewById(R.id.rich_detail__lb__age)
        viewDividerAge = v.findViewById(R.id.rich_detail__view__divider__age)
        lbBirthPlace = v.findViewById(R.id.rich_detail__lb__birth_place)
        viewDividerBirthPlace = v.findViewById(R.id.rich_detail__view__divider_birth)
        lbFamily = v.findViewById(R.id.rich_detail__lb__family)
        viewDividerFamily = v.findViewById(R.id.rich_detail__view__divider_family)
        lbCCAA = v.findViewById(R.id.rich_detail__lb__ccaa)
        viewDividerCCAA = v.findViewById(R.id.rich_detail__view__divider_ccaa)

        viewDividerHeritageBlockExchange = v.findViewById(R.id.rich_detail__view__divider_block_exchange)
        lbHeritageBlockExchange = v.findViewById(R.id.rich_detail__heritage_block_exchange)
        viewDividerSectors = v.findViewById(R.id.rich_detail__view__divider_sector)
        lbSectors = v.findViewById(R.id.rich_detail__lb__sector)
        lbMainCompanies = v.findViewById(R.id.rich_detail__lb__main_companies)
        viewDividerMainCompanies = v.findViewById(R.id.rich_detail__view__divider_main_companies)
        lbOtherCompanies = v.findViewById(R.id.rich_detail__lb__other_companies)
        viewDividerOtherCompanies = v.findViewById(R.id.rich_detail__view__divider_other_companies)
        lbOutSpain = v.findViewById(R.id.rich_detail__lb__out_spain)

        lbHeaderOtherInvestments = v.findViewById(R.id.rich_detail__lb__other_investment_header)
        containerOtherInvestments = v.findViewById(R.id.rich_detail__container__other_investment_values)
        viewLineOtherInvestments = v.findViewById(R.id.rich_detail__view__divider_other_investment)

        viewDotContainer = v.findViewById(R.id.rich_detail_connections__dot__container)

        lbHeaderData = v.findViewById(R.id.rich_detail__lb__data_info_header)
        containerMoreInfo = v.findViewById(R.id.rich_detail__container__data_info)
        lbMoreInfoHeader = v.findViewById(R.id.rich_detail__lb__more_info_header)
        lbMoreInfoData = v.findViewById(R.id.rich_detail__lb__more_info)

        lbHeaderBestRichCompany = v.findViewById(R.id.rich_detail__lb__best_rich_title)
        containerBestRichCompany = v.findViewById(R.id.rich_detail__container__best_rich_list)

        viewPremiumZone = v.findViewById(R.id.rich_detail__container__premium_zone)
        viewPremiumZone2 = v.findViewById(R.id.rich_detail__container__premium_zone_2)
        containerOtherInvestment = v.findViewById(R.id.rich_detail__container__other_investment)

        containerPaywall = v.findViewById(R.id.paywall_container)
        viewPaywallPremium = v.findViewById(R.id.premium_paywall_view)

        viewBanner = v.findViewById(R.id.bannerview)
        viewBanner2 = v.findViewById(R.id.bannerview2)
        lbBanner = v.findViewById(R.id.txtbanner)
        lbBanner2 = v.findViewById(R.id.txtbanner2)

        containerPagination = v.findViewById(R.id.layout_nav_rich)
        lbNavActual = v.findViewById(R.id.nav_rich_actual)
        lbNavPrev = v.findViewById(R.id.nav_rich_prev)
        lbNavNext = v.findViewById(R.id.nav_rich_next)
        // The bar is visible only in ranking mode; showPagination fills it at the end of this
        // method.
        containerPagination?.visibility = if (mIsFromRanking) View.VISIBLE else View.GONE
        if (!mRichProfile?.connections.isNullOrEmpty()) {
            // ctx is cast to Activity because the adapter takes one, so this branch needs an
            // activity-backed context; with no context attached, nothing here is wired.
            context?.let { ctx ->
                connectionsAdapter = ConnectionsAdapter(ctx as Activity, mRichConnections)
                viewPagerConnections = v.findViewById(R.id.rich_detail__vp__connections)
                viewPagerConnections?.adapter = connectionsAdapter
                imgConnectionsPrev = v.findViewById(R.id.rich_detail__img__prev_connections)
                imgConnectionsPost = v.findViewById(R.id.rich_detail__img__post_connections)
                // One-element array used as a mutable holder shared by both arrow listeners and
                // the page listener, so an arrow always steps from the page last selected.
                val actualPosition = intArrayOf(
                    viewPagerConnections?.currentItem ?: 0
                )
                // updateArrows disables the arrows at the ends; ViewPager also clamps an
                // out-of-range item to its valid pages.
                imgConnectionsPrev?.setOnClickListener {
                    viewPagerConnections?.setCurrentItem(actualPosition[0] - 1, true)
                }
                imgConnectionsPost?.setOnClickListener {
                    viewPagerConnections?.setCurrentItem(actualPosition[0] + 1, true)
                }
                viewPagerConnections?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    // Keeps the shared position, arrows and dots in sync for swipes as well as
                    // arrow taps.
                    override fun onPageSelected(position: Int) {
                        actualPosition[0] = position
                        updateArrows(position)
                    }
                    override fun onPageScrollStateChanged(state: Int) {}
                })
                // First call draws the dots and sets the arrow state for the starting page before
                // any swipe.
                updateArrows(actualPosition[0])
            }
        } else {
            // With no connections, the connections section is bound only to be hidden.
            containerConnections = v.findViewById(R.id.rich_detail__container__connections)
            lbHeaderConnections = v.findViewById(R.id.rich_detail__lb__connection_header)
            containerConnections?.visibility = View.GONE
            lbHeaderConnections?.visibility = View.GONE
        }

        lbPhrase = v.findViewById(R.id.rich_detail__lb__phrase)

        // checkPremium runs before showPagination because the last reachable position there
        // depends on mIsPremium.
        checkPremium()
        if (mIsFromRanking) {
            showPagination()
        }
    }

    /**
     * Fills the previous/current/next bar from RankingRichFragment.mListRichFiltered. It finds
     * this profile with indexOf, so equality decides the match, and it works in one-based
     * positions.
     */
    private fun showPagination() {
        mRichListDetail = RankingRichFragment.mListRichFiltered
        // The host must be a RichCardProfileActivitySpecial, both here and in openOtherProfile.
        val richCardActivity = activity as RichCardProfileActivitySpecial
        // The title shows the configured current year unless the host reports an active filter, in
        // which case a filtered title is used.
        val isFiltering = richCardActivity.isFilterApply()
        lbNavActual?.setText(
            if (!isFiltering)
                getString(
                R.string.best_rich_of_spain,
                UEMaster.getMaster(context).getConfigExtraParam(
                    "ricos_current_year",
                    ""
                )
            ) else getString(R.string.best_rich_filtered))
        var lastElementPos  = 0
        val list = mRichListDetail
        // With a null list, lastElementPos stays 0, so mPosRanking becomes 1 and the card acts as
        // the first entry.
        if (list != null) {
            lastElementPos = list.indexOf(mRichProfile)
        }
        // Example: a profile at index 3 gives mPosRanking 4. The previous label then shows 3 and
        // the next label shows 5.
        mPosRanking = lastElementPos.plus(1)
        // The first entry has no previous one. INVISIBLE keeps the label's space in the bar, and
        // the click is replaced by a no-op.
        if (mPosRanking == 1) {
            lbNavPrev?.visibility = View.INVISIBLE
            lbNavPrev?.setOnClickListener {}
        } else {
            lbNavPrev?.text = getString(R.string.pos_item, lastElementPos)
            // prePos is one-based and openOtherProfile subtracts one, so from position 4 this
            // opens index 2.
            lbNavPrev?.setOnClickListener {
                val prePos = mPosRanking - 1
                if (prePos > 0) {
                    openOtherProfile(prePos)
                }
            }
        }
        // Non-premium users navigate only among the first five entries; premium users navigate the
        // whole list.
        val entryLinearRichSize = 5
        // lastPositionIndex is compared below with the one-based mPosRanking. Example: a
        // non-premium user gets 4, so next hides at mPosRanking 4; a premium user with 10 entries
        // gets 9.
        val lastPositionIndex = if(mIsPremium == true){
            ((mRichListDetail?.size) ?: 0) - 1
        }else{
            entryLinearRichSize - 1
        }
        if (mPosRanking == lastPositionIndex) {
            lbNavNext?.visibility = View.INVISIBLE
            lbNavNext?.setOnClickListener {}
        } else {
            lbNavNext?.text = getString(R.string.pos_item, mPosRanking.plus(1))
            // Opens only when postPos is below the list size. Example: with 10 entries, position 4
            // gives postPos 5 and opens index 4; with 5 entries the same tap does nothing.
            lbNavNext?.setOnClickListener {
                val postPos = mPosRanking + 1
                if (postPos < (mRichListDetail?.size ?: 0)) {
                    openOtherProfile(postPos)
                }
            }
        }
    }

    /**
     * Takes a one-based position and lets the host switch to the entry at pos - 1; a null list
     * passes null to the host.
     */
    private fun openOtherProfile(pos: Int) {
        val richNextProfile = mRichListDetail?.get(pos - 1)
        val activity = activity as RichCardProfileActivitySpecial
        activity.openOtherProfile(richNextProfile)
    }

    /**
     * Redraws the dots, then enables or dims the arrows by comparing the position with the
     * profile's connection count n; disabled arrows get half alpha. Example with n = 3: page 0
     * dims prev and enables next, page 1 enables both, page 2 dims next and enables prev.
     */
    fun updateArrows(currPos: Int) {
        setupPagerIndicatorDots(currPos)
        if (currPos <= 0) {
            imgConnectionsPrev?.isEnabled = false
            imgConnectionsPrev?.alpha = 0.5f
            if (currPos < (mRichProfile?.connections?.size ?: 0) - 1) {
                imgConnectionsPost?.isEnabled = true
                imgConnectionsPost?.alpha = 1f
            }
        }
        if (currPos >= (mRichProfile?.connections?.size ?: 0) - 1) {
            imgConnectionsPost?.isEnabled = false
            imgConnectionsPost?.alpha = 0.5f
            if (currPos >= 0) {
                imgConnectionsPrev?.isEnabled = true
                imgConnectionsPrev?.alpha = 1f
            }
        }
        if (currPos > 0 && currPos < (mRichProfile?.connections?.size ?: 0) - 1) {
            imgConnectionsPost?.isEnabled = true
            imgConnectionsPost?.alpha = 1f
            imgConnectionsPrev?.isEnabled = true
            imgConnectionsPrev?.alpha = 1f
        }
    }

    /**
     * Rebuilds the dot row from scratch on each call, one ImageView per connection, with the
     * selected index drawn with ic_dot_selected. The end margin of 20 is in pixels.
     */
    private fun setupPagerIndicatorDots(position: Int) {
        viewDotContainer?.removeAllViews()
        mRichProfile?.connections?.forEachIndexed { index, _ ->
            val dot = ImageView(context)
            val dotDrawable = if (position == index) {
                R.drawable.ic_dot_selected
            } else {
                R.drawable.ic_dot_unselected
            }
            dot.setImageResource(dotDrawable)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMarginEnd(20)
            dot.layoutParams = params
            viewDotContainer?.addView(dot)
        }
    }

    /**
     * populate runs on every resume, so each section must clear or overwrite what an earlier pass
     * left.
     */
    override fun onResume() {
        super.onResume()
        populate()
    }

    /**
     * Both listeners are captured before super.onAttach; a host that implements neither interface
     * leaves both null.
     */
    override fun onAttach(context: Context) {
        if (context is PurchaseListener) {
            mCheckoutListener = context
        }
        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }
        super.onAttach(context)
    }

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_ricos_ficha_perfil
    }

    /**
     * Creates the sticky manager once from the fragment's root view and returns the cached
     * instance on later calls.
     */
    private fun getStickyManager(): IStickyManager? {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view)
        }
        return mStickyManager
    }

    /**
     * Asks AdHelper for the ad list of this unit and model, passing the menu's web URL or a
     * default value. A "banner" item becomes the sticky ad. A "roba" item is sized and shown in
     * the second banner slot only for premium users.
     */
    private fun loadAds() {
        val listAds = AdHelper.getInstance().getAdsListByModelGeoDFP(
            context,
            AD_UNIT_ID,
            AD_MODEL,
            RankingRichFragment.mMenuItem?.urlWeb.getValueOrDefault("https://www.daily-news.example")
        )
        val showAmazonAds = UEDFPStructureContainer.getInstance().hasToShowAmazonAds()
        // A null or empty list shows no ads.
        if (listAds?.size ?: 0 > 0) {
            listAds?.forEach { it ->
                if (it.id == "banner" && getStickyManager() != null) {
                    // The sticky manager takes a list, so the single banner item is wrapped in a
                    // new list before loadSticky.
                    ArrayList<UEAdItem>().apply {
                        add(it)
                        getStickyManager()?.setFixedPosition(this)
                    }
                    getStickyManager()?.loadSticky()
                }
                if (it.id == "roba" && mIsPremium == true) {
                    AdHelper.getInstance().setMaxSize(it, viewBanner2, lbBanner2)
                    showAds(viewBanner2, it, showAmazonAds)
                }
            }
        }
    }


    /**
     * Load results are ignored, since both callbacks are empty.
     */
    private fun showAds(banner: UEBannerView?, adItem: UEAdItem, loadAmazon: Boolean) {
        AdHelper.getInstance().showAds(banner, adItem, loadAmazon, object : OnBannerViewListener {
            override fun onBannerViewAdLoaded() {}
            override fun onBannerViewAdFailedToLoad(errorCode: Int) {}
        })
    }

    /**
     * Reads the premium flag and shows or hides the premium-only sections. Non-premium users get a
     * paywall view holder built into containerPaywall; old children are removed first so repeated
     * calls do not stack paywalls. Ads load last because loadAds reads mIsPremium.
     */
    private fun checkPremium() {
        mIsPremium = Utils.checkIsPremiumUser(context)
        if (mIsPremium == true) {
            viewPremiumZone?.visibility = View.VISIBLE
            viewPremiumZone2?.visibility = View.VISIBLE
            containerOtherInvestment?.visibility = View.VISIBLE
            containerFamily?.visibility= View.VISIBLE
            viewDividerFamily?.visibility= View.VISIBLE
            containerCCAA?.visibility= View.VISIBLE
            viewDividerCCAA?.visibility= View.VISIBLE
            containerMainCompanies?.visibility= View.VISIBLE
            viewDividerMainCompanies?.visibility= View.VISIBLE
            containerOtherCompanies?.visibility= View.VISIBLE
            viewDividerOtherCompanies?.visibility= View.VISIBLE
            containerOutSpain?.visibility= View.VISIBLE
            viewPaywallPremium?.visibility = View.GONE
        } else {
            viewPremiumZone?.visibility = View.GONE
            viewPremiumZone2?.visibility = View.GONE
            containerOtherInvestment?.visibility = View.GONE
            containerFamily?.visibility= View.GONE
            viewDividerFamily?.visibility= View.GONE
            containerCCAA?.visibility= View.GONE
            viewDividerCCAA?.visibility= View.GONE
            containerMainCompanies?.visibility= View.GONE
            viewDividerMainCompanies?.visibility= View.GONE
            containerOtherCompanies?.visibility= View.GONE
            viewDividerOtherCompanies?.visibility= View.GONE
            containerOutSpain?.visibility= View.GONE
            viewPaywallPremium?.visibility = View.VISIBLE
            containerPaywall?.let {
                it.removeAllViews()
                val viewHolder = PremiumPaywallViewHolder.onCreateViewHolder(
                    it, mCheckoutListener, null, mRegisterNewsInterface, PaywallOrigen.RICH.value
                )
                viewHolder.onBindViewHolder()
                it.addView(viewHolder.itemView)
            }
        }
        loadAds()
    }

    /**
     * Fills every section from mRichProfile; with no profile set, the host activity is finished
     * instead. showDataInfo runs before showDifferenceHeritage because both change the variation
     * views, and the later call's visibility changes win.
     */
    fun populate() {
        mRichProfile?.let {
            analyticStart()
            showDataInfo()
            showOthersInvestments()
            showChart()
            showDataContent()
            showDifferenceHeritage()
            showBestRichCommunity()
        } ?: run {
            activity?.let {
                it.finish()
            }
        }
    }

    /**
     * Sets the image, name, position, role, heritage value and variation, then each labelled fact.
     * Facts are formatted from string resources and rendered as legacy HTML; a null or empty fact
     * hides its label and, in most cases, its divider.
     */
    private fun showDataInfo() {
        if(!mRichProfile?.imgMedium.isNullOrEmpty()) {
            UEImageLoader.loadImage(context, mRichProfile?.imgMedium, imgClassification, object : ImageListener {
                override fun onSuccess() {
                    imgClassification?.visibility = View.VISIBLE
                }

                override fun onError() {
                    showUnknownImg()
                }
            })
        } else {
            showUnknownImg()
        }
        lbNameClassification?.text = mRichProfile?.name ?: ""
        // A null position is shown as the text "null", because toString on a null receiver returns
        // that.
        lbRattingPosition?.text = mRichProfile?.position.toString()
        lbCargo?.text = mRichProfile?.companyCharge ?: ""
        lbHeritageVariationNote?.text =
            UEMaster.getMaster(context).getConfigExtraParam(KEY_TEXT_NOTE_DATE_RICH, "")

        // Formatted with the default locale's number grouping; a null heritage shows 0.
        lbHeritageValue?.text =
            NumberFormat.getInstance().format(mRichProfile?.heritageCurrent?.toDouble() ?: 0.0).toString()
        // Three cases: a variation shows the value row; no variation but a "new" text shows that
        // text; neither hides the whole variation block.
        if (!mRichProfile?.variation.isNullOrEmpty()) {
            containerHeritageVariationValue?.visibility = View.VISIBLE
            lbHeritageVariationNewRich?.visibility = View.GONE
            lbHeritageVariation?.text =
                NumberFormat.getInstance().format(mRichProfile?.variation?.toFloat() ?: 0f).toString()
            if (mRichProfile?.percentageVariation != null) {
                val percentage =
                    if (mRichProfile?.percentageVariation?.startsWith("-") == false) "+${mRichProfile?.percentageVariation}"
                    else mRichProfile?.percentageVariation
                lbHeritageVariationPercentage?.text =
                    String.format(
                        resources.getString(R.string.format_percent_variation),
                        percentage
                    )
            }
        } else {
            if (!mRichProfile?.new.isNullOrEmpty()) {
                lbHeritageVariationNewRich?.text = mRichProfile?.new
                labelHeritageVariation?.visibility = View.VISIBLE
                containerHeritageVariationValue?.visibility = View.GONE
            } else {
                containerHeritageVariation?.visibility = View.GONE
            }
        }
        if (!mRichProfile?.age.isNullOrEmpty()) {
            // The format resource is chosen by whether the age text already contains "año".
            lbAge?.text = HtmlCompat.fromHtml(
                String.format(
                    if (mRichProfile?.age?.contains("año") == true) getString(R.string.edad_ricos)
                    else getString(R.string.edad_ricos_), mRichProfile?.age
                ), FROM_HTML_MODE_LEGACY
            )
        } else {
            lbAge?.visibility = View.GONE
            viewDividerAge?.visibility = View.GONE
        }
        if (!mRichProfile?.birthPlace.isNullOrEmpty()) {
            lbBirthPlace?.text = HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.lugar_de_nacimiento_ricos), mRichProfile?.birthPlace
                ),
                FROM_HTML_MODE_LEGACY
            )
        } else {
            lbBirthPlace?.visibility = View.GONE
            viewDividerBirthPlace?.visibility = View.GONE
        }

        if (!mRichProfile?.ccaa.isNullOrEmpty()) {
            lbCCAA?.text = HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.comunidad_autonoma_ricos), mRichProfile?.ccaa
                ),
                FROM_HTML_MODE_LEGACY
            )
        } else {
            containerCCAA?.visibility = View.GONE
            viewDividerCCAA?.visibility = View.GONE
        }

        // The sectors list is joined into one string by checkedJoinToString before formatting.
        if (!mRichProfile?.sectors.isNullOrEmpty()) {
            lbSectors?.text = HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.sectores_ricos), mRichProfile?.sectors.checkedJoinToString()
                ),
                FROM_HTML_MODE_LEGACY
            )
        } else {
            lbSectors?.visibility = View.GONE
            viewDividerSectors?.visibility = View.GONE
        }
        if (!mRichProfile?.companies.isNullOrEmpty()) {
            lbMainCompanies?.text = HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.main_companies_rich), mRichProfile?.companies
                ),
                FROM_HTML_MODE_LEGACY
            )
        } else {
            lbMainCompanies?.visibility = View.GONE
            viewDividerMainCompanies?.visibility = View.GONE
        }
        if (!mRichProfile?.othersCompanies.isNullOrEmpty()) {
            lbOtherCompanies?.text = HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.empresas_other_ricos), mRichProfile?.othersCompanies
                ),
                FROM_HTML_MODE_LEGACY
            )
        } else {
            lbOtherCompanies?.visibility = View.GONE
            viewDividerOtherCompanies?.visibility = View.GONE
        }
        if (!mRichProfile?.outSpain.isNullOrEmpty()) {
            lbOutSpain?.text = HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.rich_spain_out), mRichProfile?.outSpain
                ),
                FROM_HTML_MODE_LEGACY
            )
        } else {
            lbOutSpain?.visibility = View.GONE
            viewDividerOtherCompanies?.visibility = View.GONE
        }
        if (!mRichProfile?.family.isNullOrEmpty()) {
            lbFamily?.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.family_rich), mRichProfile?.family),
                FROM_HTML_MODE_LEGACY
            )
        } else {
            lbFamily?.visibility = View.GONE
            viewDividerFamily?.visibility = View.GONE
        }
        // The percent sign is appended after formatting, outside the resource string.
        if (!mRichProfile?.heritageStockExchange.isNullOrEmpty()) {
            lbHeritageBlockExchange?.text =
                HtmlCompat.fromHtml(
                    "${String.format(
                        getString(R.string.patrimonio_en_bolsa),
                        mRichProfile?.heritageStockExchange
                    )}%",
                    FROM_HTML_MODE_LEGACY
                )
        } else {
            lbHeritageBlockExchange?.visibility = View.GONE
            viewDividerHeritageBlockExchange?.visibility = View.GONE
        }
        // Without more-info text, both its header and its body are hidden.
        if (!mRichProfile?.moreInfo.isNullOrEmpty()) {
            lbMoreInfoData?.text = mRichProfile?.moreInfo
        } else {
            lbMoreInfoHeader?.visibility = View.GONE
            lbMoreInfoData?.visibility = View.GONE
        }
        if (!mRichProfile?.phrase.isNullOrEmpty()) {
            lbPhrase?.text = mRichProfile?.phrase
        } else {
            lbPhrase?.visibility = View.GONE
        }
    }

    /**
     * Fallback image for a missing image URL or a failed load; it is set only while a context is
     * attached.
     */
    private fun showUnknownImg() {
        context?.let {
            imgClassification?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.desconocido_ricos))
        }
    }

    /**
     * Shows the other-investments block only when at least one entry in the map is true; otherwise
     * the header and divider are hidden and no rows are built.
     */
    private fun showOthersInvestments() {
        val listImportantInvestments = mRichProfile?.otherInvestments?.values?.filter { it == true }
        if (mRichProfile?.otherInvestments.isNullOrEmpty() || listImportantInvestments.isNullOrEmpty()){
            lbHeaderOtherInvestments?.visibility = View.GONE
            viewLineOtherInvestments?.visibility = View.GONE
            return
        }else{
            lbHeaderOtherInvestments?.visibility = View.VISIBLE
            viewLineOtherInvestments?.visibility = View.VISIBLE
            loadViewsOtherInvestments()
        }
    }

    /**
     * Lays out the true-valued investments in rows of at most two. Example with a=true, b=false,
     * c=true, d=true: a and c fill row one; d flushes row one and starts row two; at the last
     * index row two is added.
     */
    private fun loadViewsOtherInvestments() {
        containerOtherInvestments?.removeAllViews()
        var lyInvestmentRow = LinearLayout(context)
        lyInvestmentRow.orientation = LinearLayout.HORIZONTAL
        lyInvestmentRow.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Number of items in the current row; reset when a full row is flushed and a new one
        // started.
        var count = 0
        mRichProfile?.otherInvestments?.entries?.forEachIndexed { index, entry ->
            val investmentView = View.inflate(context, R.layout.otra_inversion_element, null)
            val imgInvestment: View? = investmentView?.findViewById(R.id.ic_inversion)
            val txtInvestment: View? = investmentView?.findViewById(R.id.inversion_txt)
            // Icon chosen by key; any key not listed gets ic_renewables. The label is the key with
            // its first character title-cased.
            val iconInvestment = when (entry.key) {
                "inmuebles" -> R.drawable.ic_property
                "fincas" -> R.drawable.ic_fincas
                "arte" -> R.drawable.ic_art
                "hoteles" -> R.drawable.ic_hotels
                "bodegas" -> R.drawable.ic_wineries
                "sicav" -> R.drawable.ic_sicav
                else -> R.drawable.ic_renewables
            }
            (imgInvestment as ImageView?)?.setImageResource(iconInvestment)
            (txtInvestment as TextView?)?.text =
                entry.key.replaceFirstChar { it.titlecase() }
            // Zero width with weight 1 splits a row evenly between its items, and a lone item
            // fills the row.
            investmentView.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            // False entries are inflated but never added.
            if (entry.value) {
                if(count < 2){
                    lyInvestmentRow.addView(investmentView)
                }else{
                    containerOtherInvestments?.addView(lyInvestmentRow)
                    lyInvestmentRow = LinearLayout(context)
                    lyInvestmentRow.orientation = LinearLayout.HORIZONTAL
                    lyInvestmentRow.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lyInvestmentRow.addView(investmentView)
                    count = 0
                }
                count++
            }
            // The last row is added on the final entry whatever that entry's value, as long as the
            // row holds at least one item.
            if(count > 0 && index == (mRichProfile?.otherInvestments?.size ?: 0) - 1){
                containerOtherInvestments?.addView(lyInvestmentRow)
            }
        }
    }

    /**
     * Clears old paragraphs, then adds one per data string.
     */
    private fun showDataContent() {
        containerMoreInfo?.removeAllViews()
        mRichProfile?.data?.takeIf { it.isNotEmpty() }?.let { data ->
            val dataToShow = if (mIsPremium == true) {
                // Premium users get every paragraph; others get only the first.
                mRichProfile?.data?.toMutableList()
            } else {
                // takeIf above guarantees at least one item, so subList(0, 1) is in range. Null or
                // empty data hides the header instead.
                mRichProfile?.data?.toMutableList()?.subList(0, 1) ?: emptyList()
            }
            dataToShow?.forEach {
                addDataParagraph(it)
            }
        } ?: run {
            lbHeaderData?.visibility = View.GONE
        }
    }

    /**
     * An empty list for a non-premium user hides the block. A non-empty list sets the title with
     * the profile's region and adds each entry as a best-rich paragraph. An empty list for a
     * premium user leaves the block as laid out.
     */
    private fun showBestRichCommunity() {
        containerBestRichCompany?.removeAllViews()
        if (mBestRichCommunity?.isEmpty() == true && mIsPremium == false){
            lbHeaderBestRichCompany?.visibility = View.GONE
            containerBestRichCompany?.visibility = View.GONE
        }else if(mBestRichCommunity?.isNotEmpty() == true){
            lbHeaderBestRichCompany?.text =  getString(R.string.best_rich_of, mRichProfile?.ccaa ?: "")
            mBestRichCommunity?.forEach {
                addDataParagraph(it, true)
            }
        }
    }

    /**
     * Inflates one paragraph row, styles its text size and divider colour by kind, and appends it
     * to the best-rich container or the more-info container.
     */
    private fun addDataParagraph(it: String, isBestRich: Boolean = false) {
        val dataRich = layoutInflater.inflate(R.layout.dato_rico_element, null)
        val lbData = dataRich.findViewById<TextView>(R.id.rich_data__lb__text)
        val dividerView = dataRich.findViewById<View>(R.id.rich_data__view__divider)
        lbData?.text = it
        // setTextSize(float) takes sp, and getDimension returns pixels, so the value goes through
        // Utils.dimenToSp first.
        lbData?.setTextSize(Utils.dimenToSp(context, resources.getDimension(if(isBestRich) R.dimen.text_size_rich_best else R.dimen.text_size_rich_data)))
        val colorDivider = if(isBestRich) R.color.divider_grados else R.color.divider_rich
        dividerView?.setBackgroundResource(colorDivider)
        if (!isBestRich)containerMoreInfo?.addView(dataRich) else containerBestRichCompany?.addView(dataRich)
    }

    /**
     * Chooses the variation arrow, and runs only while attached. With a "new" text, the icon and
     * euros label are hidden; with neither a variation nor a "new" text, the block is hidden.
     */
    private fun showDifferenceHeritage() {
        context?.let {
            // Dots are removed before toInt, so "1.250" becomes 1250 and shows the up icon; 0 or a
            // negative value shows the down icon.
            val percentage = mRichProfile?.variation?.replace(".", "")

            if (percentage.isNullOrEmpty() && mRichProfile?.new.isNullOrEmpty()) {
                containerHeritageVariation?.visibility = View.GONE
            } else if (percentage.isNullOrEmpty() && !mRichProfile?.new.isNullOrEmpty()) {
                imgHeritageVariation?.visibility = View.GONE
                lbHeritageVariationEuros?.visibility = View.GONE
            } else {
                if (mRichProfile?.new.isNullOrEmpty()) {
                    imgHeritageVariation?.setImageResource(if (percentage!!.toInt() > 0) R.drawable.ic_rich_up else R.drawable.ic_rich_down)
                } else {
                    imgHeritageVariation?.visibility = View.GONE
                    lbHeritageVariationEuros?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Plots historicalHeritage as one line, using keys as x labels and values as points indexed 0,
     * 1, 2 in the map's iteration order. Fewer than two points leave the chart without data and
     * hide millLegendChart; the styling below is applied either way.
     */
    private fun showChart() {
        val dataSets: MutableList<ILineDataSet> = ArrayList()

        val listXLabels = mRichProfile?.historicalHeritage?.keys?.let { keys ->
            keys.map { it.toString() }
        } ?: listOf()
        val yValues = mRichProfile?.historicalHeritage?.values?.let {
            it.mapIndexed { index, value ->
                Entry(value.toFloat(), index)
            }
        }

        val listData = yValues?.toMutableList() ?: mutableListOf()
        if (listData.isNotEmpty() && listData.size > 1) {
            val lineDataSet = LineDataSet(listData, null)
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawFilled(false)
            context?.let {
                lineDataSet.color = ContextCompat.getColor(it, R.color.ricos_grafica_line)
                lineDataSet.setCircleColor(ContextCompat.getColor(it, R.color.color_primary_rich))
                lineDataSet.setCircleColorHole(ContextCompat.getColor(it, R.color.color_primary_rich))
            }
            lineDataSet.lineWidth = 2f
            lineDataSet.circleRadius = 4f
            dataSets.add(lineDataSet)
            // This LineData constructor takes the x labels plus the data sets, and each Entry
            // points to its label by index.
            val data = LineData(listXLabels, dataSets) //x-axis labels, yaxis values
            lineChart?.data = data
        }else{
            this.millLegendChart?.visibility = View.GONE
        }
        lineChart?.xAxis?.labelRotationAngle = 0f
        lineChart?.axisRight?.isEnabled = false
        lineChart?.axisLeft?.isInverted = false
        lineChart?.setDescription("")
        lineChart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        context?.let { mContext ->
            lineChart?.xAxis?.textColor = ContextCompat.getColor(mContext, R.color.txt_general)
            lineChart?.axisLeft?.textColor = ContextCompat.getColor(mContext, R.color.txt_general)
        }
        lineChart?.legend?.isEnabled = false
        lineChart?.setPinchZoom(false)
        // Touch, drag and pinch zoom are off, so the chart is static; invalidate redraws it with
        // the new data or the no-data text.
        lineChart?.setTouchEnabled(false)
        lineChart?.setDragEnabled(false)
        lineChart?.setNoDataText(resources.getString(R.string.no_data_available))
        lineChart?.invalidate()
    }

    /**
     * Sends a tracking event for this profile, with a tag path built from the name lowercased and
     * with spaces turned into hyphens. It runs on each populate, so every resume tracks again;
     * nothing is sent while detached or when the tracker is null.
     */
    private fun analyticStart() {
        activity?.let { activity ->
            val analiticaTags = Utils.getAnaliticaTags(
                "especiales/los-mas-ricos/${mRichProfile?.name?.replace(" ", "-")?.lowercase(Locale.ROOT)}"
            )
            context?.let { context ->
                val firebaseTracker = UETrackingManager.getInstance()?.firebaseTracker as UEStateTracker?
                if (firebaseTracker != null) {
                    val be_content_name_list = mRichProfile?.name
                    // Section and subsection values are fixed except for the profile name embedded
                    // in the sections string.
                    val be_site_sections_list = "politica|economia|ricos|${mRichProfile?.name}"
                    val be_site_subsections_list = "imagenes"
                    val be_destination_sections_list = "otros"
                    val be_destination_subsections_list = null
                    val be_content_category_list = null
                    val be_content_origin = null
                    val be_content_id = null
                    val be_content_authors_list = "Ana Ruiz | Luis Soto | Marta Vidal"
                    val be_content_tags_list = null
                    val be_dossier_tags_list = null
                    val idsGPT = null
                    val be_site_classifier = false
                    val be_multifurcation = true

                    // The returned parameter map is force-unwrapped, then given a conversion title
                    // made of "ricos_" plus the profile name before sending.
                    val trackParams = firebaseTracker.createTrackParamsWithPayWallAndSignWall(
                        context, Utils.getAppVersionName(context), analiticaTags,
                        null, be_content_name_list,
                        be_site_sections_list, be_site_subsections_list, be_destination_sections_list,
                        be_destination_subsections_list, be_content_category_list, be_content_origin,
                        be_content_id, be_content_authors_list,
                        be_content_tags_list, be_dossier_tags_list, idsGPT,
                        be_site_classifier, be_multifurcation, true, false
                    )!!

                    trackParams["be_product_title_conversion"] = "ricos_${mRichProfile?.name}"
                    firebaseTracker.trackData(context, trackParams)
                }
            }
        }
    }
}
