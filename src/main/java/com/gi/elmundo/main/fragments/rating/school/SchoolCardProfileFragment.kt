/*
 * Downloads one school's profile page, parses it in the background and fills a detail screen with
 * the school's name, scores, description, characteristics, contact data, language and service
 * lists, a ranking-evolution chart and links to the neighbouring schools in a ranking. onCreate
 * reads the arguments, onCreateView binds every view, and onViewCreated shows the progress view
 * and starts the request; the response goes to a ParseDataTask through OnViewCreatedParseListener,
 * and populate reads mSchool from there on. The premium flag mIsPremium decides how many images
 * are shown, whether the scores, premium zones and map button are visible, whether a paywall is
 * built, how far pagination goes and whether the "roba" ad is shown. refreshDataChildren re-reads
 * that flag and reapplies only the premium views and ads. loadEvolution fetches a separate
 * evolution feed and falls back to populate when that request fails.
 */
package com.gi.elmundo.main.fragments.rating.school

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CMSSingleDetailActivity
import com.gi.elmundo.main.activities.CardProfileActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.datatypes.colegios.School
import com.gi.elmundo.main.datatypes.colegios.SchoolRanking
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder
import com.gi.elmundo.main.parser.ParseDataTask
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.DidomiUtils
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.getValueOrDefault
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import java.util.ArrayList
import java.util.Locale
import java.util.SortedMap

/**
 * Most state lives in nullable fields: views are bound in onCreateView, the parsed school is held
 * in mSchool, and the ranking list and position are set by showPagination. mSchool and
 * mIsFromRanking are not private, unlike most fields.
 */
class SchoolCardProfileFragment : BaseFragment() {

