/*
 * Shows one of three school rankings, chosen from the MenuItem2 passed in the arguments, with
 * premium-only filter spinners, ad slots and page tracking. onAttach keeps the host as ItemSource
 * and AdsListener, and onCreate reads the menu item, headerType, autoLoad and premium status.
 * onCreateView binds the views and picks the title and header, then onViewCreated starts loadData,
 * which requests the ranking JSON once with an AppDataManager callback. onResume rechecks premium
 * status and refreshes when it changed, applyFilter narrows filterOptions in place, and the
 * companion holds shared trend data read by getTrend.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Acts as its own swipe listener: onCreateView registers it on refreshLayout, so a pull calls
 * onRefresh.
 */
class SchoolRankingFragment : BaseVisibilityFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read together with userVisible in setUserVisibleHint; tracking and ads run only when both
     * are true.
     */
    @JvmField var visibleReady = false
    /**
     * loadData starts the remote request only while this is false, and sets it to true before
     * requesting.
     */
    @JvmField var dataRequested = false
    /**
     * Turned on by onVisibleToUser or by the "arg_auto_load" argument; onCreate never turns it
     * off.
     */
    @JvmField var autoLoad = false
    @JvmField var menuItem: MenuItem2? = null
    @JvmField var userVisible = true
    @JvmField var loadingView: View? = null
    @JvmField val provinces         = arrayListOf<Any>()
    @JvmField val schoolTypes       = arrayListOf<Any>()
    @JvmField val orientations      = arrayListOf<Any>()
    @JvmField val modalities        = arrayListOf<Any>()
    /**
     * Rankings kept by the current filters; applyFilter removes non-matching entries from this
     * list in place and renumbers positionList on the ones it keeps.
     */
    @JvmField var filterOptions       = arrayListOf<SchoolRanking>()
    /**
     * Set to true by applyFilter as soon as it removes at least one entry.
     */
    @JvmField var filtersChanged      = false
    @JvmField val itemListFive: java.util.ArrayList<Any>
    @JvmField var hostListener        : ItemSource? = null
    @JvmField var secondHostListener  : AdsListener? = null
    /**
     * Premium status from Utils.checkIsPremiumUser; it decides whether the filter button is
     * active, and onResume compares it with a fresh check.
     */
    @JvmField var filtersEnabled      = false
    /**
     * Holds MEJORES, NOTABLES, INTERNACIONALES or another value; onCreate takes it from the menu
     * item's position, or MEJORES when there is no item.
     */
    @JvmField var headerType          = UNKNOWN
    @JvmField var isLoaded            = false
    /**
     * Set together with rankingSlug by sendPageTracking from the menu key; both stay as they were
     * for any other key.
     */
    private var schoolTitle: String?= null
    private var rankingSlug: String?= null
    @JvmField var refreshLayout : SwipeRefreshLayout? = null
    @JvmField var emptyView   : LinearLayout? = null
    @JvmField var errorView      	: View? = null
    @JvmField var adHelper			: BackgroundTask? = null
    @JvmField var autoRefresher		: SchoolRankingLoader? = null

    @JvmField var bestHeader: LinearLayout? = null
    @JvmField var notableHeader: LinearLayout? = null
    @JvmField var internationalHeader: LinearLayout? = null
    @JvmField var adsController: ContentAdapter? = null
    @JvmField var schoolAdapter: StickyBannerController? = null
    @JvmField var filtersContent: LinearLayout? = null
    private var filterButton: LinearLayout? = null
    private var titleText: TextView? = null
    @JvmField var filtersLabel: TextView? = null
    @JvmField var filterText: TextView? = null
    private var filterIcon: ImageView? = null
    @JvmField var provinceSpinner: AppCompatSpinner? = null
    @JvmField var typeSpinner: AppCompatSpinner? = null
    @JvmField var orientationSpinner: AppCompatSpinner? = null
    @JvmField var modalitySpinner: AppCompatSpinner? = null
    private var premiumLabel: TextView? = null
    private var internationalMessage: View? = null
    /**
     * Ad slots fetched once by loadSchools and reused; onDetach empties and drops them so the next
     * call fetches again.
     */
    private var schools: ArrayList<AdSlotConfig>? = null

    init {
        itemListFive = ArrayList()
    }

    /**
     * Runs on a swipe and from onResume when premium status changed; the button is redrawn first
     * so it matches filtersEnabled before loading.
     */
    override fun onRefresh() {
        updateFilterButton()
        loadData()
    }

    override fun onVisibleToUser() {
        autoLoad = true
    }

    fun sendPageTracking() {
        // Only these three keys set a title and slug; for any other key both keep their previous
        // values, null on a first call.
        when (menuItem?.key) {
            "ranking_mejores-colegios" -> {
                schoolTitle = "Los 100 mejores colegios de España"
                rankingSlug = "mejores-colegios"
            }
            "ranking_notables-colegios" -> {
                schoolTitle = "Los colegios notables de España"
                rankingSlug = "mejores-colegios|mejores-colegios-notables"
            }
            "ranking_internacionales-colegios" -> {
                schoolTitle = "Los mejores colegios internacionales"
                rankingSlug = "mejores-colegios|mejores-colegios-internacionales"
            }
        }
        activity?.let {
            if (it != null && menuItem != null)
                // A non-empty hint is passed as the page address for ads; otherwise the fixed
                // default address is used.
                AdManager.getInstance().setupPageAds(it, menuItem?.key, menuItem?.screen, if (!menuItem?.hint.isNullOrEmpty()) menuItem?.hint else "https://www.news-site.example")
            val pageKey = menuItem?.icon?.let { Utils.getAnalyticsSections(it) }
            synchronized(ServiceLocator3.lock) {}
            val analyticsProvider = ServiceLocator3.instance.analyticsInterface
            if (analyticsProvider != null) {
                menuItem?.let { item -> analyticsProvider.trackGfkImpression(item.type) }
            }
            // A page view is recorded only when the menu icon maps to an analytics section and a
            // context is present.
            if (pageKey != null) {
                context?.let {

                    // The be_page_publi tag records whether consent was denied, so the page view
                    // tells ad-free pages from pages with ads.
                    val publiValue = if (DidomiConsentHelper.hasDisabledConsent(it)) "sin publi - consent denied" else "con publi - consent accept"
                    val customTags = HashMap<String, String>()
                    customTags["be_page_publi"] = publiValue
                    AppUtils5.trackPageView(it, pageKey, null, Utils.cleanText(schoolTitle, true),
                            Utils.cleanText(rankingSlug, true),
                            "imagenes", "directorio", null, "origen", null, null, null, null, null, true, true, false, AppUtils5.getPageType(menuItem), customTags)
                }

            }
        }
    }

    /**
     * Narrows filterOptions to the entries whose field for filterType equals filterValue, ignoring
     * case. Example: A(Madrid), B(Sevilla), C(Madrid) filtered by "madrid" keeps A with
     * positionList 0, removes B, and keeps C with positionList 1.
     */
    fun applyFilter(filterType: FilterType, filterValue: String) {
        // The loop walks this copy, so removing entries from filterOptions does not shift the
        // indices it iterates over.
        val schoolRankings = ArrayList(filterOptions)
        val filterString = when (filterType) {
            FilterType.TYPE -> R.string.todos_los_tipos
            FilterType.PROVINCE -> R.string.todas_las_provincias
            FilterType.ORIENTATION -> R.string.todas_las_orientaciones
            FilterType.MODALITY -> R.string.todas_las_modalidades
        }

        // Choosing the "all" label for this filter type leaves filterOptions untouched; the
        // comparison with the label is exact, not case-insensitive.
        if (filterValue != getString(filterString)) {
            var count = 0
            val sizeValues = schoolRankings.size
            for (index in 0 until sizeValues) {
                val schoolRanking = schoolRankings[index]
                val stringToCompare: String? = when (filterType) {
                    FilterType.TYPE -> schoolRanking.type
                    FilterType.PROVINCE -> schoolRanking.province
                    FilterType.ORIENTATION -> schoolRanking.orientation
                    FilterType.MODALITY -> schoolRanking.modalidad
                }
                // A null field never matches, so that entry is removed.
                if (stringToCompare?.lowercase(Locale.getDefault()) == filterValue.lowercase(Locale.getDefault())) {
                    // Every earlier non-match has already been removed, so the matched entry now
                    // sits at index count in filterOptions.
                    filterOptions[count].positionList = count
                    count++
                } else {
                    if (filterOptions.contains(schoolRanking)) {
                        filterOptions.remove(schoolRanking)
                        filtersChanged = true
                    }
                }
            }
        }
    }

    /**
     * The slots are fetched only while the cache is null; a StickyBannerController is created from
     * the fragment view when none exists, and it gets the slots on every call.
     */
    fun loadSchools(): List<AdSlotConfig>? {
        if (schools == null)
            schools = AdManager.getInstance().getAdSlots(context, menuItem?.key, menuItem?.screen, menuItem?.hint) as ArrayList<AdSlotConfig>?
        val adapter = schoolAdapter ?: StickyBannerController.create(view).also { schoolAdapter = it }
        val bannerController = adapter
                ?: StickyBannerController.create(view).also { schoolAdapter = it }
        bannerController.setSlots(schools)
        return schools
    }

    /**
     * Example: positions [-1, 5, -1] with slot types [native, banner, banner] give [-1, 5, 0],
     * because index 0 is not a banner and keeps -1.
     */
    fun getAdPositions(): Array<Int?> {
        val adPositions = AdManager.getInstance().getAdPositions(menuItem?.key, menuItem?.screen)
        val schools = loadSchools()
        var count = 0
        val sizeValues = adPositions.size
        while (count < sizeValues) {
            // The first unset position whose slot is a banner is placed at the top
            if (adPositions[count] == -1)
                // The slot list is indexed like the positions, so it needs an entry at every index
                // that holds -1.
                if (schools != null && TextUtils.equals(schools[count].slotType, "banner")) {
                    adPositions[count] = 0
                    // Setting count to the size, followed by the increment below, ends the loop,
                    // so at most one entry changes.
                    count = sizeValues
                }
            count++
        }
        return adPositions
    }

    fun loadData() {
        // The view visibility is switched on every call, even when no new request follows.
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, loadingView, refreshLayout, errorView)
        if (!dataRequested) {
            dataRequested = true
            val context = context
            // Without a context no request is made, but dataRequested is already true, so later
            // calls will not start one either.
            if (context != null) {
                // Any pending autoRefresher task is cancelled before the new request starts.
                autoRefresher?.cancel()
                val url = "https://cdn.news-site.example/especiales/colegios_evolucion.json"
                RemoteLoader.getInstance(context)
                        .load(url, true, AppDataManager(14, this, context))
            }
        }
    }

    /**
     * Does nothing without a context. When premium, it shows the enabled style and attaches the
     * click handler; otherwise it shows the disabled style and the premium label.
     */
    fun updateFilterButton() {
        context?.let {
            if (filtersEnabled) {
                premiumLabel?.visibility = View.GONE
                filterButton?.background = it.getDrawable(R.drawable.colegios_filtros)
                filterText?.setTextColor(requireContext().getColor(R.color.school_filter_text))
                filterIcon?.setImageResource(R.drawable.ic_filtro)
                filterButton?.isEnabled = true
                filterButton?.setOnClickListener(ClickHandler10(14, this))
            } else {
                filterButton?.background = it.getDrawable(R.drawable.colegios_filtros_disabled)
                filterButton?.isEnabled = false
                premiumLabel?.visibility = View.VISIBLE
                filterText?.setTextColor(requireContext().getColor(R.color.school_filter_disabled_txt))
                filterIcon?.setImageResource(R.drawable.ic_filtro_disabled)
            }
        }

    }

    /**
     * Shows values with the ranking item layouts and reports selections to SpinnerItemListener;
     * without a context the spinner is left unchanged.
     */
    fun setupSpinner(spinner: Spinner?, values: ArrayList<*>) {

        context?.let {
            val spinnerAdapter = ArrayAdapter(it, R.layout.simple_spinner_colegios_item, values)
            spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinner?.adapter = spinnerAdapter
            spinner?.onItemSelectedListener = SpinnerItemListener(1, this)
        }
    }

    override fun onAttach(context: Context) {
        // The host is checked against each interface separately, so it may fill both listeners,
        // one of them or neither.
        if (context is ItemSource) {
            hostListener = context
        }
        if (context is AdsListener) {
            secondHostListener = context
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // From Android 13 the typed getParcelable overload is used; older versions fall back
            // to the untyped call with a safe cast.
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable("arg_menu_item", MenuItem2::class.java)
            else arguments.getParcelable("arg_menu_item") as? MenuItem2
            menuItem = item
            // A missing item gives MEJORES; any position is copied as it is, including values
            // outside the three known ones.
            headerType = item?.position ?: MEJORES
            // An autoLoad already set through onVisibleToUser is kept; the argument can only turn
            // it on.
            if (!autoLoad) autoLoad = arguments.getBoolean("arg_auto_load")
        }

        // onResume compares against this first check to detect a change in premium status.
        filtersEnabled = Utils.checkIsPremiumUser(context)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only once the view and its loading, refresh and error views exist.
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mView = inflater.inflate(R.layout.fragment_colegios_recyclerview, container, false)

        errorView = mView.findViewById(R.id.fragment_colegios_error)
        loadingView = mView.findViewById(R.id.fragment_colegios_progress)
        recyclerView = mView.findViewById(R.id.riches_list__rw__content)
        emptyView = mView.findViewById(R.id.riches_list__lb__empty_data)
        provinceSpinner = mView.findViewById(R.id.provincia_filtro_spinner)
        typeSpinner = mView.findViewById(R.id.tipo_filtro_spinner)
        orientationSpinner = mView.findViewById(R.id.orientacion_filtro_spinner)
        modalitySpinner = mView.findViewById(R.id.modalidad_filtro_spinner)
        filtersContent = mView.findViewById(R.id.filtros_content)
        filterButton = mView.findViewById(R.id.filtrar_button_colegios)
        titleText = mView.findViewById(R.id.school_title_txt)
        filtersLabel = mView.findViewById(R.id.school_list__lb__filters)
        filterText = mView.findViewById(R.id.filtrar_txt_colegios)
        filterIcon = mView.findViewById(R.id.filtrar_img_colegios)

        mView.findViewById<UEBannerView>(R.id.bannerview)
        mView.findViewById<TextView>(R.id.txtbanner)
        bestHeader = mView.findViewById(R.id.fragment_header_colegios_mejores)
        notableHeader = mView.findViewById(R.id.fragment_header_colegios_notables)
        internationalHeader = mView.findViewById(R.id.fragment_header_colegios_internacionales)
        premiumLabel = mView.findViewById(R.id.premium_label)
        internationalMessage = mView.findViewById(R.id.school_list__lb__international_message)

        refreshLayout = mView.findViewById(R.id.fragment_segmented_refresh_container)
        refreshLayout?.setOnRefreshListener(this)

        // Any headerType other than INTERNACIONALES or NOTABLES shows the "best" title, but below
        // only an exact MEJORES makes a header visible.
        titleText?.let {
            when (headerType) {
                INTERNACIONALES -> it.setText(R.string.title_school_international)

                NOTABLES -> it.setText(R.string.title_school_notables)

                else -> it.setText(R.string.title_school_best)

            }
        }

        bestHeader?.visibility = if (headerType == MEJORES) View.VISIBLE else View.GONE
        notableHeader?.visibility = if (headerType == NOTABLES) View.VISIBLE else View.GONE
        internationalHeader?.visibility = if (headerType == INTERNACIONALES) View.VISIBLE else View.GONE
        internationalMessage?.visibility = if (headerType == INTERNACIONALES) View.VISIBLE else View.GONE
        // Draws the filter button from the filtersEnabled value set in onCreate.
        updateFilterButton()

        return mView
    }

    override fun onDetach() {
        super.onDetach()
        if (schools != null) {
            schools?.clear()
            schools = null
        }
    }

    override fun onPause() {
        // Ads are paused before super.onPause and resumed after super.onResume.
        adsController?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adsController?.resume()

        Utils.checkIsPremiumUser(context).let {
            // The refresh runs only when premium status changed since the last check, and it
            // redraws the button and calls loadData.
            if (filtersEnabled != it) {
                filtersEnabled = it
                onRefresh()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // Tracking and ad display need both the visible hint and visibleReady.
        if (userVisible && visibleReady) {
            sendPageTracking()
            adsController?.show()
        }
    }

    companion object {
         /**
          * Values for headerType, which decide the title and which header view shows.
          */
         private const val UNKNOWN = -1
         private const val MEJORES = 0
         private const val NOTABLES = 1
         private const val INTERNACIONALES = 2

         /**
          * Maps a category to its score entries keyed by year text, plus a "LASTYEAR" entry that
          * names the newest year key.
          */
         @JvmField
         var trendsByCategory: Map<String, Map<String, String>> = HashMap()
         @JvmField
         val sharedListOne           = ArrayList<Any>()
         @JvmField
         val sharedListTwo           = ArrayList<Any>()
         @JvmField
         val sharedListThree         = ArrayList<Any>()

         /**
          * Compares the last year's value of a category with the previous year's:
          * "U" lower, "D" higher, "E" equal, "N" no previous value.
          */
         @JvmStatic
         fun getTrend(category: String): String {

             // An unknown category gives an empty string.
             val trendsByCategory = trendsByCategory[category] ?: return ""

             if (trendsByCategory.isNotEmpty()) {
                 val lastYear = trendsByCategory["LASTYEAR"]
                 // The LASTYEAR value is used as the key for the newest score.
                 val scoreLastYear = trendsByCategory[lastYear]

                 if (lastYear != null && lastYear != "") {
                     // The previous key is the numeric year minus one as text, for example "12"
                     // gives "11"; lastYear must therefore parse as an integer.
                     val scorePreviousYear = trendsByCategory[(lastYear.toInt() - 1).toString()]
                     // A missing newest score, or one starting with "NOT", falls through to the
                     // empty string.
                     if (scoreLastYear != null && !scoreLastYear.startsWith("NOT")) {
                         if (scorePreviousYear == null || scorePreviousYear == "" || scorePreviousYear.startsWith("NOT")) {
                             return "N"

                         } else {
                             return when {
                                 // Both scores must parse as integers. Example: newest "3" against
                                 // previous "7" gives "U".
                                 scoreLastYear.toInt() < scorePreviousYear.toInt() -> "U"
                                 scoreLastYear.toInt() > scorePreviousYear.toInt() -> "D"
                                 else -> "E"
                             }
                         }
                     }
                 }
             }
             return ""
         }
    }

    /** Filters of the school ranking, chosen by its four spinners (see SpinnerItemListener). */
    enum class FilterType { PROVINCE, TYPE, ORIENTATION, MODALITY }
}
