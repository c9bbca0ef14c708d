/*
 * Shows one company's entry from a "best companies" ranking. onViewCreated requests companyUrl
 * through RemoteLoader and shows the progress view meanwhile. bindCompany fills the image pager,
 * score labels, contact block and previous/next ranking navigation from the company field.
 * Analytics and banners wait for two flags: onVisibleToUser sets readyToShow, and bindCompany sets
 * dataLoaded. Whichever of the two happens second triggers tracking and banner loading.
 * setupPaywall replaces the CompanyLoader and its ad holder each time children become visible, and
 * openCompanyAt replaces the hosting activity with the neighbouring company's detail.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CardProfileActivitySpecial
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.util.Locale
import androidx.core.app.ActivityOptionsCompat
import com.google.android.material.snackbar.Snackbar

class CompanyDetailFragment : AutoReloadAdsFragment() {
    @JvmField var viewPager: ViewPager2? = null
    var nextImage: ImageView? = null
    var prevImage: ImageView? = null
    var pagerAdapter: CompanyPagerAdapter? = null
    @JvmField var tooltipPremium: LinearLayout? = null
    var employeeLabel: TextView? = null
    var employeeSpainLabel: TextView? = null
    var sectorLabel: TextView? = null
    var ptsLabel: TextView? = null
    var strategyPlanningLabel: TextView? = null
    var selectionOnboardingLabel: TextView? = null
    var trainingLabel: TextView? = null
    var developmentPerformanceLabel: TextView? = null
    var compensationBenefitsLabel: TextView? = null
    var esgStrategyLabel: TextView? = null

    var conditionsLabel: TextView? = null
    var contactContent: LinearLayout? = null
    var addressLabel: TextView? = null
    var address2Label: TextView? = null
    var phoneLabel: TextView? = null
    var webLabel: TextView? = null
    var descLabel: TextView? = null
    var navCompany: LinearLayout? = null
    var nextNavLabel: TextView? = null
    var prevNavLabel: TextView? = null

    @JvmField var containerInfo: View? = null
    @JvmField var premiumPaywallView: View? = null
    var paywallContainer: FrameLayout? = null
    var listener: ItemSource? = null
    var companyLoader: CompanyLoader? = null
    var companyHolder: AdViewHolder? = null
    var bannerView: UEBannerView? = null
    var bannerTextView: View? = null
    var bannerTextView2: View? = null
    var bannerContainer: LinearLayout? = null
    var adManager: StickyBannerController? = null
    var subscription: RankingHelper? = null
    /**
     * Taken from CompaniesRankingFragment.sharedCompanies in bindCompany, and only when
     * fromRanking is set. openCompanyAt indexes it with a 1-based position.
     */
    @JvmField internal var rankingCompanies: ArrayList<CompanyRanking>? = null
    @JvmField var company: com.gi.elmundo.main.datatypes.CompanyDetail? = null
    @JvmField var detailTask: com.gi.elmundo.main.parser.ParseDataTask<com.gi.elmundo.main.datatypes.CompanyDetail?>? = null
    /**
     * Read from the "url_param" argument in onCreate, and left empty when that argument is absent.
     * onViewCreated requests it once the view exists.
     */
    var companyUrl: String = ""
    @JvmField var contentView: View? = null
    @JvmField var errorView: View? = null
    @JvmField var progressView: View? = null
    var nameLabel: TextView? = null
    /**
     * 1-based place of the company in rankingCompanies. It stays -1 until bindCompany computes it,
     * and becomes 0 when the company is not found there.
     */
    @JvmField var rankingPosition: Int = -1
    /**
     * Set only by onVisibleToUser. It stays true afterwards, so later binds track and load banners
     * straight away.
     */
    var readyToShow: Boolean = false

    /**
     * Read from the "is_from_ranking" argument. It decides whether the navigation bar is shown,
     * and it is forwarded to the next detail screen opened from this one.
     */
    var fromRanking: Boolean = false
    var dataLoaded: Boolean = false
    /**
     * setupPaywall resets this to false. While it is true, loadBanners hides the banner container
     * and loads nothing.
     */
    @JvmField var isPaywalled: Boolean = false

    /**
     * Clearing analyticTracked here makes each return to visibility with data already present
     * count as a new page view. The ad holder is reloaded only when it reports itself visible.
     */
    override fun onVisibleToUser() {
        readyToShow = true
        if (dataLoaded) {
            analyticTracked = false
            trackPageView()
            val holder = companyHolder
            if (holder != null && holder.visible) {
                companyLoader?.reload()
            }
            loadBanners()
        }
    }

    override fun getLayoutResId(): Int
    {
        return R.layout.fragment_company_detail
    }

    /**
     * Rebinds with trackAnalytics false, so this path never sends a page view, although banners
     * still load if readyToShow is set. setupPaywall then builds a fresh holder, which replaces
     * the cleared companyHolder.
     */
    override fun notifyChildrenVisible() {
        dispatchVisibleToChildren()
        companyHolder = null
        bindCompany(false)
        setupPaywall()
    }

    /**
     * A null value is passed to the format resource as an empty string. The formatted text is then
     * parsed as HTML with legacy flags (0). A null view makes the call a no-op.
     */
    fun setHtmlText(view: TextView?, resId: Int, value: String?) {
        if (view != null) {
            view.text = Html.fromHtml(getString(resId, if (value == null) "" else value), 0)
        }
    }

    /**
     * Runs at most once until analyticTracked is cleared again, by onVisibleToUser or
     * onViewCreated. It needs both an activity and a context, otherwise it does nothing and leaves
     * the flag false so a later call can retry.
     */
    fun trackPageView() {
        val currentContext: Context? = context
        if (!analyticTracked) {
            if (activity != null) {
               if (currentContext != null) {
                   synchronized(ServiceLocator3.LOGGER) {}
                   val analytics = ServiceLocator3.instance.analyticsInterface
                   analytics?.trackGfkImpression("especiales/mejores-empresas/los-100-mejores")

                var title: String = StringBuilderHelper.concat("Las mejores empresas - ", company?.title)
                var params= AnalyticsTracker.buildPublicityParams(currentContext) as Map<String, String>
                // This static field is set before the event is sent, so it applies to any later
                // tracker call in the process, not just this one.
                AnalyticsTracker.newsIdConversion = "ranking_mejores_empresas"
                AppUtils5.sendEventToTrackers(currentContext, getAnalyticSections(), null, Utils.cleanText(title, true), Utils.cleanText("mejores-empresas|ficha-empresa|" + company?.title, true), "imagenes", "otros", null, null, null, null, "", null, null, true, true, false, "", params)

                // Marked only after the GfK impression and the tracker event have both been sent.
                analyticTracked = true
                }
            }
        }
    }

    /**
     * The "analytic_sections" argument overrides the default section, and a null or empty value
     * falls back to the default. The company title is appended after a slash, lowercased, with
     * spaces turned into hyphens. For example, "Acme Corp" yields ".../los-100-mejores/acme-corp".
     */
    fun getAnalyticSections(): Array<String> {
        var secs= "especiales/mejores-empresas/los-100-mejores"

        if (arguments != null) {
            secs= (requireArguments().getString("analytic_sections", secs))
            if(secs.isNullOrEmpty()) secs= "especiales/mejores-empresas/los-100-mejores"
        }

        // Locale.ROOT keeps the lowercasing the same on every device language.
        val name = if (company == null || company!!.title == null) null else (company!!.title!!).replace(" ", "-").lowercase(
            Locale.ROOT)
        return Utils.getAnaliticaTags(StringBuilder(secs).append("/").append(name).toString())
    }

    /**
     * Hides the in-page banner, its second caption and the whole container. bannerTextView is left
     * untouched.
     */
    fun hideAdViews() {
        if (bannerView != null) {
            bannerView!!.visibility = View.GONE
        }
        if (bannerTextView2 != null) {
            bannerTextView2!!.visibility = View.GONE
        }
        if (bannerContainer != null) {
            bannerContainer!!.visibility = View.GONE
        }
    }

    /**
     * Asks AdManager for the slots of this section. If the menu item has no hint, the example site
     * URL is used instead.
     */
    fun loadBanners() {
        if(isPaywalled) {
            //hide whole container if paywalled
            if(bannerContainer != null) {
                bannerContainer!!.visibility = View.GONE
            }
            return
        }

        if(bannerContainer != null) {
            bannerContainer!!.visibility = View.VISIBLE
        }

        val slots= AdManager.getInstance().loadSlots(context, "ficha_mejores-empresas", "ficha_empresas",
            ColorUtils2.orDefault(CompaniesRankingFragment.menuItem?.hint, "https://www.newspaper.example"))

        val useAmazon = AdUnitConfigStore.getInstance().isAmazonAdsEnabled()
        // With no slots nothing happens, and the container stays visible but empty.
        if(slots.size > 0) {
            for(config in slots) {
                //init sticky banner when first ad is returned
                if(adManager == null) {
                    adManager= StickyBannerController.create(view)
                }
                // Each slot is handed to the controller in its own single-item list, followed by
                // showBanner, once per slot.
                val list= ArrayList<AdSlotConfig>();
                list.add(config)
                adManager?.selectBottomBanner(list)
                adManager?.showBanner()
                // Only slots of type "roba" are also rendered in the in-page bannerView and its
                // caption.
                if(StringUtils3.isSameValue(config.slotType, "roba")) {
                    AdManager.applyBannerSlot(config, bannerView, bannerTextView2)
                    AdManager.getInstance().loadBanner(bannerView, config, useAmazon, false, TaggedDelegate2(13, this))
                }
            }
        }
    }

    /**
     * Resets the screen to its unpaywalled state: info visible, premium view hidden and banner
     * container hidden until loadBanners runs. It also rebuilds the ad holder from scratch.
     * Without a context nothing changes.
     */
    fun setupPaywall() {
        val currentContext: Context? = context
        if (currentContext != null) {
            isPaywalled= false;
            bannerContainer?.visibility = View.GONE

            // The old loader's callback is cleared before the loader is replaced, so a late result
            // from it cannot reach this fragment.
            companyLoader?.callback = null
            companyLoader = CompanyLoader(currentContext, listener, CompanyType.COMPANIES, getAnalyticSections().toList(), TaggedInvoker8(2, this), null, null, "otros")
            containerInfo?.visibility = View.VISIBLE
            premiumPaywallView?.visibility = View.GONE
            // Emptying the container first keeps repeated calls from stacking several holders.
            paywallContainer?.removeAllViews()
            val container = paywallContainer
            if (container != null) {
                var adViewHolder: AdViewHolder? = null
                if (companyLoader != null) {
                    adViewHolder = AdViewHolder.createViewHolder(container)
                }

                companyHolder = adViewHolder
                if (adViewHolder != null) {
                    var v: View = adViewHolder.itemView
                    container.addView(v)
                    val loader = companyLoader
                    if (loader != null) {
                        var be: MenuItem2? = CompaniesRankingFragment.menuItem
                        // Loads with the ranking menu item's hint, or with an empty string when
                        // the item or hint is null.
                        loader.load(adViewHolder, be?.hint ?:"", null, AppUtils5.toNewsItem(be), false, null)
                    }
                }
            }
        }
    }

    /**
     * position is 1-based and matches the numbers on the navigation labels. For example, position
     * 4 reads rankingCompanies[3].
     */
    fun openCompanyAt(position: Int) {

        var rankingCompany: CompanyRanking? = if (rankingCompanies != null) rankingCompanies!![position - 1] else null


        // With no list or no context, a "not found" Snackbar is shown instead. Duration 0 is
        // Snackbar.LENGTH_LONG.
        if (context == null || rankingCompany == null) {
            val currentActivity = activity
            if (currentActivity != null) {
                var msg: SpannableStringBuilder = SpannableStringBuilder()
                msg.append(getString(R.string.not_found))
                var messageBar = Snackbar.make(currentActivity.findViewById(android.R.id.content), msg, 0)
                ColorUtils2.configure(messageBar, false)
                messageBar.show()
            }
        }else {
            val intent = Intent(context, CardProfileActivitySpecial::class.java)
            intent.putExtra("url_param", rankingCompany.url)
            // Carrying fromRanking forward keeps the navigation bar on the next screen too.
            intent.putExtra("is_from_ranking", fromRanking)
            intent.putExtra("is_company", true)
            val act = activity
            // The toolbar title is copied only from a BaseActivity that has an action bar with a
            // title.
            if (act is BaseActivity) {
                val actionBar = act.supportActionBar
                if (actionBar != null) {
                    val titleText = actionBar.title
                    if (titleText != null) {
                        val title = titleText.toString()
                        intent.putExtra("toolbar_title", title)
                    }
                }
            }
            val hostActivity = activity
            if (hostActivity != null) {
                // Finishing right after starting means walking through the ranking replaces the
                // screen instead of growing the back stack.
                hostActivity.startActivity(intent, ActivityOptionsCompat.makeBasic().toBundle())
                hostActivity.finish()
            }

        }
    }

    /**
     * Switches visibility among the content, progress and error views, passing contentView first
     * here and progressView first in onViewCreated. A null company finishes the activity instead
     * of binding.
     */
    fun bindCompany(trackAnalytics: Boolean) {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, contentView, progressView, errorView)

        if (company != null) {
            var mm = company!!.multimedia ?: emptyList()
            if (context != null) {
                // Without a context the adapter is not rebuilt, and the previous one, or null, is
                // reassigned to the pager.
                pagerAdapter = CompanyPagerAdapter(this, mm)
            }

            viewPager?.adapter = pagerAdapter

            var count = company?.multimedia?.size ?: 0

            // The arrows and their listeners appear only with two or more images. With zero or one
            // image they are hidden.
            if (count > 1) {
                nextImage?.visibility = View.VISIBLE
                prevImage?.visibility = View.VISIBLE

                prevImage?.setOnClickListener(ClickListener2(4, this))
                nextImage?.setOnClickListener(ClickActionListener(2, this))
            } else {
                nextImage?.visibility = View.GONE
                prevImage?.visibility = View.GONE
            }

            if (nameLabel != null) {
                var title:String = getString(R.string.company_name_pos)
                // Fills the company_name_pos format with the ranking position and the title, using
                // empty strings for nulls.
                nameLabel!!.text = String.format(title, company?.posRanking?:"", company?.title?:"")
            }

            descLabel?.text = Html.fromHtml(company?.text?:"", 0)

            // Each numeric field is a string parsed with toIntOrNull before formatting. Null or
            // non-integer text such as "12.5" becomes null, which setHtmlText renders as empty.
            // "1234" goes through ColorUtils2.formatNumber(1234).
            setHtmlText(employeeLabel, R.string.detail_n_employee, company?.totalEmployee?.let { it.toIntOrNull()}?.let { ColorUtils2.formatNumber(it) })
            setHtmlText(employeeSpainLabel, R.string.detail_n_employee_spain, company?.spainEmployee?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) })
            setHtmlText(ptsLabel, R.string.detail_pts, company?.pts?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) })
            setHtmlText(strategyPlanningLabel, R.string.detail_strategy_planning, company?.strategyAndPlanning?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) })
            setHtmlText(selectionOnboardingLabel, R.string.detail_selection_onboarding, company?.selectionAndOnboarding?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) })
            setHtmlText(trainingLabel, R.string.detail_training, company?.training?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) })
            // Sector is shown as raw text, without number parsing.
            setHtmlText(sectorLabel, R.string.detail_sector, company?.sector?:"")

            setHtmlText(
                developmentPerformanceLabel,
                R.string.detail_development_performance,
                company?.developmentAndPerformance?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) })

            setHtmlText(
                compensationBenefitsLabel,
                R.string.detail_compensation_benefits,
                company?.compensationAndBenefits?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) })

            setHtmlText(
                esgStrategyLabel,
                R.string.detail_esg_strategy,
                company?.esgStrategy?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) })

            setHtmlText(
                conditionsLabel,
                R.string.detail_conditions,
                company?.conditions?.let { it.toIntOrNull() }?.let { ColorUtils2.formatNumber(it) }
            )

            contactContent?.visibility = View.VISIBLE

            val dir = company?.dir
            addressLabel?.text = Html.fromHtml(dir?:"", 0)

            // Second address line, built from the postal code, locality and province in that
            // order. Each missing part becomes empty.
            var addr:String = String.format(getString(R.string.contact_ccaa), company?.cPostal?:"",company?.locate?:"", company?.province?:"")
            address2Label?.text = Html.fromHtml(addr, 0)

            setHtmlText(phoneLabel, R.string.phones, company?.phone)
            var webText= company?.web
            // With a null or empty web value the label is hidden. Otherwise the address fills both
            // arguments of website_lower, and the label gets a click handler.
            if(webText.isNullOrEmpty()) {
                webLabel?.visibility = View.GONE
            } else {
                webLabel?.text = Html.fromHtml(getString(R.string.website_lower, webText, webText), 0)

                webLabel?.setOnClickListener(ClickHandler7(2, this))
                webLabel?.let { ColorUtils2.makeLinkable(it) }

                webLabel?.visibility = View.VISIBLE
            }

            if (fromRanking) {
                rankingCompanies = CompaniesRankingFragment.sharedCompanies

                // The current company is matched by comparing each entry's companyId with the
                // company id through StringUtils3.isSameValue.
                val current = rankingCompanies?.firstOrNull {
                    StringUtils3.isSameValue(it.companyId, company?.id)
                }

                // indexOf(null) returns -1 when no entry matches, which gives rankingPosition 0. A
                // null list gives pos 0 here.
                val pos = rankingCompanies?.indexOf(current) ?: 0
                // 1-based position; 0 when the company is not in the ranking
                rankingPosition= pos + 1

                // When the company is not in the list, both labels are hidden and given no-op
                // listeners, so the invisible labels react to nothing.
                if (rankingPosition == 0) {
                    nextNavLabel?.visibility = View.INVISIBLE
                    nextNavLabel?.setOnClickListener(NoOpClickListener3())
                    prevNavLabel?.visibility = View.INVISIBLE
                    prevNavLabel?.setOnClickListener(NoOpClickListener3())
                } else {
                    if (rankingPosition == 1) {
                        prevNavLabel?.visibility = View.INVISIBLE
                        prevNavLabel?.setOnClickListener(NoOpClickListener3())
                    } else {
                        // pos equals rankingPosition - 1, which is the previous company's 1-based
                        // number. For example, the third company (index 2) shows "2" here and "4"
                        // on the next label.
                        prevNavLabel?.text = getString(R.string.pos_item, pos)
                        prevNavLabel?.setOnClickListener(ClickDispatcher2(4, this))
                    }
                    // The last company in the list gets no next link.
                    if (rankingPosition == (rankingCompanies?.size ?: 0)) {
                        nextNavLabel?.visibility = View.INVISIBLE
                        nextNavLabel?.setOnClickListener(NoOpClickListener3())
                    } else {
                        nextNavLabel?.text = getString(R.string.pos_item, rankingPosition + 1)
                        nextNavLabel?.setOnClickListener(IndexedClickListener(3, this))
                    }
                }
            }

            // Marks the data as bound. If the fragment is already visible, tracking (when
            // requested) and banners run now; otherwise onVisibleToUser runs them later.
            dataLoaded= true
            if (readyToShow) {
                if (trackAnalytics) {
                    trackPageView()
                }
                loadBanners()
                return
            }
        } else {
            val currentActivity = activity
            currentActivity?.finish()
        }
    }


    /**
     * A host that implements ItemSource becomes the listener later handed to each CompanyLoader.
     */
    override fun onAttach(context: Context) {
        if (context is ItemSource) {
            listener = context
        }
        if (context is AdsListener) {
            var adsListener = context
        }
        super.onAttach(context)
    }

    /**
     * The arguments are read before super.onCreate, and an absent "url_param" leaves both fields
     * at their defaults.
     */
    override fun onCreate(bundle: Bundle?) {
        if (arguments != null && requireArguments().containsKey("url_param")) {
            companyUrl = requireArguments().getString("url_param") ?: ""
            fromRanking = requireArguments().getBoolean("is_from_ranking", false)
        }
        super.onCreate(bundle)
    }

    /**
     * Looks up and caches every view that bindCompany, loadBanners and setupPaywall use later. The
     * login button in the premium tooltip gets its click handler here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_company_detail, null)

        contentView = view.findViewById(R.id.company_content)
        progressView = view.findViewById(R.id.detail_company_view_progress)
        errorView = view.findViewById(R.id.detail_company_view_error)
        nameLabel = view.findViewById(R.id.name_company)
        viewPager = view.findViewById(R.id.special_img)
        prevImage = view.findViewById(R.id.prev_img)
        nextImage = view.findViewById(R.id.next_img)
        tooltipPremium = view.findViewById(R.id.tooltip_img_premium)

        val loginButton = view.findViewById<TextView?>(R.id.login_premium_tooltip)
        if(loginButton != null) {
            loginButton.setOnClickListener(ClickHandler10(3, this))
        }

        employeeLabel = view.findViewById(R.id.company_detail_lb_employee)
        employeeSpainLabel = view.findViewById(R.id.company_detail_lb_employee_spain)
        ptsLabel = view.findViewById(R.id.company_detail_lb_pts)
        strategyPlanningLabel = view.findViewById(R.id.company_detail_lb_strategy_planning)
        selectionOnboardingLabel = view.findViewById(R.id.company_detail_lb_selection_onboarding)
        descLabel = view.findViewById(R.id.company_detail_desc)
        trainingLabel = view.findViewById(R.id.company_detail_lb_training)
        developmentPerformanceLabel = view.findViewById(R.id.company_detail_lb_development_performance)
        compensationBenefitsLabel = view.findViewById(R.id.company_detail_lb_compensation_benefits)
        esgStrategyLabel = view.findViewById(R.id.company_detail_lb_esg_strategy)
        conditionsLabel = view.findViewById(R.id.company_detail_lb_conditions)
        sectorLabel = view.findViewById(R.id.company_detail_lb_sector)

        addressLabel= view.findViewById(R.id.company_detail_lb_address)
        address2Label= view.findViewById(R.id.company_detail_lb_address_2)
        phoneLabel= view.findViewById(R.id.company_detail_lb_phone)
        webLabel= view.findViewById(R.id.company_detail_lb_web)
        contactContent= view.findViewById(R.id.contact_content)

        navCompany = view.findViewById(R.id.layout_nav_company)
        val currentNavLabel = view.findViewById<TextView>(R.id.nav_company_actual)
        prevNavLabel = view.findViewById(R.id.nav_company_prev)
        nextNavLabel = view.findViewById(R.id.nav_company_next)

        // This relies on onCreate having already read fromRanking. A company outside the ranking
        // still shows the bar, with both labels hidden by bindCompany.
        navCompany?.visibility = if (fromRanking) View.VISIBLE else View.GONE
        containerInfo = view.findViewById(R.id.company_container_info)

        paywallContainer = view.findViewById(R.id.paywall_container)
        premiumPaywallView = view.findViewById(R.id.premium_paywall_view)


        val firstBannerView = view.findViewById<UEBannerView>(R.id.bannerview)
        bannerView = view.findViewById(R.id.bannerview2)
        bannerTextView = view.findViewById(R.id.txtbanner)
        bannerTextView2 = view.findViewById(R.id.txtbanner2)
        bannerContainer = view.findViewById(R.id.company_detail_container_banner)

        return view
    }

    /**
     * Cancels the pending subscription and detaches the loader callback, so no result arrives
     * after destruction.
     */
    override fun onDestroy() {
        if(subscription != null)subscription!!.cancel()
        companyLoader?.callback = null
        super.onDestroy()
    }

    /**
     * Resets analyticTracked so a recreated view can track again. It then shows the progress view
     * and requests companyUrl with flag true, handing the result to a callback built on this
     * fragment. Without a context nothing is requested.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        analyticTracked= false
        var currentContext: Context? = context
        if (currentContext != null) {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, progressView, errorView, contentView)

            var callback= MultiTypeHandler4(11, this)

            var remoteLoader= RemoteLoader.getInstance(currentContext)
            remoteLoader.requestWithFlag(companyUrl, true, callback)
        }
    }
}
