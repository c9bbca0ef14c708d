/*
 * Builds and fills the detail screen for one profile from a ranked wealth list, taking that
 * profile and its context from shared companion-object state that other screens set before this
 * fragment is created. onCreateView inflates the layout, caches the views, and wires the
 * connections pager. It also applies the premium and paywall split, loads ads, and sets up
 * previous/next navigation across the list. onResume then binds every field of currentRich: it
 * hides each empty field together with its divider, builds the investments grid and the heritage
 * chart, and adds data rows through addDataRow. showRichAt and updateNavigation respond to taps
 * and pager moves, and both read the same shared currentRich and richList.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.RichCardProfileActivity
import com.gi.elmundo.main.utils.Utils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import java.text.NumberFormat
import java.util.ArrayList

/**
 * This fragment represents a single Rich detail screen.
 */
class RichDetailFragment : BaseVisibilityFragment() {

    var detailContainer: View? = null
    var progressView: View? = null
    var errorView: View? = null
    var ratingPositionText: TextView? = null
    @JvmField var ratingImage: ImageView? = null
    var nameText: TextView? = null
    var jobText: TextView? = null
    var heritageNetText: TextView? = null
    var evolutionChart: LineChart? = null
    var millLegendText: TextView? = null
    var variationContainer: LinearLayout? = null
    var variationValueContainer: LinearLayout? = null
    var variationLabel: TextView? = null
    var variationIcon: ImageView? = null
    var variationText: TextView? = null
    var newText: TextView? = null
    var eurosText: TextView? = null
    var variationPercentText: TextView? = null
    var noteText: TextView? = null
    var ageText: TextView? = null
    var ageDivider: View? = null
    var birthPlaceText: TextView? = null
    var birthDivider: View? = null
    var familyText: TextView? = null
    var familyDivider: View? = null
    var ccaaText: TextView? = null //Comunidad autónoma
    var ccaaDivider: View? = null
    var blockExchangeText: TextView? = null //Patrimonio en bolsa
    var sectorDivider: View? = null
    var sectorText: TextView? = null
    var mainCompaniesText: TextView? = null
    var mainCompaniesDivider: View? = null
    var otherCompaniesText: TextView? = null
    var otherCompaniesDivider: View? = null
    var outSpainText: TextView? = null
    var blockExchangeDivider: View? = null
    var otherInvestmentHeader: TextView? = null
    var otherInvestmentContainer: LinearLayout? = null
    var otherInvestmentDivider: View? = null
    var phraseText: TextView? = null
    @JvmField var connectionsPager: ViewPager? = null
    var prevConnectionsButton: ImageView? = null
    var postConnectionsButton: ImageView? = null
    var connectionsContainer: LinearLayout? = null
    var connectionsHeader: TextView? = null
    var connectionsDotContainer: LinearLayout? = null
    var dataInfoContainer: LinearLayout? = null
    var dataInfoHeader: TextView? = null
    var bestRichTitle: TextView? = null
    var bestRichContainer: LinearLayout? = null
    var moreInfoHeader: TextView? = null
    var moreInfoText: TextView? = null
    var premiumZone: View? = null
    var premiumZone2: View? = null
    var otherInvestmentView: View? = null
    var premiumPaywallView: View? = null
    var paywallContainer: FrameLayout? = null
    /**
     * Set in onAttach only when the host context implements ItemSource; it is passed to the
     * paywall view holder and may stay null.
     */
    var richListener: ItemSource? = null
    /**
     * Set in onAttach only when the host implements AdsListener; it is handed to the paywall view
     * holder for non-premium users.
     */
    var premiumListener: AdsListener? = null
    var bannerView2: UEBannerView? = null
    var bannerText: View? = null
    var bannerText2: View? = null
    var bannerAdManager: StickyBannerController? = null
    var connectionsAdapter: ConnectionsPagerAdapter? = null
    var navLayout: LinearLayout? = null
    var navNextText: TextView? = null
    var navPrevText: TextView? = null
    var navActualText: TextView? = null
    /**
     * Filled from RichestListFragment.richItems only when navVisible is true; showRichAt indexes
     * it with 1-based positions.
     */
    var richList: List<RichProfile?>? = null
    /**
     * Computed once in onCreateView via Utils.checkIsPremiumUser; onResume reads it to choose full
     * or trimmed content.
     */
    var isPremium: Boolean? = false
    /**
     * The 1-based rank of currentRich within richList, or -1 until the navigation bar is set up.
     * An absent profile gives indexOf -1 + 1 = 0.
     */
    @JvmField var currentPosition = -1

