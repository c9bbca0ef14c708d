/*
 * Shows one company's profile in a ranking. It downloads the company JSON from the URL in its
 * arguments, parses it into a CompanyDetail, then fills in the name, image carousel, scores,
 * contact data and, when opened from the ranking, previous/next links. Once data arrives, populate
 * renders it and loadPiano sets up a Piano cell; the Piano template callback hides the contact
 * block and the second banner and shows the premium paywall view. loadADS reads the
 * isPianoTemplateLoaded flag that this callback sets before it shows the second banner. Page views
 * are guarded by the inherited tracked flag, and ranking navigation reads the filtered list held
 * by RankingCompanyFragment.
 */
package com.gi.elmundo.main.fragments.rating.company

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CardProfileActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.CompanyDetail
import com.gi.elmundo.main.datatypes.CompanyRanking
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.parser.ParseDataTask
import com.gi.elmundo.main.parser.clasificacion.JSONDetailCompanyParser
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.LoginCallback
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.customEMStyle
import com.gi.elmundo.main.utils.getValueOrDefault
import com.gi.elmundo.main.utils.removeLinksUnderline
import com.gi.elmundo.main.utils.withThousandsSeparator
import com.gi.elmundo.main.utils.piano.PianoHelper
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Expects the arguments that newInstance builds. It also reads static state from
 * RankingCompanyFragment: mMenuItem for ads and Piano, and mCompanyFiltered for pagination. When
 * those are unset, defaults or empty results are used.
 */
class CompanyProfileFragment : BaseFragment(), LoginCallback {

    /**
     * Set true at the end of a populate that had a company. Until then fragmentIsVisibleToUser
     * does no tracking and loads no ads.
     */
    private var loaded = false
    private var urlCompany: String? = null
    private var pianoHelper: PianoHelper? = null
    /**
     * Reset to false at the start of every loadPiano and set true only by the Piano template
     * callback. While it is true, loadADS and the banner callbacks keep the second banner hidden.
     */
    private var isPianoTemplateLoaded: Boolean = false
    /**
     * Kept so fragmentIsVisibleToUser can ask whether the Piano cell is showing before it reports
     * a Piano display.
     */
    private var pianoViewHolder: PianoCellViewHolder? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null
    private var mPurchaseListener: PurchaseListener? = null

    // Views
    private var viewContainer: View? = null
    private var viewProgress: View? = null
    private var viewError: View? = null
    private var mImageAdapter: ImageAdapter? = null
    private var vpImg: ViewPager2? = null
    private var imgPrev: ImageView? = null
    private var imgNext: ImageView? = null
    private var containerTooltipImgPremium: LinearLayout? = null
    private var lbLoginView: TextView? = null
    private var lbName: TextView? = null
    private var lbNEmployee: TextView? = null
    private var lbNEmployeeSpain: TextView? = null
    private var lbPts: TextView? = null
    private var lbStrategyAndPlanning: TextView? = null
    private var lbSelectionAndOnboarding: TextView? = null
    private var lbFormation: TextView? = null
    private var lbDesc: TextView? = null
    private var lbSector: TextView? = null
    private var lbDevelopmentAndPerformance: TextView? = null
    private var lbCompensationAndBenefits: TextView? = null
    private var lbEsgStrategy: TextView? = null
    private var lbConditions: TextView? = null
    private var lbAddress: TextView? = null
    private var lbCCAA: TextView? = null
    private var lbPhone: TextView? = null
    private var lbWeb: TextView? = null
    private var lbNavActual: TextView? = null
    private var lbNavPrev: TextView? = null
    private var lbNavNext: TextView? = null
    private var containerPaywall: FrameLayout? = null
    private var viewPremiumZone: View? = null
    private var viewPaywallPremium: View? = null
    private var viewBanner: UEBannerView? = null
    private var viewTxtBanner: View? = null
    private var viewBanner2: UEBannerView? = null
    private var viewTxtBanner2: View? = null
    private var containerPagination: LinearLayout? = null
    private var containerContact: LinearLayout? = null
    private var containerBanner2: LinearLayout? = null
    // 1-based position in the filtered ranking, 0 when the company is not in it
    private var mPositionRanking: Int = -1