    companion object {
        /**
         * The "url_param" and "is_from_ranking" keys are written as literal strings in
         * newInstance, onCreate and openOtherSchoolProfile, so all three places must change
         * together.
         */
        private const val KEY_MENU_ITEM_URL = "menu_item_url"
        private const val AD_UNIT_ID = "ficha_mejores-colegios"
        private const val AD_MODEL = "ficha_colegios"
        /**
         * Used only when the master config has no value for KEY_MASTER_URL_CRITERIA.
         */
        const val DEFAULT_URL_CRITERIA =
            "https://www.newspaper.example/mejores-colegios/2022/02/22/6215039121efa0a7288b456d.html"
        const val KEY_MASTER_URL_CRITERIA = "colegios_ranking_criterios"
        /**
         * Passed to setPackage in openGoogleMaps, so the map intent can only be handled by the app
         * with this package name.
         */
        const val URI_GMAPS = "com.google.android.apps.maps"
        /**
         * Separator used when the specification and quality-seal parts are joined.
         */
        const val DIVIDER_TEXT = " / "
        /**
         * Shown in place of a numeric value that is missing or equal to -1.
         */
        const val DIVIDER_LINE_TEXT = "-"

        /**
         * Packs the three values into the arguments Bundle that onCreate reads. When menuItemUrl
         * is null, loadADS falls back to its own default URL through getValueOrDefault.
         */
        fun newInstance(
            schoolUrl: String?,
            isFromRanking: Boolean,
            menuItemUrl: String? = null
        ): SchoolCardProfileFragment {
            return SchoolCardProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("url_param", schoolUrl)
                    putBoolean("is_from_ranking", isFromRanking)
                    putString(KEY_MENU_ITEM_URL, menuItemUrl)
                }
            }
        }
    }

    /**
     * Overwritten in onCreate only when the arguments contain "url_param"; otherwise the default
     * is kept and sent as is.
     */
    private var urlSchool: String? = ""

    /**
     * Kept so that onDestroy can cancel the parse started in onViewCreated.
     */
    private var mTask: ParseDataTask<School?>? = null
    /**
     * The static ranking list picked by showPagination; mPositionRanking indexes into it.
     */
    private var mSchoolList: List<SchoolRanking>? = null
    var mSchool: School? = null
    var mIsFromRanking: Boolean = false
    /**
     * Zero-based index into mSchoolList, and -1 until showPagination runs.
     */
    private var mPositionRanking = -1

    // Views
    private var viewContainer: View? = null
    private var viewProgress: View? = null
    private var viewError: View? = null
    private var viewPremiumZone: View? = null
    private var viewPremiumZone2: View? = null
    private var viewPaywallPremium: View? = null
    private var containerPaywall: FrameLayout? = null
    private var lbSchoolName: TextView? = null
    private var containerScore: LinearLayout? = null
    private var vpImgSchool: ViewPager? = null
    private var imgSchoolNext: ImageView? = null
    private var imgSchoolPrev: ImageView? = null
    private var containerTooltipImgPremium: LinearLayout? = null
    private var imgCloseTooltip: ImageView? = null
    private var lbTotalScoreValue: TextView? = null
    private var lbModelValue: TextView? = null
    private var lbEducationalOffer: TextView? = null
    private var lbMaterialResources: TextView? = null
    private var lbDescriptionSchool: TextView? = null
    private var lbSpecificationValue: TextView? = null
    private var lbNStudents: TextView? = null
    private var lbNTeachers: TextView? = null
    private var lbPrice: TextView? = null
    private var lbQualitySeals: TextView? = null
    private var containerPosition: LinearLayout? = null
    private var lbModelBach: TextView? = null
    private var lbLanguageValue: TextView? = null
    private var containerOtherServices: LinearLayout? = null
    private var containerOtherServicesList: LinearLayout? = null
    private var containerLanguages: LinearLayout? = null
    private var containerLanguageList: LinearLayout? = null
    private var containerContact: LinearLayout? = null
    private var lbAddress: TextView? = null
    private var lbCCAA: TextView? = null
    private var lbPhone: TextView? = null
    private var lbWeb: TextView? = null
    private var lbEvolutionSubtitle: TextView? = null
    private var linearChart: LineChart? = null
    private var containerEvolution: LinearLayout? = null
    private var btnMap: LinearLayout? = null
    private var containerPagination: LinearLayout? = null
    private var lbPagination: TextView? = null
    private var containerSchoolPrev: TextView? = null
    private var containerSchoolNext: TextView? = null
    /**
     * Read in onCreateView and again in refreshDataChildren; populate, loadADS and showPagination
     * all branch on it.
     */
    private var mIsPremium: Boolean = false
    private var mImageAdapter: ImageAdapter? = null
    private var lbSelectionCriteria: TextView? = null
    private var puntuacionContainer: LinearLayout? = null
    private var lbLoginView: TextView? = null

    // Managers
    private var mParseEvoTask: ParseEvolutionsAsyncTask? = null
    /**
     * Set in onAttach only when the host implements the interface; it may stay null and is passed
     * to the paywall holder as it is.
     */
    private var mPurchaseListener: PurchaseListener? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null
    private var mStickyManager: IStickyManager? = null

    private var viewTxtBanner: View? = null
    private var viewTxtBanner2: View? = null
    /**
     * Only viewBanner2 and viewTxtBanner2 receive an ad in loadADS; these first two views are
     * bound but not filled here.
     */
    private var viewBanner: UEBannerView? = null
    private var viewBanner2: UEBannerView? = null
    private var mMenuItemUrl: String? = null

    /**
     * Creates the manager on first use with the fragment's current root view and caches it, so
     * later calls reuse the instance bound to that first view. loadADS first runs from
     * onViewCreated, when the root view is already set.
     */
    private fun getStickyManager(): IStickyManager? {
        if (mStickyManager == null) {
            mStickyManager =
                StickyManager.newInstance(view) as IStickyManager?
        }
        return mStickyManager
    }

    /**
     * Maps rankingCataloguing to a section title, so "Notable" gives "Colegios notables". Any
     * other value, including a null school, falls to the last branch.
     */
    private val mTabName: String
        get() {
            return when {
                mSchool?.rankingCataloguing == "Notable" -> "Colegios notables"
                mSchool?.rankingCataloguing == "Internacional" -> "Colegios internacionales"
                else -> "Los 100 mejores colegios"
            }
        }

    /**
     * BaseFragment exposes this as layoutToLoad, which onCreateView inflates.
     */
    override fun getLayoutToLoad(): Int =
        R.layout.fragment_colegios_ficha_perfil

    /**
     * The arguments are read before super.onCreate. They are read only when "url_param" is
     * present; otherwise every field keeps its default and mIsFromRanking stays false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null && arguments?.containsKey("url_param") == true) {
            urlSchool = arguments?.getString("url_param", "")
            mIsFromRanking = arguments?.getBoolean("is_from_ranking", false) ?: false
            mMenuItemUrl = arguments?.getString(KEY_MENU_ITEM_URL)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root view's layout_* attributes are not applied
        // from the container.
        val rootView = inflater.inflate(layoutToLoad, null)

        viewContainer = rootView.findViewById(R.id.colegio_content)
        viewProgress = rootView.findViewById(R.id.ficha_colegio_progress)
        viewError = rootView.findViewById(R.id.ficha_colegio_error)
        lbSchoolName = rootView.findViewById(R.id.nombre_colegio)
        containerPosition = rootView.findViewById(R.id.puesto_colegio_content)
        puntuacionContainer = rootView.findViewById(R.id.puntuacion_content)
        vpImgSchool = rootView.findViewById(R.id.special_img)
        imgSchoolPrev = rootView.findViewById(R.id.prev_imagen)
        imgSchoolNext = rootView.findViewById(R.id.post_imagen)
        containerTooltipImgPremium = rootView.findViewById(R.id.tooltip_img_premium)
        lbLoginView = rootView.findViewById(R.id.login_premium_tooltip)
        imgCloseTooltip = rootView.findViewById(R.id.close_tooltip)
        // The close icon only hides the premium-image tooltip; the next click on a carousel arrow
        // by a non-premium user shows it again.
        imgCloseTooltip?.setOnClickListener { containerTooltipImgPremium?.visibility = View.GONE }

        // Opens the registration screen with a fixed portal-code extra and request code 1000; the
        // result is delivered to the host activity, not to this fragment.
        lbLoginView?.setOnClickListener {
            val intent = Intent(context, RegistroActivity::class.java)
            intent.putExtra("extra_registro_codigo_portal", "8")
            activity?.let { act -> ActivityCompat.startActivityForResult(act, intent, 1000, null) }
        }

        // Uses the same id as puntuacionContainer, so the premium toggle and the "Internacional"
        // hiding in showEvolution both act on the same view.
        containerScore = rootView.findViewById(R.id.puntuacion_content)
        lbTotalScoreValue = rootView.findViewById(R.id.puntuacion_total_colegio_valor)
        lbModelValue = rootView.findViewById(R.id.modelo_ensenanza_valor)
        lbEducationalOffer = rootView.findViewById(R.id.oferta_educativa_valor)
        lbMaterialResources = rootView.findViewById(R.id.medios_materiales_valor)
        lbSelectionCriteria = rootView.findViewById(R.id.criterios_seleccion)
        lbDescriptionSchool = rootView.findViewById(R.id.descripcion_colegio)
        lbSpecificationValue = rootView.findViewById(R.id.caracteristicas_colegio)
        lbNStudents = rootView.findViewById(R.id.num_alumnos_colegio)
        lbNTeachers = rootView.findViewById(R.id.num_profesores_colegio)
        lbPrice = rootView.findViewById(R.id.precio_colegio)
        lbQualitySeals = rootView.findViewById(R.id.sellos_calidad_colegio_label)
        lbModelBach = rootView.findViewById(R.id.modalidades_bach_colegio_label)
        lbLanguageValue = rootView.findViewById(R.id.lengua_colegio)
        containerOtherServices = rootView.findViewById(R.id.otros_servicios_content)
        containerOtherServicesList = rootView.findViewById(R.id.otros_servicios_list)
        containerLanguages = rootView.findViewById(R.id.idiomas_content)
        containerLanguageList = rootView.findViewById(R.id.idiomas_list)

        lbAddress = rootView.findViewById(R.id.contacto_direccion)
        lbCCAA = rootView.findViewById(R.id.contacto_ccaa)
        lbPhone = rootView.findViewById(R.id.contacto_telefono)
        lbWeb = rootView.findViewById(R.id.contacto_web_value)
        containerContact = rootView.findViewById(R.id.contacto_content)
        lbEvolutionSubtitle = rootView.findViewById(R.id.evolucion_colegios_subtitle)
        linearChart = rootView.findViewById(R.id.school_detail__chart__evolution_graph)
        containerEvolution = rootView.findViewById(R.id.evolucion_content)
        btnMap = rootView.findViewById(R.id.go_map)

        btnMap?.setOnClickListener { openGoogleMaps() }

        // Read here, before any views depend on it; refreshDataChildren is the only other place
        // that updates it.
        mIsPremium = Utils.checkIsPremiumUser(context)
        containerPagination = rootView.findViewById(R.id.layout_navegacion_colegios)
        lbPagination = rootView.findViewById(R.id.tab_actual)
        containerSchoolPrev = rootView.findViewById(R.id.colegio_anterior)
        containerSchoolNext = rootView.findViewById(R.id.colegio_siguiente)

        // Pagination is only offered when the screen was opened from a ranking list.
        containerPagination?.visibility = if (mIsFromRanking) View.VISIBLE else View.GONE

        viewPremiumZone = rootView.findViewById(R.id.school_detail__container__premium_zone)
        viewPremiumZone2 = rootView.findViewById(R.id.school_detail__container__other_investment)
        containerPaywall = rootView.findViewById(R.id.paywall_container)
        viewPaywallPremium = rootView.findViewById(R.id.premium_paywall_view)

        viewBanner = rootView.findViewById(R.id.bannerview)
        viewBanner2 = rootView.findViewById(R.id.bannerview2)
        viewTxtBanner = rootView.findViewById(R.id.txtbanner)
        viewTxtBanner2 = rootView.findViewById(R.id.txtbanner2)

        return rootView
    }

    /**
     * Shows the progress view and requests the school page. On success the raw response goes to a
     * ParseDataTask whose listener holds this fragment; on error the error view is shown.
     * updatePremiumContentViews runs at the end, before the response arrives, so the premium
     * visibility and the ads do not wait for the school data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a context, no request is made and the progress view is never shown.
        context?.let { ctx ->
            showProgressView()
            VolleyConnection.getInstance(ctx).createGetRequest(
                urlSchool ?: "",
                true,
                false,
                object : VolleyConnectionListener {
                    override fun onSuccess(response: String) {
                        // Stored in mTask so that onDestroy can cancel this parse.
                        mTask = ParseDataTask(OnViewCreatedParseListener(this@SchoolCardProfileFragment, response))
                        mTask?.executeOnExecutor(response)
                    }

                    override fun onError(error: VolleyError) {
                        showErrorView()
                    }
                })
        }

        lbSelectionCriteria?.setOnClickListener {
            if (activity != null) {
                try {
                    // The criteria URL comes from the master config, or DEFAULT_URL_CRITERIA when
                    // it is absent. A URL that fails both Utils checks opens in a Chrome custom
                    // tab; otherwise it opens in CMSSingleDetailActivity with request code 3. Any
                    // exception, such as a failed cast of the context to Activity, is printed and
                    // swallowed.
                    var urlCriterios = UEMaster.getMaster(activity).getConfigExtraParam(KEY_MASTER_URL_CRITERIA)
                    if (urlCriterios == null) urlCriterios = DEFAULT_URL_CRITERIA
                    if (!Utils.isUrlFromElMundo(urlCriterios) && !Utils.isCMSItemNoticiaSoportada(urlCriterios)) {
                        activity?.let { act -> Utils.openOnChromeCustomTab(act, urlCriterios) }
                    } else {
                        // view here is the fragment's root from onViewCreated, not the clicked
                        // label, so the scale-up animation starts from the whole screen's bounds.
                        val bundle = ActivityOptionsCompat.makeScaleUpAnimation(
                            view, 0, 0, view.width, view.height).toBundle()
                        val intent = Intent(view.context, CMSSingleDetailActivity::class.java).apply {
                            putExtra("arg_url_cms_item", urlCriterios)
                            putExtra("arg_from", "ademas_marca")
                        }
                        ActivityCompat.startActivityForResult(view.context as Activity, intent,
                            3, bundle)
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
        }

        updatePremiumContentViews()
    }

    /**
     * Fetches the ad items for this unit and model. For each item it pins that single item as the
     * sticky ad and loads it, so with several items setFixedPosition runs once per item, each time
     * with a one-item list. Besides that, only the "roba" item is shown, and only for premium
     * users, in viewBanner2 with its size capped first.
     */
    private fun loadADS() {
        val itemsAdList = AdHelper.getInstance().getAdsListByModelGeoDFP(
            context, AD_UNIT_ID, AD_MODEL, mMenuItemUrl.getValueOrDefault("https://www.newspaper.example"))
        // A flag from the ad structure container, passed on as loadAmazon to every showAds call.
        val amazonIsActive = UEDFPStructureContainer.getInstance().hasToShowAmazonAds()

        if (itemsAdList.isNotEmpty()) {
            itemsAdList.forEach { adItem ->
                if (getStickyManager() != null) {
                    val listFixed = ArrayList<UEAdItem>().apply { add(adItem) }
                    getStickyManager()?.setFixedPosition(listFixed)
                    getStickyManager()?.loadSticky()
                }

                when (adItem.id) {
                    "roba" -> if (mIsPremium) {
                        AdHelper.getInstance().setMaxSize(adItem, viewBanner2, viewTxtBanner2)
                        showAds(viewBanner2, adItem, amazonIsActive)
                    }
                }
            }
        }
    }

    /**
     * Thin wrapper that always passes null as the last argument to AdHelper.showAds.
     */
    private fun showAds(view: UEBannerView?, adItem: UEAdItem, loadAmazon: Boolean) {
        AdHelper.getInstance().showAds(view, adItem, loadAmazon, null)
    }

    /**
     * Shows or hides every premium-only view in one place. For non-premium users the paywall is
     * rebuilt on each call; removeAllViews runs first, so repeated calls from refreshDataChildren
     * replace the paywall instead of stacking a second one. loadADS runs at the end of both
     * branches, so each refresh also reloads the ads.
     */
    private fun updatePremiumContentViews() {
        if (mIsPremium) {
            puntuacionContainer?.visibility = View.VISIBLE
            viewPremiumZone?.visibility = View.VISIBLE
            viewPremiumZone2?.visibility = View.VISIBLE
            viewPaywallPremium?.visibility = View.GONE
            btnMap?.visibility = View.VISIBLE
        } else {
            puntuacionContainer?.visibility = View.GONE
            viewPremiumZone?.visibility = View.GONE
            viewPremiumZone2?.visibility = View.GONE
            viewPaywallPremium?.visibility = View.VISIBLE
            btnMap?.visibility = View.GONE
            containerPaywall?.let { container ->
                container.removeAllViews()
                val paywallPremiumViewHolder = PremiumPaywallViewHolder.onCreateViewHolder(
                    container,
                    mPurchaseListener,
                    null,
                    mRegisterNewsInterface,
                    PaywallOrigen.SCHOOLS.value)
                paywallPremiumViewHolder.onBindViewHolder()
                containerPaywall?.addView(paywallPremiumViewHolder.itemView)
            }
        }
        loadADS()
    }

    /**
     * Fills every section from mSchool after switching to the content view. When mSchool is null
     * the host activity is finished instead. Each show* helper reads mSchool directly, so they
     * must run only after this null check.
     */
    fun populate() {
        showContentView()

        if (mSchool != null) {
            val appCompatActivity = activity as AppCompatActivity?
            if (appCompatActivity != null) {
                val titulo = appCompatActivity.supportActionBar
                titulo?.title = String.format(getString(R.string.school_name), mSchool?.schoolName ?: "")
            }

            // Analytics run once per populate, after the title is set and before the views are
            // filled.
            analyticStart()

            // Non-premium users get at most the first image; take(1) on an empty list gives an
            // empty list.
            val mListImg: List<String> = if (mIsPremium) {
                mSchool?.imgProfile ?: emptyList()
            } else {
                mSchool?.imgProfile?.take(1) ?: emptyList()
            }

            // The adapter is only replaced when a context exists; otherwise the previous adapter,
            // possibly null, is assigned again.
            if (context != null) mImageAdapter = ImageAdapter(context as Context, mListImg)
            vpImgSchool?.adapter = mImageAdapter

            // The arrows depend on the full image count, not on mListImg. With three images, a
            // non-premium user sees the arrows, but each click shows the tooltip and stays on the
            // only page.
            val sizeImg = mSchool?.imgProfile?.size ?: 0
            if (sizeImg > 1) {
                imgSchoolNext?.visibility = View.VISIBLE
                imgSchoolPrev?.visibility = View.VISIBLE
                imgSchoolPrev?.setOnClickListener {
                    val currentItem = vpImgSchool?.currentItem ?: 0
                    if (mIsPremium) {
                        // ViewPager clamps the requested item to the valid range, so pressing back
                        // on the first image keeps page 0.
                        vpImgSchool?.setCurrentItem(currentItem -  1, true)
                        containerTooltipImgPremium?.visibility = View.GONE
                    } else {
                        containerTooltipImgPremium?.visibility = View.VISIBLE
                        vpImgSchool?.setCurrentItem(currentItem, false)
                    }
                }
                imgSchoolNext?.setOnClickListener {
                    val currentItem = vpImgSchool?.currentItem ?: 0
                    if (mIsPremium) {
                        vpImgSchool?.setCurrentItem(currentItem + 1, true)
                        containerTooltipImgPremium?.visibility = View.GONE
                    } else {
                        containerTooltipImgPremium?.visibility = View.VISIBLE
                        vpImgSchool?.setCurrentItem(currentItem, false)
                    }
                }
            } else {
                imgSchoolNext?.visibility = View.GONE
                imgSchoolPrev?.visibility = View.GONE
            }

            // -1 and null both mean "no place", giving an empty prefix. Place 7 gives the text "7
            // º <name>", while a missing place gives " º <name>".
            val ranking_word = if (mSchool?.rattingPlace ?: -1 != -1) {
                (mSchool?.rattingPlace ?: -1).toString()
            } else ""

            lbSchoolName?.let { textView ->
                val schoolName = String.format(getString(R.string.school_name), mSchool?.schoolName ?: "")
                textView.text = "$ranking_word º $schoolName"
            }

            // The three group scores use -1 or null as "missing" and then show DIVIDER_LINE_TEXT
            // instead of a number.
            lbModelValue?.let {
                it.text = if (mSchool?.groupA ?: -1 != -1) (mSchool?.groupA ?: -1).toString()
                else DIVIDER_LINE_TEXT
            }

            lbEducationalOffer?.let {
                it.text = if (mSchool?.groupB ?: -1 != -1) (mSchool?.groupB ?: -1).toString()
                else DIVIDER_LINE_TEXT
            }

            lbMaterialResources?.let {
                it.text = if (mSchool?.groupC ?: -1 != -1) (mSchool?.groupC ?: -1).toString()
                else DIVIDER_LINE_TEXT
            }

            lbDescriptionSchool?.let {
                it.text = mSchool?.description ?: ""
            }

            showSpecification()

            // A missing count is formatted as an empty string inside the HTML template, so the
            // label keeps only its fixed text.
            val nStudents = if (mSchool?.nStudents ?: -1 != -1) (mSchool?.nStudents ?: -1).toString() else ""
            lbNStudents?.let {
                it.text = HtmlCompat.fromHtml(String.format(getString(R.string.numero_de_alumnos), nStudents), 0)
            }

            val nTeachers = if (mSchool?.nTeachers ?: -1 != -1) (mSchool?.nTeachers ?: -1).toString() else ""
            lbNTeachers?.let {
                it.text = HtmlCompat.fromHtml(String.format(getString(R.string.numero_de_profesores), nTeachers), 0)
            }

            // When price is null the label is left with whatever text the layout gives it.
            mSchool?.price?.let {
                lbPrice?.text = HtmlCompat.fromHtml(String.format(getString(R.string.price), mSchool?.price ?: ""), 0)
            }

            showQualitySeals()
            showBachModalities()

            lbLanguageValue?.text = HtmlCompat.fromHtml(String.format(getString(R.string.lengua), mSchool?.language ?: ""), 0)

            showOthersServices()
            showLanguages()
            showContact()

            // showPagination runs only for screens opened from a ranking, matching the pagination
            // visibility set in onCreateView.
            if (mIsFromRanking) showPagination()
            // showEvolution must run after the other sections, because it can hide the score and
            // position containers for some categories.
            showEvolution()

            // Same -1 or null convention as the group scores: 87 is shown as "87", and a missing
            // value is shown as "-".
            val score = if (mSchool?.score ?: -1 != -1) (mSchool?.score ?: -1).toString() else DIVIDER_LINE_TEXT
            lbTotalScoreValue?.text = score
        } else {
            activity?.finish()
        }
    }

    /**
     * Cancels any earlier evolution parse and then requests the evolution feed. The response is
     * parsed by a ParseEvolutionsAsyncTask with a listener that holds this fragment. When the
     * request fails, populate is called directly, so the profile is still shown without fresh
     * evolution data.
     */
    fun loadEvolution() {
        context?.let { ctx ->
            // Cancelamos sincronizaciones de evolucion anteriores
            if (mParseEvoTask != null) mParseEvoTask?.cancel(true)

            VolleyConnection.getInstance(ctx).createGetRequest("https://cdn.newspaper.example/especiales/colegios_evolucion.json", true, false,
                object : VolleyConnectionListener {
                override fun onSuccess(mainEvo: String) {
                    mParseEvoTask = ParseEvolutionsAsyncTask(LoadEvolutionEvolutionListener(this@SchoolCardProfileFragment))
                    mParseEvoTask?.executeOnExecutor(mainEvo)
                }

                override fun onError(error: VolleyError) {
                    populate()
                }
            })
        }
    }

    /**
     * Draws the chart only when evolution data exists, then applies the category rules. The when
     * block runs last, so it overrides the chart's visibility: "Notable" hides the evolution
     * section, and "Internacional" also hides the score and ranking position.
     */
    private fun showEvolution() {
        if (mSchool?.evolution != null) showMultiCharts()
        else containerEvolution?.visibility = View.GONE

        when (mSchool?.rankingCataloguing) {
            "Notable" -> containerEvolution?.visibility = View.GONE
            "Internacional" -> {
                containerScore?.visibility = View.GONE
                containerPosition?.visibility = View.GONE
                containerEvolution?.visibility = View.GONE
            }
        }
    }

    /**
     * Each contact line is hidden when its field is empty, and flag records whether any line was
     * shown. The whole contact container is hidden only when none was.
     */
    private fun showContact() {
        var flag = false

        if (!mSchool?.adrress.isNullOrEmpty()) {
            lbAddress?.let { it.text = mSchool?.adrress }
            flag = true
        } else {
            lbAddress?.visibility = View.GONE
        }

        // Visibility depends on Community, but the text is built from the zip code, locality and
        // province.
        if (!mSchool?.Community.isNullOrEmpty()) {
            lbCCAA?.let {
                val lbCCAAText = String.format(getString(R.string.contact_ccaa), mSchool?.zipCode ?: "", mSchool?.locality ?: "", mSchool?.province ?: "")
                it.text = lbCCAAText
            }
            flag = true
        } else {
            lbCCAA?.visibility = View.GONE
        }

        // Phones are joined with " - ", so ["A", "B", "C"] becomes "A - B - C", which is then
        // passed to the phones template.
        if (mSchool?.phone != null && (mSchool?.phone?.size ?: 0) > 0) {
            var lbPhoneText = ""
            for (i in 0 until (mSchool?.phone?.size ?: 0)) {
                lbPhoneText += if (i < (mSchool?.phone?.size ?: 0) - 1) {
                    mSchool?.phone?.get(i) + " - "
                } else {
                    mSchool?.phone?.get(i)
                }
            }
            lbPhone?.let {
                it.text = String.format(getString(R.string.phones), lbPhoneText)
            }
            flag = true
        } else {
            lbPhone?.visibility = View.GONE
        }

        // Visibility is set in both branches, and the click listener is attached only when a web
        // address exists.
        val webIsEmpty = mSchool?.web.isNullOrEmpty()
        lbWeb?.let { webTextView ->
            if (!webIsEmpty) {
                webTextView.text = mSchool?.web ?: ""
                webTextView.setOnClickListener {
                    // Solo se debe lanzar el click sobre la web si existe
                    activity?.let { act -> Utils.openOnChromeCustomTab(act, mSchool?.web ?: "") }
                }
                webTextView.visibility = View.VISIBLE
            } else {
                webTextView.visibility = View.GONE
            }
        }
        // The web line counts toward flag only when it is shown.
        if (!webIsEmpty) flag = true

        if (!flag) {
            containerContact?.visibility = View.GONE
        }
    }

    /**
     * Builds the page path from the school name by turning spaces into hyphens and lowercasing
     * with Locale.ROOT, so the result does not depend on the device language: "San Luis School"
     * becomes "san-luis-school". Then it sends an impression through the core analytics interface,
     * if one is set, and a page view. The consent flag is computed with requireContext, which is
     * safe here because it runs inside the context null check.
     */
    private fun analyticStart() {
        if (activity != null) {
            val googleAFS_ID = mSchool?.schoolName?.replace(" ", "-")?.lowercase(
                Locale.ROOT)
            val analiticaTags = Utils.getAnaliticaTags("especiales/mejores-colegios/" + googleAFS_ID)
            if (context != null) {
                UECoreManager.getInstance().analyticInterface?.trackGfkImpression(
                    "especiales/mejores-colegios")
                val currentItem = "Los mejores colegios - ${mSchool?.schoolName}"
                val flagParams = HashMap<String, String>().apply {
                    put("be_page_publi",
                        if(DidomiUtils.haveConsentDisabled(requireContext())) "sin publi - consent denied" else "con publi - consent accept")
                }
                // sendAnalyticPageView takes many positional arguments; their order must match its
                // signature exactly, because a swapped null or boolean would not be caught by the
                // compiler.
                Analitica.sendAnalyticPageView(
                    context,
                    analiticaTags,
                    null,
                    Utils.cleanText(currentItem),
                    Utils.cleanText("mejores-colegios|ficha-colegio|" + mSchool?.schoolName),
                    "imagenes",
                    "otros",
                    null,
                    null,
                    null,
                    null,
                    "",
                    null,
                    null,
                    false,
                    true,
                    true,
                    false,
                    false,
                    "",
                    flagParams)
            }
        }
    }

    /**
     * Walks the evolution map in key order, which gives chronological order for four-digit year
     * keys, with "LASTYEAR" removed. Every year gets a label and an x index i. A numeric value
     * adds Entry(value, i), while an empty value or one containing "NOT" closes the current line
     * segment. For example, {2019:"5", 2020:"", 2021:"3", 2022:"2"} gives the segments [(5,0)] and
     * [(3,2),(2,3)], with a gap at 2020. Null values add no point but still advance i.
     */
    private fun showMultiCharts() {
        val evoData: SortedMap<String, String?>? = (mSchool?.evolution as Map<String, String?>?)?.toSortedMap()
        evoData?.remove("LASTYEAR")
        val iterator: Iterator<*>? = evoData?.keys?.iterator()
        val yearLabels: MutableList<String?> = mutableListOf()
        val setList: MutableList<Entry> = mutableListOf()
        var i = 0
        val dataSets: MutableList<ILineDataSet> = mutableListOf()

        while (iterator != null && iterator.hasNext()) {
            val year = iterator.next() as String
            yearLabels.add(year)
            val evoValueStr = evoData?.get(year)
            // Empty or "NOT" values close the current line segment; null values are skipped
            if (evoValueStr == "" || (evoValueStr != null && evoValueStr.contains("NOT"))) {
                // setList is copied before clear(), because the data set keeps the list it
                // receives.
                val entrys = ArrayList(setList)
                val set: LineDataSet = LineDataSet(entrys, null)
                set.setDrawValues(false)
                set.setDrawFilled(false)

                if (context != null) {
                    set.setColor(context?.let { ContextCompat.getColor(it, R.color.colegios_link_criterios) }!!, 255)
                    set.setCircleColor(context?.let { ContextCompat.getColor(it, R.color.colegios_link_criterios) }!!)
                    set.setCircleColorHole(context?.let { ContextCompat.getColor(it, R.color.colegios_link_criterios) }!!)
                }

                set.setLineWidth(2f)
                set.setCircleRadius(4f)

                dataSets.add(set)

                setList.clear()
            } else if (evoValueStr != null) {
                // Any other value must parse as a float; otherwise toFloat throws
                // NumberFormatException.
                val evolValue = evoValueStr.toFloat()
                setList.add(Entry(evolValue, i))
            }
            i++
        }

        // Adds the last open segment, which is not followed by a gap value.
        if (setList.size > 0) {
            val entrys = ArrayList(setList)
            val set: LineDataSet = LineDataSet(entrys, null)
            set.setDrawValues(false)
            set.setDrawFilled(false)

            if (context != null) {
                set.setColor(context?.let { ContextCompat.getColor(it, R.color.colegios_link_criterios) }!!)
                set.setCircleColor(context?.let { ContextCompat.getColor(it, R.color.colegios_link_criterios) }!!)
                set.setCircleColorHole(context?.let { ContextCompat.getColor(it, R.color.colegios_link_criterios) }!!)
            }

            set.setLineWidth(2f)
            set.setCircleRadius(4f)

            dataSets.add(set)

            setList.clear()
        }

        // The subtitle range uses the first and last keys after "LASTYEAR" was removed, including
        // years that had no value.
        if (yearLabels.isNotEmpty()) {
            lbEvolutionSubtitle?.let {
                val minYear = yearLabels.first()
                val maxYear = yearLabels.last()
                val evolucionColegios: String = String.format(getString(R.string.range_data), minYear, maxYear)
                it.text = evolucionColegios
            }
        }

        // The x labels are every year walked, so the points line up by the index i given to each
        // Entry.
        val data: LineData = LineData(yearLabels, dataSets)

        linearChart?.data = data

        linearChart?.let {
            it.xAxis.setLabelRotationAngle(0f)
            it.axisRight.isEnabled = false
            // The left axis is inverted, so smaller values are drawn higher on the chart.
            it.axisLeft.isInverted = true
        }

        linearChart?.setDescription("")
        linearChart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM

        if (context != null) {
            val txColor = ContextCompat.getColor(requireContext(), R.color.txt_general)
            linearChart?.xAxis?.textColor = txColor
            linearChart?.axisLeft?.textColor = txColor
        }

        linearChart?.legend?.isEnabled = false
        linearChart?.setPinchZoom(false)
        // Touch, drag and pinch zoom are disabled, so the chart is a fixed image of the data.
        linearChart?.setTouchEnabled(false)
        linearChart?.setDragEnabled(false)
        linearChart?.setNoDataText(getString(R.string.data_not_available))
        linearChart?.invalidate()
    }

    /**
     * Inflates one list row per service and appends it to the list container without clearing it
     * first. Rows are skipped while the fragment is not added or has no context. The section is
     * hidden when the list is null or empty.
     */
    private fun showOthersServices() {
        if (mSchool?.otherServices != null && (mSchool?.otherServices?.isNotEmpty() == true)) {
            mSchool?.otherServices?.forEach { otherService ->
                if (isAdded && context != null) {
                    val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val rootView = inflater.inflate(R.layout.lista_colegio_ficha_element, null)
                    rootView.findViewById<TextView>(R.id.elemento).text = otherService
                    containerOtherServicesList?.addView(rootView)
                }
            }
        } else {
            containerOtherServices?.visibility = View.GONE
        }
    }

    /**
     * Like showOthersServices, plus one extra row naming the examination centres. That row is
     * added only when the language list itself is not empty: ["X", "Y"] becomes "X, Y" inside the
     * centro_examinador_idiomas string.
     */
    private fun showLanguages() {
        if (mSchool?.othersLanguages != null && (mSchool?.othersLanguages?.isNotEmpty() == true)) {
            mSchool?.othersLanguages?.forEach { language ->
                if (isAdded && context != null) {
                    val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val rootView = inflater.inflate(R.layout.lista_colegio_ficha_element, null)
                    rootView.findViewById<TextView>(R.id.elemento).text = language
                    containerLanguageList?.addView(rootView)
                }
            }

            mSchool?.let { school ->
                if (!school.examineCenters.isNullOrEmpty()) {
                    val centers = school.examineCenters?.joinToString(", ")
                    val text = getString(R.string.centro_examinador_idiomas, centers)

                    context?.let { ctx ->
                        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val rootView = inflater.inflate(R.layout.lista_colegio_ficha_element, null)
                        rootView.findViewById<TextView>(R.id.elemento).text = text
                        containerLanguageList?.addView(rootView)
                    }
                }
            }
        } else {
            containerLanguages?.visibility = View.GONE
        }
    }

    /**
     * Joins the modalities with "/" and no spaces, so ["A", "B"] becomes "A/B". With no
     * modalities, the template gets an empty string and the label is still set.
     */
    private fun showBachModalities() {
        var modality = ""
        if (mSchool?.modalitiesBach != null && mSchool?.modalitiesBach!!.isNotEmpty()) {
            for (item in mSchool?.modalitiesBach!!) {
                if (modality.isNotEmpty()) modality += "/"
                modality += item
            }
        }

        lbModelBach?.let {
            it.text =
                HtmlCompat.fromHtml(String.format(getString(R.string.type_bach), modality), 0)
        }
    }

    /**
     * Seals are joined with " / ", and otherQualitySeals is appended with a leading divider. For
     * example, ["A", "B"] plus "C" gives "A / B / C".
     */
    private fun showQualitySeals() {
        var seal = ""
        if (mSchool?.qualitySeals != null && (mSchool?.qualitySeals?.isNotEmpty() == true)) {
            mSchool?.qualitySeals?.forEach { item ->
                if (seal.isNotEmpty()) seal += DIVIDER_TEXT
                seal += item
            }
        }

        if (!mSchool?.otherQualitySeals.isNullOrEmpty()) {
            seal += DIVIDER_TEXT + (mSchool?.otherQualitySeals ?: "")
        }

        lbQualitySeals?.let {
            it.text =
                HtmlCompat.fromHtml(String.format(getString(R.string.seals_quality), seal), 0)
        }
    }

    /**
     * Joins typology, school type and sex with " / ", skipping empty parts. For example,
     * "Privado", "" and "Mixto" give "Privado / Mixto".
     */
    private fun showSpecification() {
        var mSpecificationText = ""
        if (!mSchool?.tipology.isNullOrEmpty()) {
            mSpecificationText += mSchool?.tipology
        }
        if (!mSchool?.schoolType.isNullOrEmpty()) {
            if (mSpecificationText.isNotEmpty()) mSpecificationText += DIVIDER_TEXT
            mSpecificationText += mSchool?.schoolType
        }

        if (!mSchool?.sex.isNullOrEmpty()) {
            if (mSpecificationText.isNotEmpty()) mSpecificationText += DIVIDER_TEXT
            mSpecificationText += mSchool?.sex ?: ""
        }

        lbSpecificationValue?.let {
            it.text =
                HtmlCompat.fromHtml(String.format(getString(R.string.caracteristicas), mSpecificationText), 0)
        }
    }

    /**
     * Chooses the static ranking list that matches the school's category and finds the school's
     * index in it. The previous link is hidden at index 0. The next link is hidden at the last
     * index for premium users, and at index 4 for everyone else, so non-premium navigation ends at
     * the fifth school. INVISIBLE keeps the link's space in the layout. The click handlers check
     * the bounds again before opening.
     */
    private fun showPagination() {
        // Recuperamos el listado de colegios correspondiente
        mSchoolList = when (mSchool?.rankingCataloguing) {
            "Notable" -> RankingSchoolFragment.rankingNotableSchool
            "Internacional" -> RankingSchoolFragment.rankingInternationalSchool
            else -> RankingSchoolFragment.rankingBestSchool
        }

        mPositionRanking = rankingPositionByRatingPlace

        if (mPositionRanking == 0) containerSchoolPrev?.visibility = View.INVISIBLE
        else {
            containerSchoolPrev?.text = mSchoolList?.get(mPositionRanking - 1)?.schoolName
            containerSchoolPrev?.setOnClickListener {
                val prevPos = mPositionRanking - 1
                if (prevPos >= 0) openOtherSchoolProfile(prevPos)
            }
        }

        if ((mIsPremium && (mPositionRanking == (mSchoolList?.size ?: 0) - 1)) || (!mIsPremium && mPositionRanking == 4))
            containerSchoolNext?.visibility = View.INVISIBLE
        else {
            containerSchoolNext?.text = mSchoolList?.get(mPositionRanking + 1)?.schoolName
            containerSchoolNext?.setOnClickListener {
                val nextPos = mPositionRanking + 1
                if (nextPos < (mSchoolList?.size ?: 0)) openOtherSchoolProfile(nextPos)
            }
        }
    }

    /**
     * Converts the one-based rating place into a zero-based list index. For "Notable" schools,
     * places above 100 are first reduced by 100, so place 103 gives index 2, while place 1 in the
     * main ranking gives index 0. A missing place gives -1.
     */
    private val rankingPositionByRatingPlace: Int
        get() {
            val index = if (mSchool?.rattingPlace ?: 0 > 100
                && mSchool?.rankingCataloguing == "Notable") {
                (mSchool?.rattingPlace ?: 0) - 100
            }
            else mSchool?.rattingPlace ?: 0
            return index - 1
        }

    /**
     * Opens the neighbour's profile with the same extras that newInstance expects, then finishes
     * the current activity, so browsing through the ranking does not stack profile screens.
     */
    private fun openOtherSchoolProfile(positionSchool: Int) {
        val rank = mSchoolList?.get(positionSchool)
        val schoolProfile = Intent(context, CardProfileActivitySpecial::class.java)
        if (context != null && rank != null) {
            schoolProfile.putExtra("url_param", rank.url)
            schoolProfile.putExtra("is_from_ranking", mIsFromRanking)
            activity?.let {
                ActivityCompat.startActivity(it, schoolProfile, ActivityOptionsCompat.makeBasic().toBundle())
                it.finish()
            }
        }
    }

    /**
     * Pages are inflated with the fragment's layoutInflater, and images are loaded with the
     * fragment's context rather than mContext. isViewFromObject and destroyItem cast to
     * LinearLayout, so the root of images_carousel_item must be a LinearLayout.
     */
    inner class ImageAdapter(internal var mContext: Context, private val mImgList: List<String>?) : PagerAdapter() {

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any as LinearLayout
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val mItemView = layoutInflater.inflate(R.layout.images_carousel_item, null)
            val mImageView = mItemView.findViewById<ImageView>(R.id.image_item)
            // position is always smaller than getCount, which is the size of this same list, so
            // the index is in range.
            mImgList?.let { list -> UEImageLoader.loadImage(context, list[position], mImageView, ImageAdapterImageListener(mImageView)) }
            (container as ViewPager).addView(mItemView, 0)

            return mItemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            (container as ViewPager).removeView(any as LinearLayout)
        }

        override fun getCount(): Int {
            return mImgList?.size ?: 0
        }
    }

    /**
     * Fills the format_google_maps template with the coordinates twice and then the school name,
     * and sends the view intent only to the package in URI_GMAPS. The button is shown only to
     * premium users.
     */
    private fun openGoogleMaps() {
        val gmmIntentUri = Uri.parse(String.format(getString(R.string.format_google_maps),
            mSchool?.coordinates ?: "",mSchool?.coordinates ?: "", mSchool?.schoolName ?: ""))
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage(URI_GMAPS)
        startActivity(mapIntent)
    }

    // Utils
    private fun showContentView() = com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewContainer, viewProgress, viewError)
    private fun showErrorView() = com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewError, viewContainer, viewProgress)
    private fun showProgressView() = com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewProgress, viewError, viewContainer)

    /**
     * Cancels the school parse task before the fragment is destroyed.
     */
    override fun onDestroy() {
        mTask?.cancel(true)
        super.onDestroy()
    }

    /**
     * Captures the host's purchase and registration interfaces so that the paywall built in
     * updatePremiumContentViews can use them.
     */
    override fun onAttach(context: Context) {
        if (context is PurchaseListener) mPurchaseListener = context
        if (context is RegisterNewsInterface) mRegisterNewsInterface = context
        super.onAttach(context)
    }

    /**
     * Re-reads the premium state and reapplies the premium views, paywall and ads. The images and
     * pagination limits keep the values they were given in populate.
     */
    override fun refreshDataChildren() {
        super.refreshDataChildren()
        mIsPremium = Utils.checkIsPremiumUser(context)
        updatePremiumContentViews()
    }
}