    /**
     * Shared state that this class only reads and never assigns. Other screens must set these
     * values before the fragment view is created, or the defaults apply (no profile, no nav bar,
     * empty lists).
     */
    companion object {
        var currentRich: RichProfile? = null
        var navVisible = false
        var connectionList = ArrayList<RichProfile>()
        var bestRichNames: MutableList<String>? = ArrayList()
    }

    /**
     * Returns the corresponding view layout
     *
     * @return int  The xml layout resource id
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_ricos_ficha_perfil
    }

    /**
     * Captures the optional host callbacks before super.onAttach so that they are ready when
     * onCreateView builds the paywall.
     */
    override fun onAttach(context: Context) {
        if (context is ItemSource) {
            richListener = context
        }
        if (context is AdsListener) {
            premiumListener = context
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the root's layout params come from the fragment
        // container rather than from the XML root.
        val rootView = inflater.inflate(getLayoutResId(), null)

        this.detailContainer = rootView.findViewById(R.id.rich_detail__container)
        this.progressView = rootView.findViewById(R.id.rich_detail__include__progress)
        this.errorView = rootView.findViewById(R.id.rich_detail_include__error)
        this.ratingPositionText = rootView.findViewById(R.id.rich_detail__lb__rating_position)
        this.ratingImage = rootView.findViewById(R.id.rich_detail__img__rating)
        this.nameText = rootView.findViewById(R.id.rich_detail__lb__name)
        this.jobText = rootView.findViewById(R.id.rich_detail__lb__cargo)
        this.heritageNetText = rootView.findViewById(R.id.rich_detail__lb__heritage_net)
        this.variationContainer = rootView.findViewById(R.id.rich_detail__container__variation)
        this.variationLabel = rootView.findViewById(R.id.rich_detail__label__variation)
        this.variationIcon = rootView.findViewById(R.id.rich_detail__img__rating_variation_icon)
        this.eurosText = rootView.findViewById(R.id.rich_detail__lb__euros)
        this.variationText = rootView.findViewById(R.id.rich_detail__lb__variation)
        this.newText = rootView.findViewById(R.id.rich_detail__lb_new)
        this.variationValueContainer = rootView.findViewById(R.id.rich_detail__container__variation_value)
        this.variationPercentText = rootView.findViewById(R.id.rich_detail__lb__variation_percentage)
        this.noteText = rootView.findViewById(R.id.rich_detail__lb__note_text)
        this.evolutionChart = rootView.findViewById(R.id.rich_detail__chart__evolution_graph)
        this.millLegendText = rootView.findViewById(R.id.rich_detail__chart__mill_legend)
        this.ageText = rootView.findViewById(R.id.rich_detail__lb__age)
        this.ageDivider = rootView.findViewById(R.id.rich_detail__view__divider__age)
        this.birthPlaceText = rootView.findViewById(R.id.rich_detail__lb__birth_place)
        this.birthDivider = rootView.findViewById(R.id.rich_detail__view__divider_birth)
        this.familyText = rootView.findViewById(R.id.rich_detail__lb__family)
        this.familyDivider = rootView.findViewById(R.id.rich_detail__view__divider_family)
        this.ccaaText = rootView.findViewById(R.id.rich_detail__lb__ccaa)
        this.ccaaDivider = rootView.findViewById(R.id.rich_detail__view__divider_ccaa)
        this.blockExchangeDivider = rootView.findViewById(R.id.rich_detail__view__divider_block_exchange)
        this.blockExchangeText = rootView.findViewById(R.id.rich_detail__heritage_block_exchange)
        this.sectorDivider = rootView.findViewById(R.id.rich_detail__view__divider_sector)
        this.sectorText = rootView.findViewById(R.id.rich_detail__lb__sector)
        this.mainCompaniesText = rootView.findViewById(R.id.rich_detail__lb__main_companies)
        this.mainCompaniesDivider = rootView.findViewById(R.id.rich_detail__view__divider_main_companies)
        this.otherCompaniesText = rootView.findViewById(R.id.rich_detail__lb__other_companies)
        this.otherCompaniesDivider = rootView.findViewById(R.id.rich_detail__view__divider_other_companies)
        this.outSpainText = rootView.findViewById(R.id.rich_detail__lb__out_spain)
        this.otherInvestmentHeader = rootView.findViewById(R.id.rich_detail__lb__other_investment_header)
        this.otherInvestmentContainer = rootView.findViewById(R.id.rich_detail__container__other_investment_values)
        this.otherInvestmentDivider = rootView.findViewById(R.id.rich_detail__view__divider_other_investment)
        this.connectionsDotContainer = rootView.findViewById(R.id.rich_detail_connections__dot__container)
        this.dataInfoHeader = rootView.findViewById(R.id.rich_detail__lb__data_info_header)
        this.dataInfoContainer = rootView.findViewById(R.id.rich_detail__container__data_info)
        this.moreInfoHeader = rootView.findViewById(R.id.rich_detail__lb__more_info_header)
        this.moreInfoText = rootView.findViewById(R.id.rich_detail__lb__more_info)
        this.bestRichTitle = rootView.findViewById(R.id.rich_detail__lb__best_rich_title)
        this.bestRichContainer = rootView.findViewById(R.id.rich_detail__container__best_rich_list)
        this.premiumZone = rootView.findViewById(R.id.rich_detail__container__premium_zone)
        this.premiumZone2 = rootView.findViewById(R.id.rich_detail__container__premium_zone_2)
        this.otherInvestmentView = rootView.findViewById(R.id.rich_detail__container__other_investment)
        this.paywallContainer = rootView.findViewById(R.id.paywall_container)
        this.premiumPaywallView = rootView.findViewById(R.id.premium_paywall_view)

        val bannerView = rootView.findViewById<UEBannerView>(R.id.bannerview)
        bannerView2 = rootView.findViewById(R.id.bannerview2)
        bannerText = rootView.findViewById(R.id.txtbanner)
        bannerText2 = rootView.findViewById(R.id.txtbanner2)

        // Navegación
        navLayout = rootView.findViewById(R.id.layout_nav_rich)
        navActualText = rootView.findViewById(R.id.nav_rich_actual)
        navPrevText = rootView.findViewById(R.id.nav_rich_prev)
        navNextText = rootView.findViewById(R.id.nav_rich_next)
        // The previous/next bar across the ranked list is shown only when the shared navVisible
        // flag is true.
        this.navLayout?.visibility = if (navVisible) View.VISIBLE else View.GONE

        // The pager is wired only when currentRich has connections. Otherwise the whole
        // connections section and its header are hidden and the pager fields stay null.
        if (currentRich?.connections.isNullOrEmpty().not()) {
            if (context != null) {
                // The pages come from the shared connectionList, while the dot count and button
                // limits come from currentRich.connections, so the two lists are expected to match
                // in length.
                connectionsAdapter = ConnectionsPagerAdapter(context as Activity?, connectionList)
                connectionsPager = rootView.findViewById(R.id.rich_detail__vp__connections)
                connectionsPager?.adapter = connectionsAdapter
                prevConnectionsButton = rootView.findViewById(R.id.rich_detail__img__prev_connections)
                postConnectionsButton = rootView.findViewById(R.id.rich_detail__img__post_connections)
                // A local counter captured by both button listeners; each click moves it by one
                // and pushes it to the pager.
                var currentConnection = connectionsPager?.currentItem ?: 0

                prevConnectionsButton?.setOnClickListener {
                    if (currentConnection > 0) {
                        currentConnection--
                        connectionsPager?.currentItem = currentConnection
                    }
                }

                postConnectionsButton?.setOnClickListener {
                    // The elvis binds before the comparison, so this reads currentConnection <
                    // (size - 1). With 3 connections the counter stops at index 2.
                    if (currentConnection < currentRich?.connections?.size?.minus(1) ?: 0) {
                        currentConnection++
                        connectionsPager?.currentItem = currentConnection
                    }
                }

                connectionsPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    // Every page change, by swipe or by button, redraws the dots and the button
                    // enabled states through updateNavigation.
                    override fun onPageSelected(position: Int) {
                        updateNavigation(position)
                    }
                })

                // Draws the initial dots and button states for the pager's starting page, normally
                // 0.
                updateNavigation(currentConnection)
            }
        } else {
            this.connectionsContainer = rootView.findViewById(R.id.rich_detail__container__connections)
            this.connectionsHeader = rootView.findViewById(R.id.rich_detail__lb__connection_header)
            connectionsContainer?.visibility = View.GONE
            connectionsHeader?.visibility = View.GONE
        }