    /**
     * Snapshot of RankingCompanyFragment.mCompanyFiltered taken in showPagination.
     * openOtherProfile indexes it with 1-based positions.
     */
    private var mCompanyList: List<CompanyRanking>? = null
    /**
     * Null until the parse task finishes. If populate runs while it is still null, the hosting
     * activity is finished.
     */
    internal var mCompany: CompanyDetail? = null
    /**
     * Held so onDestroy can cancel a parse still in progress.
     */
    private var mTask: ParseDataTask<CompanyDetail?>? = null
    /**
     * Controls whether the pagination bar is shown. It is also forwarded to the next profile
     * opened from the bar, so navigation keeps its pagination.
     */
    private var mIsFromRanking: Boolean = false
    /**
     * Starts true, so a profile that loads before any visibility callback still tracks and loads
     * ads inside populate.
     */
    private var mIsVisibleToUser: Boolean = true
    /**
     * Created lazily by getStickyManager and reused for every ad afterwards.
     */
    private var mStickyManager: IStickyManager? = null

    /**
     * Forwards to the LoginCallback implementation and adds nothing of its own.
     */
    override fun onLoginStatusChanged() {
        super<LoginCallback>.onLoginStatusChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate. IS_FROM_RANKING is read only when URL_PARAM
        // exists. newInstance always stores URL_PARAM, so a null URL becomes an empty string here.
        arguments?.let {
            if (it.containsKey(URL_PARAM)) {
                urlCompany = arguments?.getString(URL_PARAM) ?: ""
                mIsFromRanking = arguments?.getBoolean(IS_FROM_RANKING, false) ?: false
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutToLoad, null)

        viewContainer = view.findViewById(R.id.company_content)
        viewProgress = view.findViewById(R.id.detail_company_view_progress)
        viewError = view.findViewById(R.id.detail_company_view_error)

        lbName = view.findViewById(R.id.name_company)
        vpImg = view.findViewById(R.id.special_img)
        imgPrev = view.findViewById(R.id.prev_img)
        imgNext = view.findViewById(R.id.next_img)
        containerTooltipImgPremium = view.findViewById(R.id.tooltip_img_premium)
        lbLoginView = view.findViewById(R.id.login_premium_tooltip)
        // The login link in the premium image tooltip opens the registration screen, passing a
        // portal code extra.
        lbLoginView?.setOnClickListener {
            activity?.let {
                val intent = Intent(context, RegistroActivity::class.java)
                intent.putExtra("extra_registro_codigo_portal", "8")
                // Started on the activity, not the fragment, so the result with request code 1000
                // is delivered to the activity.
                ActivityCompat.startActivityForResult(it, intent, 1000, null)
            }
        }

        lbNEmployee = view.findViewById(R.id.company_detail_lb_employee)
        lbNEmployeeSpain= view.findViewById(R.id.company_detail_lb_employee_spain)
        lbPts = view.findViewById(R.id.company_detail_lb_pts)
        lbStrategyAndPlanning = view.findViewById(R.id.company_detail_lb_strategy_planning)
        lbSelectionAndOnboarding = view.findViewById(R.id.company_detail_lb_selection_onboarding)
        lbDesc = view.findViewById(R.id.company_detail_desc)
        lbFormation = view.findViewById(R.id.company_detail_lb_training)
        lbDevelopmentAndPerformance = view.findViewById(R.id.company_detail_lb_development_performance)
        lbCompensationAndBenefits = view.findViewById(R.id.company_detail_lb_compensation_benefits)
        lbEsgStrategy = view.findViewById(R.id.company_detail_lb_esg_strategy)
        lbConditions = view.findViewById(R.id.company_detail_lb_conditions)
        lbSector = view.findViewById(R.id.company_detail_lb_sector)

        lbAddress = view.findViewById(R.id.company_detail_lb_address)
        lbCCAA = view.findViewById(R.id.company_detail_lb_address_2)
        lbPhone = view.findViewById(R.id.company_detail_lb_phone)
        lbWeb = view.findViewById(R.id.company_detail_lb_web)
        containerContact = view.findViewById(R.id.contact_content)

        containerPagination = view.findViewById(R.id.layout_nav_company)
        lbNavActual = view.findViewById(R.id.nav_company_actual)
        lbNavPrev = view.findViewById(R.id.nav_company_prev)
        lbNavNext = view.findViewById(R.id.nav_company_next)
        // The pagination bar appears only when opened from the ranking; showPagination then fills
        // it in after the data loads.
        containerPagination?.visibility = if (mIsFromRanking) View.VISIBLE else View.GONE

        viewPremiumZone = view.findViewById(R.id.company_container_info)
        containerPaywall = view.findViewById(R.id.paywall_container)
        viewPaywallPremium = view.findViewById(R.id.premium_paywall_view)
        viewBanner = view.findViewById(R.id.bannerview)
        viewBanner2 = view.findViewById(R.id.bannerview2)
        viewTxtBanner = view.findViewById(R.id.txtbanner)
        viewTxtBanner2 = view.findViewById(R.id.txtbanner2)
        containerBanner2 = view.findViewById(R.id.company_detail_container_banner)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared so the page view for this load is sent once populate runs.
        tracked = false
        context?.let {
            // The progress view shows while the request runs. onError switches to the error view,
            // and onSuccess hands the raw body to a ParseDataTask.
            showProgressView()
            VolleyConnection.getInstance(it).createGetRequest(urlCompany ?: "", true, false,
                object : VolleyConnectionListener {
                    override fun onSuccess(json: String) {
                        mTask = ParseDataTask(object : ParseDataTask.OnParseTaskListener<CompanyDetail?> {
                            override fun onFinish(result: CompanyDetail?) {
                                // The result is stored even when the view is gone, so a later
                                // refreshDataChildren can render it.
                                mCompany = result

                                // The response can arrive after the view is destroyed or the
                                // fragment is detached; in that case nothing is rendered.
                                if (isAdded && this@CompanyProfileFragment.view != null) {
                                    populate()
                                    loadPiano()
                                }
                            }

                            override fun parseJson(data: String): CompanyDetail? {
                                return try {
                                    // Parses the response body captured from onSuccess, which is
                                    // the same string the task was started with. Malformed JSON
                                    // yields null, which makes populate finish the activity.
                                    val json = JSONObject(json)
                                    JSONDetailCompanyParser.parseCompany(json)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        })

                        mTask?.executeOnExecutor(json)
                    }

                    override fun onError(volleyError: VolleyError) {
                        showErrorView()
                    }
                })
        }
    }

    /**
     * Each time the fragment becomes visible after loading, tracked is reset, so another page view
     * is sent, and ads are requested again. The Piano display is re-reported only if its cell is
     * currently visible.
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        mIsVisibleToUser = true
        if (loaded) {
            tracked = false
            analyticStart()

            if (pianoViewHolder?.isPianoVisible() == true) {
                pianoHelper?.trackPianoDisplay()
            }
            loadADS()
        }
    }

    private fun getStickyManager(): IStickyManager? {
        if(mStickyManager == null) mStickyManager = StickyManager.newInstance(view)

        return mStickyManager
    }

    /**
     * When the Piano template has loaded, the second banner is simply hidden. Otherwise ads for
     * this ad unit and model are fetched, using the ranking menu's web URL, or a fixed site URL
     * when the menu item is missing.
     */
    private fun loadADS() {
        if (isPianoTemplateLoaded) {
            containerBanner2?.visibility = View.GONE
        } else {
            containerBanner2?.visibility = View.VISIBLE
            val ads = AdHelper.getInstance().getAdsListByModelGeoDFP(
                context, AD_UNIT_ID, AD_MODEL,
                (RankingCompanyFragment.mMenuItem?.urlWeb).getValueOrDefault("https://www.diario.example")
            )

            // An ad-service flag passed through to AdHelper.showAds for the second banner.
            val hasRoba = UEDFPStructureContainer.getInstance().hasToShowAmazonAds()
            if (ads.isNotEmpty()) {
                // Every ad is handed to the sticky manager as its own one-item list, followed by a
                // loadSticky call.
                for (ad in ads) {
                    if (getStickyManager() != null) {
                        val list = ArrayList<UEAdItem?>()
                        list.add(ad)
                        getStickyManager()?.setFixedPosition(list)
                        getStickyManager()?.loadSticky()
                    }

                    // Only an ad with id "roba" is sized into, and shown in, the second banner.
                    if (ad.getId() == "roba") {
                        AdHelper.getInstance().setMaxSize(ad, viewBanner2, viewTxtBanner2)
                        showAds(viewBanner2, ad, hasRoba)
                    }
                }
            }
        }
    }

    private fun showAds(bannerView: UEBannerView?, ad: UEAdItem?, hasRoba: Boolean) {
        AdHelper.getInstance().showAds(bannerView, ad, hasRoba, object : OnBannerViewListener {
            // The template may finish loading while the ad request is still pending. Both outcomes
            // therefore re-check the flag and hide the banner if Piano took over.
            override fun onBannerViewAdLoaded() {
                if (isPianoTemplateLoaded) {
                    hideBanner2()
                }
            }

            override fun onBannerViewAdFailedToLoad(errorCode: Int) {
                if (isPianoTemplateLoaded) {
                    hideBanner2()
                }
            }
        })
    }

    /**
     * Hides the banner view, its text label and the container together.
     */
    private fun hideBanner2() {
        viewBanner2?.visibility = View.GONE
        viewTxtBanner2?.visibility = View.GONE
        containerBanner2?.visibility = View.GONE
    }

    /**
     * Clears the template flag and hides the second banner container up front. The banner is shown
     * again only by a later loadADS that runs while no template is loaded.
     */
    fun loadPiano() {
        context?.let {
            isPianoTemplateLoaded = false
            containerBanner2?.visibility = View.GONE
            // The previous helper is cleaned up before it is replaced, because refreshDataChildren
            // calls this method again.
            pianoHelper?.cleanup()
            pianoHelper = PianoHelper(it, mPurchaseListener, PaywallOrigen.COMPANIES, getSections().toList(),
                {
                    // Runs when a Piano template loads: contact data and the second banner are
                    // hidden, and the premium paywall view replaces them.
                    isPianoTemplateLoaded = true
                    containerContact?.visibility = View.GONE
                    hideBanner2()
                    viewPaywallPremium?.visibility = View.VISIBLE
                }, getContentType())
            // Starts from the non-paywalled state; only the template callback switches to the
            // premium paywall view.
            viewPremiumZone?.visibility = View.VISIBLE
            viewPaywallPremium?.visibility = View.GONE
            // Emptied first so repeated calls do not stack several Piano cells in the container.
            containerPaywall?.removeAllViews()
            containerPaywall?.let { parent ->
                pianoViewHolder = pianoHelper?.createPianoViewHolder(parent)
                pianoViewHolder?.let {
                    parent.addView(it.itemView)
                    // The cell is loaded with the ranking menu's web URL, or an empty string when
                    // the menu item is missing.
                    pianoHelper?.loadPianoCell(it,
                        RankingCompanyFragment.mMenuItem?.urlWeb ?: "", emptyList(),
                        null, Utils.mapMenuItemToCMSItem(RankingCompanyFragment.mMenuItem))
                }
            }
        }
    }

    /**
     * Shows the content view and binds every field from mCompany. sendAnalytic is false on
     * refresh, so no second page view is sent, but ads still reload when the fragment is visible.
     */
    fun populate(sendAnalytic: Boolean = true) {
        showContentView()

        mCompany?.let {
            val multimedia = it.multimedia ?: emptyList()
            // A new adapter is built only when a context exists; otherwise the previous adapter
            // stays on the pager.
            context?.let {
                mImageAdapter = ImageAdapter(multimedia)
            }
            vpImg?.adapter = mImageAdapter

            val nMultimedia = mCompany?.multimedia?.size ?: 0
            // The arrows appear only for two or more images. For example, with 3 images on item 0,
            // next moves to item 1. Either arrow also hides the premium image tooltip.
            if (nMultimedia > 1) {
                imgNext?.visibility = View.VISIBLE
                imgPrev?.visibility = View.VISIBLE
                imgPrev?.setOnClickListener {
                    val i = vpImg?.currentItem ?: 0
                    vpImg?.setCurrentItem(i - 1, true)
                    containerTooltipImgPremium?.visibility = View.GONE
                }
                imgNext?.setOnClickListener {
                    val i = vpImg?.currentItem ?: 0
                    vpImg?.setCurrentItem(i + 1, true)
                    containerTooltipImgPremium?.visibility = View.GONE
                }
            } else {
                imgNext?.visibility = View.GONE
                imgPrev?.visibility = View.GONE
            }

            lbName?.let {
                // Fills the company_name_pos format with the ranking position and the title. A
                // missing value becomes an empty string.
                val text = String.format(
                    getString(R.string.company_name_pos), mCompany?.posRanking ?: "",
                    mCompany?.title ?: ""
                )
                it.text = text
            }

            lbDesc?.let {
                val text = mCompany?.text ?: ""
                it.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // Each score is parsed as an Int and formatted with thousands separators; for example
            // "12500" gets a grouping separator. A value that is not an integer becomes null, and
            // addInfoData then inserts an empty string.
            addInfoData(lbNEmployee, R.string.detail_n_employee, mCompany?.totalEmployee?.toIntOrNull()?.withThousandsSeparator())
            addInfoData(lbNEmployeeSpain, R.string.detail_n_employee_spain, mCompany?.spainEmployee?.toIntOrNull()?.withThousandsSeparator())
            addInfoData(lbPts, R.string.detail_pts, mCompany?.pts?.toIntOrNull()?.withThousandsSeparator())
            addInfoData(lbStrategyAndPlanning, R.string.detail_strategy_planning, mCompany?.strategyAndPlanning?.toIntOrNull()?.withThousandsSeparator())
            addInfoData(lbSelectionAndOnboarding, R.string.detail_selection_onboarding, mCompany?.selectionAndOnboarding?.toIntOrNull()?.withThousandsSeparator())
            addInfoData(lbFormation, R.string.detail_training, mCompany?.training?.toIntOrNull()?.withThousandsSeparator())
            // Sector is the only info field shown as text without number parsing.
            addInfoData(lbSector, R.string.detail_sector, mCompany?.sector)
            addInfoData(lbDevelopmentAndPerformance, R.string.detail_development_performance, mCompany?.developmentAndPerformance?.toIntOrNull()?.withThousandsSeparator())
            addInfoData(lbCompensationAndBenefits, R.string.detail_compensation_benefits, mCompany?.compensationAndBenefits?.toIntOrNull()?.withThousandsSeparator())
            addInfoData(lbEsgStrategy, R.string.detail_esg_strategy, mCompany?.esgStrategy?.toIntOrNull()?.withThousandsSeparator())
            addInfoData(lbConditions, R.string.detail_conditions, mCompany?.conditions?.toIntOrNull()?.withThousandsSeparator())
            addContactData()

            if (mIsFromRanking) showPagination()

            // loaded is set before tracking, so later visibility changes can re-track. Ads and the
            // page view happen here only while the fragment is visible.
            loaded = true
            if (mIsVisibleToUser) {
                if (sendAnalytic) analyticStart()
                loadADS()
            }
        }?:run {
            // No parsed company: the hosting activity is closed instead of showing an empty
            // profile.
            activity?.finish()
        }
    }

    private fun addContactData() {
        // Contact data is made visible on every populate; the Piano template callback may hide it
        // again afterwards.
        containerContact?.visibility = View.VISIBLE
        addInfoData(lbAddress, mCompany?.dir)
        // Postal code, locality and province go into the contact_ccaa format, with each missing
        // part as an empty string.
        addInfoData(lbCCAA, String.format(
                getString(R.string.contact_ccaa), mCompany?.cPostal ?: "",
                mCompany?.locate ?: "", mCompany?.province ?: "")
        )
        addInfoData(lbPhone, R.string.phones, mCompany?.phone)

        // With no web address the link is hidden. Otherwise the website_lower string gets the
        // address twice and is rendered as HTML.
        if (mCompany?.web.isNullOrEmpty()) {
            lbWeb?.visibility = View.GONE
        } else  {
            lbWeb?.let {
                val text = getString(R.string.website_lower, mCompany?.web ?: "" , mCompany?.web ?: "")
                it.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // Tapping the label opens the address in a Chrome custom tab, and the link underline
            // is removed.
            lbWeb?.setOnClickListener {
                activity?.let {
                    val url = mCompany?.web ?: ""
                    Utils.openOnChromeCustomTab(it, url)
                }
            }
            lbWeb?.removeLinksUnderline()
            lbWeb?.visibility = View.VISIBLE
        }
    }

    /**
     * Formats the string resource with txt (null becomes empty) and renders the result as HTML, so
     * the resource may contain markup.
     */
    private fun addInfoData(lb: TextView?, @StringRes res: Int, txt: String?) {
        lb?.let {
            it.text = HtmlCompat.fromHtml(getString(res, txt ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Renders txt directly as HTML, with null shown as an empty text.
     */
    private fun addInfoData(lb: TextView?, txt: String?) {
        lb?.let {
            it.text = HtmlCompat.fromHtml(txt ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Finds this company in the filtered ranking and sets up the links. For example, at index 4
     * the position is 5, Prev shows 4 and Next shows 6. Tapping Prev calls openOtherProfile(4),
     * which reads index 3.
     */
    private fun showPagination() {
        mCompanyList = RankingCompanyFragment.mCompanyFiltered

        val position = mCompanyList?.firstOrNull {
            it.id== mCompany?.id
        }

        // indexOf(null) gives -1 when the company is absent, which makes the position 0. A null
        // list gives index 0, which makes the position 1.
        val i = mCompanyList?.indexOf(position) ?: 0
        mPositionRanking = i + 1

        // Position 0 means the company is not in the list, so both links are disabled.
        if (mPositionRanking == 0) {
            disableNext()
            disablePrev()
        } else {
            if (mPositionRanking == 1) {
                disablePrev()
            } else {
                // i equals mPositionRanking - 1, which is the previous company's 1-based position.
                lbNavPrev?.text = getString(R.string.pos_item, i)
                lbNavPrev?.setOnClickListener {
                    var pos = mPositionRanking - 1
                    // Both click handlers re-check the bounds before opening a profile.
                    if (pos > 0) {
                        openOtherProfile(pos)
                    }
                }
            }

            // The last position in the list has no Next link.
            if (mPositionRanking == (mCompanyList?.size?: 0)) {
                disableNext()
            } else {
                lbNavNext?.text = getString(R.string.pos_item, mPositionRanking + 1)
                lbNavNext?.setOnClickListener {
                    var pos = mPositionRanking + 1
                    if (pos <= (mCompanyList?.size?: 0)) {
                        openOtherProfile(pos)
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the link's space in the layout. The no-op listener replaces any earlier
     * handler.
     */
    private fun disableNext() {
        lbNavNext?.visibility = View.INVISIBLE
        lbNavNext?.setOnClickListener {  }
    }

    private fun disablePrev() {
        lbNavPrev?.visibility = View.INVISIBLE
        lbNavPrev?.setOnClickListener {  }
    }

    /**
     * pos is 1-based, so the list is read at pos - 1. The new profile activity gets the item URL,
     * the ranking flag and the current toolbar title.
     */
    private fun openOtherProfile(pos: Int) {
        val item = mCompanyList?.get(pos - 1)
        if (context != null && item != null) {
            val intent = Intent(context, CardProfileActivitySpecial::class.java)
            intent.putExtra(URL_PARAM, item.url)
            intent.putExtra(IS_FROM_RANKING, mIsFromRanking)
            intent.putExtra("is_company", true)

            val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
            supportActionBar?.let {
                val title = it.title
                if (title != null) {
                    intent.putExtra("toolbar_title", title.toString())
                }
            }

            activity?.let {
                ActivityCompat.startActivity(it, intent, ActivityOptionsCompat.makeBasic().toBundle())
                // The current activity finishes after starting the next one, so stepping through
                // the ranking replaces profiles instead of stacking them.
                it.finish()
            }
        } else {
            // With no context or no item, a styled Snackbar shows the not_found message instead.
            activity?.let {
                val span = SpannableStringBuilder()
                span.append(getString(R.string.not_found))
                val snackbar = Snackbar.make(it.findViewById(android.R.id.content), span, Snackbar.LENGTH_LONG)
                snackbar.customEMStyle(false)
                snackbar.show()
            }
        }
    }

    /**
     * The three helpers pass the same three views in rotated order, with the view each helper is
     * named after first.
     */
    private fun showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewContainer, viewProgress, viewError)
    }

    private fun showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewError, viewContainer, viewProgress)
    }

    private fun showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewProgress, viewError, viewContainer)
    }

    override fun onDestroy() {
        // Cancels a pending parse and releases the Piano helper when the fragment is destroyed.
        mTask?.cancel(true)
        pianoHelper?.cleanup()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        // Listeners are taken from the host context only when it implements them; otherwise they
        // stay null.
        if (context is PurchaseListener) mPurchaseListener = context
        if (context is RegisterNewsInterface) mRegisterNewsInterface = context
        super.onAttach(context)
    }

    /**
     * Drops the old Piano holder, re-renders without a page view, then rebuilds the Piano cell.
     */
    override fun refreshDataChildren() {
        super.refreshDataChildren()
        pianoViewHolder = null
        populate(false)

        loadPiano()
    }

    /**
     * Sends at most one impression and one page view per tracked cycle, and only while attached.
     * The title and tags include the company title.
     */
    private fun analyticStart() {
        if (!tracked && activity != null && context != null) {
            UECoreManager.getInstance().analyticInterface?.trackGfkImpression(ANALYTIC_SECTION)

            val title = ("$ANALYTIC_TITLE " + mCompany?.title)
            val sAds = StatsTracker.getAdsStatus(context)

            Analitica.sendAnalyticPageView(context, getSections(), null, Utils.cleanText(title),
                Utils.cleanText(ANALYTIC_TAGS + mCompany?.title),
                "imagenes", getContentType(), null, null, null,
                null, "", null, null, false, true, true,
                false, false, "", sAds
            )

            tracked = true
        }
    }

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_company_detail
    }

    private fun getContentType(): String {
        return "otros"
    }

    /**
     * Uses the analytic section argument, or the default section when it is missing or empty. It
     * appends the title in lowercase with spaces turned into hyphens; for example "Acme Foods"
     * gives "<section>/acme-foods".
     */
    private fun getSections(): Array<String> {
        val analytic = arguments?.getString(ANALYTIC_SECTION_PARAM)?.let {
            it.ifEmpty { ANALYTIC_SECTION }
        } ?: ANALYTIC_SECTION

        val sec = analytic + "/" + mCompany?.title?.replace(" ", "-")?.lowercase()

        return Utils.getAnaliticaTags(sec)
    }

    /**
     * Inner class so the holders can use the fragment's context for image loading. A null list
     * shows no pages.
     */
    inner class ImageAdapter(private val imgList: List<String>?) :  RecyclerView.Adapter<ImageAdapter.ImageSliderViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSliderViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.images_carousel_item, parent, false)
            return ImageSliderViewHolder(view)
        }

        override fun getItemCount(): Int {
            return imgList?.size ?: 0
        }

        override fun onBindViewHolder(holder: ImageSliderViewHolder, position: Int) {
            holder.onBind(imgList?.get(position))
        }

        inner class ImageSliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val imageView: ImageView = itemView.findViewById(R.id.image_item)

            fun onBind(url: String?) {
                UEImageLoader.loadImage(context, url, imageView, object: ImageListener{
                    override fun onSuccess() {
                        imageView.visibility = View.VISIBLE
                    }

                    // A failed image becomes INVISIBLE, so the page keeps its size.
                    override fun onError() {

                        imageView.visibility = View.INVISIBLE
                    }
                })
            }
        }
    }

    companion object {
        private const val ANALYTIC_SECTION = "especiales/mejores-empresas/los-100-mejores"
        private const val ANALYTIC_SECTION_PARAM = "analytic_sections"
        private const val ANALYTIC_TAGS = "mejores-empresas|ficha-empresa|"
        private const val ANALYTIC_TITLE = "Las mejores empresas -"
        const val DIVIDER_LINE_TEXT = "-"

        private const val URL_PARAM = "url_param"
        private const val IS_FROM_RANKING = "is_from_ranking"
        private const val AD_UNIT_ID = "ficha_mejores-empresas"
        private const val AD_MODEL = "ficha_empresas"

        /**
         * Stores the URL, the ranking flag and an optional analytic section. A null or empty
         * analyticId falls back to the default section in getSections.
         */
        fun newInstance(companyUrl: String?, isFromRanking: Boolean, analyticId: String? = null): CompanyProfileFragment {
            val bundle = Bundle()
            bundle.putString(URL_PARAM, companyUrl)
            bundle.putBoolean(IS_FROM_RANKING, isFromRanking)
            bundle.putString(ANALYTIC_SECTION_PARAM, analyticId)
            val fragment = CompanyProfileFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