        phraseText = rootView.findViewById(R.id.rich_detail__lb__phrase)
        // Premium status drives several later choices: which zones and dividers show, whether the
        // second banner slot loads, how far next-navigation goes, and how many data rows onResume
        // adds.
        isPremium = Utils.checkIsPremiumUser(context)

        // El contenido para usuario premium solo se mostrara si el usuario es premium
        if (isPremium == true) {
            premiumZone?.visibility = View.VISIBLE
            premiumZone2?.visibility = View.VISIBLE
            otherInvestmentView?.visibility = View.VISIBLE
            familyDivider?.visibility = View.VISIBLE
            ccaaDivider?.visibility = View.VISIBLE
            mainCompaniesDivider?.visibility = View.VISIBLE
            otherCompaniesDivider?.visibility = View.VISIBLE
            premiumPaywallView?.visibility = View.GONE
        } else {
            premiumZone?.visibility = View.GONE
            premiumZone2?.visibility = View.GONE
            otherInvestmentView?.visibility = View.GONE
            familyDivider?.visibility = View.GONE
            ccaaDivider?.visibility = View.GONE
            mainCompaniesDivider?.visibility = View.GONE
            otherCompaniesDivider?.visibility = View.GONE
            premiumPaywallView?.visibility = View.VISIBLE
            // The container is cleared first so that a recreated view does not stack a second
            // paywall cell; a fresh view holder is created, bound and added.
            paywallContainer?.let { container ->
                container.removeAllViews()
                val viewHolder = CellViewHolder.create(
                    container,
                    richListener,
                    null,
                    premiumListener, "rich", null, R.dimen.paywall_horizontal_padding
                )
                viewHolder.bind()
                container.addView(viewHolder.itemView)
            }
        }

        // Para los ads
        val slotConfig =
            AdManager.getInstance().loadAds(context, "ficha_economia_los-mas-ricos", "ficha_ricos", ColorUtils2.orDefault(RichestListFragment.itemMenu?.hint, "https://www.newspaper.example"))
        val showAmazon = AdUnitConfigStore.getInstance().isAmazonAdsEnabled

        // Each slot of type banner becomes the sticky bottom banner, with its config passed as a
        // one-element list, and each slot of type roba loads into bannerView2 only for premium
        // users.
        if (slotConfig.size > 0) {
            for (adSlot in slotConfig) {
                if (adSlot.slotType == "banner") {
                    // The controller is created lazily on the first banner slot and reused for any
                    // later banner slots.
                    if (bannerAdManager == null) {
                        bannerAdManager = StickyBannerController.create(view)
                    }
                    val bannerConfigs: MutableList<AdSlotConfig> = ArrayList()
                    bannerConfigs.add(adSlot)
                    (bannerAdManager ?: StickyBannerController.create(view).also { bannerAdManager = it }).selectBottomBanner(bannerConfigs)
                    (bannerAdManager ?: StickyBannerController.create(view).also { bannerAdManager = it }).showBanner()
                }
                if (adSlot.slotType == "roba" && isPremium == true) {
                    AdManager.prepareBanner(adSlot, bannerView2, bannerText2)
                    AdManager.getInstance().loadAd(bannerView2, adSlot, showAmazon, false, null)
                }
            }
        }

        // Sets up the ranked-list navigation from the shared list. The middle label depends on
        // whether the host activity reports a filtered layout.
        if (navVisible) {
            richList = RichestListFragment.richItems
            val richCardActivity = activity as RichCardProfileActivity
            val isLayoutFiltered = RichCardProfileActivity.isRichLayout
            navActualText?.text = if (isLayoutFiltered) {
                getString(R.string.best_rich_filtered)
            } else {
                getString(R.string.best_rich_of_spain, MasterManager.getInstance().getConfigValue("ricos_current_year", ""))
            }
            // Converts the list index to a 1-based rank, e.g. index 2 gives 3, so the prev label
            // reads 2 and showRichAt(2) opens richList[1].
            currentPosition = (richList?.indexOf(currentRich) ?: 0) + 1

            // On rank 1 there is no previous entry, so the label is made invisible and its click
            // does nothing.
            if (currentPosition == 1) {
                navPrevText?.visibility = View.INVISIBLE
                navPrevText?.setOnClickListener {}
            } else {
                navPrevText?.text = getString(R.string.pos_item, currentPosition - 1)
                navPrevText?.setOnClickListener {
                    showRichAt(currentPosition - 1)
                }
            }

            // For premium users the next link hides at rank size - 1, and for others it hides at
            // rank 4. With 10 items a premium user sees no next link at rank 9.
            if ((isPremium == true && currentPosition == (richList?.size ?: 0) - 1) || (isPremium != true && currentPosition == 4)) {
                navNextText?.visibility = View.INVISIBLE
                navNextText?.setOnClickListener {}
            } else {
                navNextText?.text = getString(R.string.pos_item, currentPosition + 1)
                navNextText?.setOnClickListener {
                    showRichAt(currentPosition + 1)
                }
            }
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // Without a profile there is nothing to show, so the host activity is closed and binding
        // stops.
        if (currentRich == null) {
            if (activity != null) {
                activity?.finish()
            }
            return
        }

        if (activity != null) {
            // Builds the analytics path from the name, lowercased with spaces turned into hyphens,
            // e.g. "First Last" becomes ".../first-last".
            val keywords = Utils.getAnaliticaTags(
                "especiales/los-mas-ricos/" + currentRich?.name?.replace(" ", "-")?.lowercase()
            )

            if (context != null) {
                AnalyticsDispatcher.INSTANCE?.findFirstTracker()?.let { tracker ->
                    val params = tracker.buildArticleTags(context,
                        Utils.getAppVersionName(context), keywords, null,
                        currentRich?.name,
                        "politica|economia|ricos|" + currentRich?.name, "imagenes",
                        "otros", null, null, null, null,
                        "Ana B. Ruiz | Luis Gomez | Marta Vidal", null, null, null, true, true, false
                    )
                    // Adds a product-title parameter built from the name before the page view is
                    // sent through the first available tracker.
                    params["be_product_title_conversion"] = "ricos_" + currentRich?.name
                    tracker.sendPageView(context, params)
                }
            }
        }

        // The image stays hidden when there is no URL. Otherwise its visibility follows the load
        // callback: shown on success, hidden on cancel.
        if (currentRich?.imgMedium.isNullOrEmpty()) {
            ratingImage?.visibility = View.GONE
        } else {
            SpanishTextUtils.loadImageWithDefault(context, currentRich?.imgMedium, ratingImage, null, object : ResultCallback12 {
                override fun onSuccess() { ratingImage?.visibility = View.VISIBLE }
                override fun onCancel() { ratingImage?.visibility = View.GONE }
            })
        }

        this.nameText?.text = currentRich?.name ?: ""
        this.ratingPositionText?.text = currentRich?.position.toString()

        // Cargo en una compañía o relación con ella
        this.jobText?.text = currentRich?.companyCharge ?: ""

        //Nota del informe
        noteText?.text = MasterManager.getInstance().getConfigValue("ricos_ficha_nota", "")
        // Formats with the default locale's NumberFormat, e.g. 1234.5 becomes "1,234.5" in a US
        // locale. A missing value prints 0.
        this.heritageNetText?.text = NumberFormat.getInstance().format(currentRich?.heritageCurrent?.toDouble() ?: 0.0)

        // With no variation, the block shows the new label if there is one, or else hides the
        // whole block. With a variation, the value and its percentage are shown and the new label
        // is hidden.
        val variableAux = currentRich?.variation
        if (variableAux.isNullOrEmpty()) {
            val typeAux = currentRich?.new
            if (typeAux.isNullOrEmpty()) {
                this.variationContainer?.visibility = View.GONE
            } else {
                newText?.text = currentRich?.new
                variationLabel?.visibility = View.VISIBLE
                variationValueContainer?.visibility = View.GONE
            }
        } else {
            variationValueContainer?.visibility = View.VISIBLE
            newText?.visibility = View.GONE
            variationText?.text =
                NumberFormat.getInstance()
                    .format(currentRich?.variation?.toFloat() ?: 0F)
            if (currentRich?.percentageVariation != null) {
                // A percentage that does not start with "-" gets a "+" prefix, e.g. "12,5" becomes
                // "+12,5" before it is inserted into the percent format.
                variationPercentText?.text =
                    String.format(
                        resources.getString(R.string.format_percent_variation),
                        if (currentRich != null && currentRich?.percentageVariation != null && currentRich?.percentageVariation?.startsWith("-", ignoreCase = false) == false) "+" + currentRich?.percentageVariation else currentRich?.percentageVariation
                    )
            }
        }

        if (currentRich?.age.isNullOrEmpty().not()) {
            // When the age text already contains the year word matched below, one format string is
            // used, and otherwise the other. The result is parsed as legacy HTML.
            this.ageText?.text = Html.fromHtml(
                String.format(
                    if (currentRich?.age != null && currentRich?.age?.contains("a\u00f1o", ignoreCase = false) == true) {
                        getString(R.string.edad_ricos)
                    } else {
                        getString(R.string.edad_ricos_)
                    }, currentRich?.age
                ), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            this.ageText?.visibility = View.GONE
            this.ageDivider?.visibility = View.GONE
        }

        if (currentRich?.birthPlace.isNullOrEmpty().not()) {
            this.birthPlaceText?.text = Html.fromHtml(String.format(getString(R.string.lugar_de_nacimiento_ricos), currentRich?.birthPlace), Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.birthPlaceText?.visibility = View.GONE
            this.birthDivider?.visibility = View.GONE
        }

        // An empty region hides only its divider here; the text view keeps its layout visibility.
        if (currentRich?.ccaa.isNullOrEmpty().not()) {
            this.ccaaText?.text = Html.fromHtml(String.format(getString(R.string.comunidad_autonoma_ricos), currentRich?.ccaa), Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.ccaaDivider?.visibility = View.GONE
        }

        if (currentRich?.sectors.isNullOrEmpty().not()) {
            this.sectorText?.text = Html.fromHtml(String.format(getString(R.string.sectores_ricos), currentRich?.sectors?.joinToString(", ") ?: ""), Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.sectorText?.visibility = View.GONE
            this.sectorDivider?.visibility = View.GONE
        }

        if (currentRich?.companies.isNullOrEmpty().not()) {
            this.mainCompaniesText?.text = Html.fromHtml(String.format(getString(R.string.main_companies_rich), currentRich?.companies), Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.mainCompaniesText?.visibility = View.GONE
            this.mainCompaniesDivider?.visibility = View.GONE
        }

        if (currentRich?.othersCompanies.isNullOrEmpty().not()) {
            this.otherCompaniesText?.text = Html.fromHtml(String.format(getString(R.string.empresas_other_ricos), currentRich?.othersCompanies), Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.otherCompaniesText?.visibility = View.GONE
            this.otherCompaniesDivider?.visibility = View.GONE
        }

        if (currentRich?.outSpain.isNullOrEmpty().not()) {
            this.outSpainText?.text = Html.fromHtml(String.format(getString(R.string.rich_spain_out), currentRich?.outSpain), Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.outSpainText?.visibility = View.GONE
            this.otherCompaniesDivider?.visibility = View.GONE
        }

        //FAMILIA
        if (currentRich?.family.isNullOrEmpty().not()) {
            this.familyText?.text = Html.fromHtml(String.format(getString(R.string.family_rich), currentRich?.family), Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.familyText?.visibility = View.GONE
            this.familyDivider?.visibility = View.GONE
        }

        //PATRIMONIO EN BOLSA
        if (currentRich?.heritageStockExchange.isNullOrEmpty().not()) {
            // The formatted text gets a trailing "%" before HTML parsing.
            this.blockExchangeText?.text =
                Html.fromHtml(String.format(getString(R.string.patrimonio_en_bolsa), currentRich?.heritageStockExchange)
                    .plus("%"), Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.blockExchangeText?.visibility = View.GONE
            this.blockExchangeDivider?.visibility = View.GONE
        }

        //INFO ADICIONAL
        if (currentRich?.moreInfo.isNullOrEmpty().not()) {
            moreInfoText?.text = currentRich?.moreInfo
        } else {
            moreInfoHeader?.visibility = View.GONE
            moreInfoText?.visibility = View.GONE
        }

        //FRASE
        if (currentRich?.phrase.isNullOrEmpty().not()) {
            phraseText?.text = currentRich?.phrase
        } else {
            phraseText?.visibility = View.GONE
        }

        //OTRAS INVERSIONES
        if (currentRich?.otherInvestments.isNullOrEmpty().not()) {
            // Collects only the true flags; if none are set, the header and divider are hidden
            // even when the map has entries.
            val trueValues: MutableList<Any> = ArrayList( currentRich?.otherInvestments?.values?.filter { it == true } ?: listOf())

            if (trueValues.isNullOrEmpty().not()) {
                otherInvestmentHeader?.visibility = View.VISIBLE
                otherInvestmentDivider?.visibility = View.VISIBLE
                otherInvestmentContainer?.removeAllViews()
                var numberRow = 0
                var linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Lays out the true investments two per row. With fincas, arte and sicav all true,
                // the first two fill row one, the third opens row two, and the final index flushes
                // row two.
                currentRich?.otherInvestments?.entries?.forEachIndexed { index, (key, value) ->
                    val inflatedView: View = View.inflate(context, R.layout.otra_inversion_element, null)
                    val icon: View? = inflatedView.findViewById(R.id.ic_inversion)
                    val otherInversionText: View? = inflatedView.findViewById(R.id.inversion_txt)

                    // Each known key maps to its own icon, and any other key falls back to the
                    // renewables icon.
                    val imgRes: Int = when (key) {
                        "fincas" -> R.drawable.ic_fincas
                        "inmuebles" -> R.drawable.ic_property
                        "arte" -> R.drawable.ic_art
                        "bodegas" -> R.drawable.ic_wineries
                        "sicav" -> R.drawable.ic_sicav
                        "hoteles" -> R.drawable.ic_hotels
                        else -> R.drawable.ic_renewables
                    }

                    (icon as ImageView?)?.setImageResource(imgRes)
                    (otherInversionText as TextView?)?.text = key.replaceFirstChar { it.titlecase() }
                    // A width of 0 with weight 1 gives the items in a row equal shares of the
                    // width.
                    inflatedView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)

                    // Map values are cast to Boolean, and a non-Boolean value throws here. False
                    // entries are inflated but never added.
                    if (value as Boolean) {
                        if (numberRow < 2) {
                            linearLayout.addView(inflatedView)
                            numberRow++
                        } else {
                            otherInvestmentContainer?.addView(linearLayout)
                            linearLayout = LinearLayout(context)
                            linearLayout.orientation = LinearLayout.HORIZONTAL
                            linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            linearLayout.addView(inflatedView)
                            numberRow = 1
                        }
                    }
                    // The last index flushes the row that is being built, so a partly filled final
                    // row still appears.
                    if (numberRow > 0 && index == currentRich?.otherInvestments?.size?.minus(1)) {
                        otherInvestmentContainer?.addView(linearLayout)
                    }
                }
            } else {
                otherInvestmentHeader?.visibility = View.GONE
                otherInvestmentDivider?.visibility = View.GONE
            }
        } else {
            otherInvestmentHeader?.visibility = View.GONE
            otherInvestmentDivider?.visibility = View.GONE
        }

        // GRAFICO
        val entries = ArrayList<ILineDataSet>()
        // The map keys become the x-axis labels and the values become y entries with their
        // position as the x index, so the map's iteration order sets the chart order.
        val xValues: List<String> = currentRich?.historicalHeritage?.keys?.map { it.toString() } ?: emptyList()
        val yValues = ArrayList<Entry>(currentRich?.historicalHeritage?.values.orEmpty().mapIndexed { index, value ->
            Entry(value.toFloat(), index)
        })

        // A line needs at least two points; with 0 or 1 points no data set is attached and the
        // chart shows its no-data text.
        if (yValues.isEmpty() || yValues.size <= 1) {
            millLegendText?.visibility = View.GONE
        } else {
            val dataset = LineDataSet(yValues, null)
            dataset.setDrawValues(false)
            context?.let { ctx ->
                dataset.color = ctx.getColor(R.color.ricos_grafica_line)
                dataset.setCircleColor(ctx.getColor(R.color.color_primary_rich))
                dataset.setCircleColorHole(ctx.getColor(R.color.color_primary_rich))
            }

            dataset.lineWidth = 2f
            dataset.circleRadius = 4f
            entries.add(dataset)
            // Uses the LineData constructor that takes x-axis labels plus data sets.
            evolutionChart?.data = LineData(xValues, entries)
        }

        val xAxis = evolutionChart?.xAxis
        evolutionChart?.axisRight?.isEnabled = false
        evolutionChart?.axisLeft?.isInverted = false
        evolutionChart?.setDescription("")
        evolutionChart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        context?.let { ctx ->
            evolutionChart?.xAxis?.textColor = ctx.getColor(R.color.txt_general)
            evolutionChart?.axisLeft?.textColor = ctx.getColor(R.color.txt_general)
        }
        evolutionChart?.legend?.isEnabled = false
        evolutionChart?.setPinchZoom(false)
        evolutionChart?.setTouchEnabled(false)
        evolutionChart?.setDragEnabled(false)
        evolutionChart?.setNoDataText(resources.getString(R.string.no_data_available))
        // The axis and interaction settings apply whether or not data was set, and invalidate
        // redraws with them.
        evolutionChart?.invalidate()

        dataInfoContainer?.removeAllViews()

        if (currentRich?.data.isNullOrEmpty().not()) {
            // Premium users get every data row, while others get only the first one through
            // subList(0, 1).
            val dataRows = if (isPremium == true) {
                currentRich?.data?.let { ArrayList(it) }
            } else {
                currentRich?.data?.let { ArrayList(it).subList(0, 1) }.orEmpty()
            }

            if (!dataRows.isNullOrEmpty()) {
                for (dataItem in dataRows) {
                    addDataRow(dataItem, false)
                }
            }
        } else {
            dataInfoHeader?.visibility = View.GONE
        }

        if (context != null) {
            // Dots are removed so the text parses as an integer, e.g. "1.500" gives 1500 and picks
            // the up icon, while "-300" or "0" picks the down icon.
            val variationValue = currentRich?.variation?.replace(".", "")

            if (variationValue.isNullOrEmpty()) {
                if (currentRich?.new.isNullOrEmpty().not()) {
                    variationIcon?.visibility = View.GONE
                    eurosText?.visibility = View.GONE
                } else {
                    variationContainer?.visibility = View.GONE
                }
            } else {
                if (currentRich?.new.isNullOrEmpty().not()) {
                    variationIcon?.visibility = View.GONE
                    eurosText?.visibility = View.GONE
                } else {
                    // This is reached only when there is a variation and no new label; in that
                    // case the icon shows direction.
                    variationIcon?.setImageResource(if (variationValue.toInt() > 0) R.drawable.ic_rich_up else R.drawable.ic_rich_down)
                }
            }
        }

        bestRichContainer?.removeAllViews()
        // For a non-premium user with an empty name list, the section is hidden and onResume
        // returns, since this is its last step.
        if (bestRichNames?.isEmpty() == true && isPremium == false) {
            bestRichTitle?.visibility = View.GONE
            bestRichContainer?.visibility = View.GONE
            return
        } else {
            // The title is built with the profile's region, and each name is added as a best-rich
            // styled row.
            if (bestRichNames.isNullOrEmpty().not()) {
                bestRichTitle?.text = getString(R.string.best_rich_of, currentRich?.ccaa ?: "")
                for (name in bestRichNames.orEmpty()) {
                    addDataRow(name, true)
                }
            }
        }
    }

    /**
     * Inflates one text row and adds it to either the best-rich container or the data container.
     * Because it uses context!!, it must run only while the fragment is attached.
     */
    fun addDataRow(data: String?, isBestRichRow: Boolean) {
        val rowInfo = layoutInflater.inflate(R.layout.dato_rico_element, null)
        val richText = rowInfo.findViewById<TextView>(R.id.rich_data__lb__text)
        val richDivider = rowInfo.findViewById<View>(R.id.rich_data__view__divider)
        richText?.text = data
        // getDimension returns pixels, so dividing by density gives the value in scaled units that
        // setTextSize expects. For example, 48 px at density 3 becomes 16.
        richText?.setTextSize(
            resources.getDimension(if (isBestRichRow) {
            R.dimen.text_size_rich_best
        } else {
            R.dimen.text_size_rich_data
        }) / context!!.resources.displayMetrics.density
        )
        richDivider?.setBackgroundResource(if (isBestRichRow) R.color.divider_grados else R.color.divider_rich)
        if (!isBestRichRow) {
            dataInfoContainer?.addView(rowInfo)
        } else {
            bestRichContainer?.addView(rowInfo)
        }
    }

    // Vamos a la ficha del rico en la posición indicada
    fun showRichAt(pos: Int) {
        // pos is a 1-based rank, so rank 3 reads richList[2]. The host must be
        // RichCardProfileActivity, or the cast throws.
        val rich = if (richList != null) richList!![pos - 1] else null
        val activity = activity as RichCardProfileActivity
        if (rich != null) {
            // Hands the chosen profile to the host, which then refreshes its title and billing.
            // When there is no list, the user sees a short snackbar styled for premium content.
            RichCardProfileActivity.currentItem = rich
            activity.updateActionBarTitle()
            activity.initBilling()
        } else {
            val snackBar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.data_not_available, Snackbar.LENGTH_SHORT)
            ColorUtils2.styleSnackbar(snackBar, RichCardProfileActivity.isPremiumContent)
            snackBar.show()

        }
    }

    fun updateNavigation(position: Int) {
        connectionsDotContainer?.removeAllViews()
        // One dot per connection index, with the dot at position drawn as selected.
        for (i: Int in currentRich?.connections.orEmpty().withIndex().map { it.index }) {
            val dot = ImageView(context)
            dot.setImageResource(if (position == i) R.drawable.ic_dot_selected else R.drawable.ic_dot_unselected)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.marginEnd = 20
            dot.layoutParams = layoutParams
            connectionsDotContainer?.addView(dot)
        }

        // With 3 connections, position 0 disables prev and enables next, position 2 disables next
        // and enables prev, and position 1 falls through to the last block, which enables both.
        if (position <= 0) {
            prevConnectionsButton?.isEnabled = false
            prevConnectionsButton?.alpha = 0.5f
            if (position < (currentRich?.connections?.size ?: 0) - 1) {
                postConnectionsButton?.isEnabled = true
                postConnectionsButton?.alpha = 1.0f
            }
        }
        // Taken when position is on the last page (size - 1) or beyond it.
        if (position >= (currentRich?.connections?.size ?: 0) - 1) {
            postConnectionsButton?.isEnabled = false
            postConnectionsButton?.alpha = 0.5f
            if (position >= 0) {
                prevConnectionsButton?.isEnabled = true
                prevConnectionsButton?.alpha = 1.0f
            }
        }
        // Strictly inner pages keep both arrows active at full opacity.
        if (position > 0 && position < (currentRich?.connections?.size ?: 0) - 1) {
            postConnectionsButton?.isEnabled = true
            postConnectionsButton?.alpha = 1.0f
            prevConnectionsButton?.isEnabled = true
            prevConnectionsButton?.alpha = 1.0f
        }
    }

}
