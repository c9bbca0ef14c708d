/*
 * Lists ranked doctors among ad slots, lets the user narrow them with filters and a name search,
 * and opens a detail screen for one doctor. onViewCreated fetches the list for the menu item's
 * summary through DoctorsRepository. Its success callback stores the doctors and the ranking year,
 * runs applyFilters, and then opens any doctor URL that was requested before the data arrived.
 * applyFilters rebuilds everything visible from doctors, doctorFilters and searchText2: the
 * header's last column, the applied-filters sentence, the empty state, and a new DoctorsAdapter
 * that mixes the filtered doctors with ad items. The buttons wired in setFiltersEnabled change
 * that state, call applyFilters and scroll to the adapter's scroll target, while doctorUrl carries
 * a pending detail request between search, the load callback and openDoctorDetail.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.DoctorDetailActivity
import java.util.Locale

class DoctorsFragment : AutoReloadAdsFragment() {
    private var listView: androidx.recyclerview.widget.RecyclerView? = null
    /**
     * Replaced by a new instance on every applyFilters call; stays null until the first successful
     * load.
     */
    @JvmField var doctorsAdapter: DoctorsAdapter? = null
    private var headerLastColumn: TextView? = null
    private var headerFilter: TextView? = null
    private var appliedFiltersView: TextView? = null
    private var emptyView: TextView? = null
    /**
     * Holds the ad items from AdManager, not doctors; it is filled on the first read of
     * doctorItems and then reused.
     */
    private var cachedDoctors: ArrayList<Any>? = null
    private var headerContainer: ConstraintLayout? = null
    /**
     * When false, both buttons are drawn at half alpha and their clicks do nothing.
     */
    @JvmField var filtersEnabled = true
    /**
     * Set only when the host context implements ItemSource; it is passed to every adapter, null or
     * not.
     */
    private var doctorsListener: ItemSource? = null
    /**
     * The pending detail request, set from the arguments or from search; openDoctorDetail resets
     * it to null once it launches the detail or finds no matching doctor.
     */
    var doctorUrl: String? = null

    /**
     * The detail screen's result is ignored apart from clearing any pending doctorUrl.
     */
    private val detailLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { doctorUrl = null }
    private var viewHelper: StickyBannerController? = null
    private var menuItem: MenuItem2? = null
    /**
     * The full, unfiltered list from the last fetch; applyFilters reads it, and the filter sheet
     * and the detail intent each get a copy.
     */
    @JvmField val doctors = ArrayList<Doctor>()
    /**
     * The raw search text: a lowercased, normalized copy is matched against names, while this raw
     * form appears in the applied-filters sentence.
     */
    private var searchText2 = ""
    @JvmField var doctorFilters = DoctorsFilters()
    private var appliedFiltersPrefix = ""

    override fun onAttach(context: android.content.Context) {
        // Both interfaces are optional; a host that implements neither leaves doctorsListener
        // null.
        if (context is ItemSource) {
            doctorsListener = context
        }

        if (context is AdsListener) {
            val adsListener: AdsListener = context
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // Recuperamos los argumentos pasados
        menuItem = arguments?.let { AppUtils6.getParcelableCompat(it, ARG_MENU_ITEM, MenuItem2::class.java) as MenuItem2? }
        // A doctor URL passed in the arguments is opened once the list has loaded.
        doctorUrl = arguments?.getString(ARG_DOCTOR_URL)
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_doctors, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        listView = view.findViewById(R.id.doctors_list)
        headerLastColumn = view.findViewById(R.id.doctors_header_last_column)
        headerFilter = view.findViewById(R.id.doctors_header_filter)
        appliedFiltersView = view.findViewById(R.id.doctors_applied_filters)
        emptyView = view.findViewById(R.id.doctors_empty_data)
        headerContainer = view.findViewById(R.id.doctors_header_container)

        // Slots are set before the banner shows; reading doctorItems here builds and caches the ad
        // items for the first time.
        listView?.layoutManager = LinearLayoutManager(requireContext())
        viewHelper = StickyBannerController.from(view)
        viewHelper?.setSlots(doctorItems)
        viewHelper?.showBanner()

        // Wires both buttons now, because setFiltersEnabled finds them through view, which is only
        // set once onCreateView has returned.
        setFiltersEnabled(true)

        // Without a menu item or summary nothing is fetched, and doctors stays empty.
        menuItem?.let {
            it.summary?.let { it ->
                DoctorsRepository.fetchDoctors(it, { s ->

                    if (!isAdded || this@DoctorsFragment.view == null) return@fetchDoctors

                    // Clearing first makes a repeated delivery replace the list rather than double
                    // it.
                    doctors.clear()
                    doctors.addAll(s.medicos)
                    // The ranking year heads the applied filters and titles the detail screen.
                    appliedFiltersPrefix = s.annoRanking ?: ""

                    // Arguments survive fragment recreation, so blanking the URL there keeps it
                    // from reopening the same doctor; the doctorUrl field still applies just
                    // below.
                    arguments?.putString(ARG_DOCTOR_URL, null)

                    // Aplicar filtros
                    applyFilters()

                    // doctorUrl may come from the arguments, or from a search call made while
                    // doctors was still empty.
                    if (doctorUrl != null) {
                        openDoctorDetail(doctorUrl!!)
                    }
                }, {
                    showServerError()
                })
            }
        }
    }

    override fun onVisibleToUser() {
        // analyticTracked is cleared first and set again only if tracking ran, so a visit without
        // an activity stays untracked.
        if (!isAdded) return
        
        analyticTracked = false

        // Tracking needs an attached activity; the fragment's context then serves as the parent
        // for the analytics calls.
        val canParent = activity != null
        val parent = if (canParent) context else null
        if (parent != null) {
            AnalyticsTracker.newsIdConversion = "ranking_medicos"
            val sections = menuItem?.icon?.let { com.gi.elmundo.main.utils.Utils.getAnalyticsSections(it) }
            @Suppress("UNCHECKED_CAST") val params = AnalyticsTracker.buildPublicityParams(parent) as HashMap<String, String>
            ServiceLocator3.instance.analyticsInterface?.trackGfkImpression(menuItem?.key)
            // The screen view is sent only when the menu item has an icon to derive sections from,
            // while the impression above is sent either way.
            if (sections != null) {
                AppUtils5.trackScreen(
                    parent, sections, null,
                    com.gi.elmundo.main.utils.Utils.cleanText(menuItem?.label, true),
                    com.gi.elmundo.main.utils.Utils.cleanText(getString(R.string.analytics_tags_rankings_doctors), true),
                    "imagenes", "directorio", null, "origen", null, null, null, null, null,
                    false, false, false, AppUtils5.getChartbeatPlatform(menuItem), params
                )
            }
            analyticTracked = true
        }

        // Ads are refreshed on every visit, even when tracking was skipped.
        doctorsAdapter?.onVisible()
        doctorsAdapter?.loadAds()
    }

    override fun onDestroyView() {
        // The controller is dropped together with the view, and onViewCreated creates a new one.
        viewHelper?.hideBanner()
        viewHelper = null

        super.onDestroyView()
    }

    //region Actions
    fun applyFilters() {

        // The search and each doctor's name both go through lowercase(Locale.ROOT) and
        // normalizeDiacritics, so they are compared in the same form.
        val search = searchText2.lowercase(Locale.ROOT).normalizeDiacritics()

        // Filtramos los elementos
        val filteredDoctors = ArrayList<Any>()
        // A doctor passes when each filter set is empty or holds its value: the sets combine with
        // AND, and the values inside a set combine with OR. For example, especialidades {A, B} and
        // provincias {X} keep a doctor with A in X but drop one with A in Y.
        doctors.forEach { doctor ->
            with (doctorFilters) {
                if (
                    (especialidades.isEmpty() || especialidades.contains(doctor.especialidad)) &&
                    (provincias.isEmpty() || provincias.contains(doctor.provincia)) &&
                    (hospitales.isEmpty() || hospitales.contains(doctor.hospital)) &&
                    (tipos.isEmpty() || tipos.contains(doctor.tipoHospital)) &&
                    (generos.isEmpty() || generos.contains(doctor.genero))
                ) {
                    // An empty search adds no condition; otherwise the name must contain the
                    // search text as a substring.
                    if (!search.isNullOrEmpty() && !doctor.nombre?.lowercase(Locale.ROOT).normalizeDiacritics().contains(search)) {
                        return@forEach
                    } else {
                        filteredDoctors.add(doctor)
                    }
                }
            }
        }

        // Columna final de la cabecera: 1 especialidad, 2 provincia, 3 hospital, 4 tipo
        val lastColumn = if (doctorFilters.especialidades.isNotEmpty()) {
            if (doctorFilters.provincias.isEmpty()) {
                2
            } else if (doctorFilters.hospitales.isEmpty()) {
                3
            } else if (doctorFilters.tipos.isEmpty()) {
                4
            } else {
                1
            }
        } else {
            1
        }

        // The title is uppercased with the default locale, unlike the search text, which uses
        // Locale.ROOT.
        headerLastColumn?.text = getString(
            when (lastColumn) {
                2 -> R.string.doctors_province
                3 -> R.string.doctors_hospital
                4 -> R.string.doctors_type
                else -> R.string.doctors_specialty
            }
        ).uppercase()

        // This marker appears only for filters; a name search alone does not show it.
        headerFilter?.visibility = if (doctorFilters.isEmpty()) View.GONE else View.VISIBLE

        // The applied-filters line also appears for a name search alone, and a blank search counts
        // as none.
        val applyVisibility = doctorFilters.isEmpty() && searchText2.isBlank()
        appliedFiltersView?.visibility = if (applyVisibility) View.GONE else View.VISIBLE
        appliedFiltersView?.let {
            // The sentence is the ranking prefix followed by each non-empty filter group and then
            // the name search, always in this order.
            it.text = getString(R.string.doctors_applied_filters, appliedFiltersPrefix, mutableListOf<String>().apply {

                // FILTROS SELECCIONADOS
                doctorFilters.especialidades.run { if (isNotEmpty()) add(getString(R.string.doctors_filter_specialty, joinToString())) }
                doctorFilters.provincias.run { if (isNotEmpty()) add(getString(R.string.doctors_filter_province, joinToString())) }
                doctorFilters.hospitales.run { if (isNotEmpty()) add(getString(R.string.doctors_filter_hospital, joinToString())) }
                doctorFilters.tipos.run { if (isNotEmpty()) add(getString(R.string.doctors_filter_type, joinToString())) }
                doctorFilters.generos.run { if (isNotEmpty()) add(getString(R.string.doctors_filter_gender, joinToString())) }

                // FILTRO DE BUSQUEDA POR NOMBRE
                if (!searchText2.isBlank()) {
                    add(getString(R.string.doctors_filter_name, searchText2))
                }
            }.run {
                // The parts are joined as a spoken list: [a, b, c] gives "a, b <concat_and> c.", a
                // single part gives "a.", and no parts give an empty string.
                when {
                    isEmpty() -> ""
                    size == 1 -> this[0] + "."
                    else -> "${subList(0, size - 1).joinToString(", ")} ${getString(R.string.concat_and)} ${last()}."
                }
            })
        }

        // Empty results replace the header with the empty message, and any results bring the
        // header back.
        emptyView?.visibility = if (filteredDoctors.isEmpty()) View.VISIBLE else View.GONE
        headerContainer?.visibility = if (filteredDoctors.isEmpty()) View.GONE else View.VISIBLE

        // Cargamos el adapter
        activity?.let { activity ->
            val items = doctorItems ?: emptyList()

            // Any -1 position whose ad item at the same index is a "banner" slot becomes 0; other
            // -1 entries are left as they are.
            val adSizes = AdManager.getInstance().getAdPositions(menuItem?.key, menuItem?.screen).apply {
                doctorItems?.let { adItems ->
                    indices.forEach {
                        if (this[it] == -1) {
                            // An index with no ad item yields null and is skipped, while an item
                            // of a type other than AdSlotConfig makes this cast throw.
                            if ((adItems.getOrNull(it) as AdSlotConfig?)?.slotType == "banner") {
                                this[it] = 0
                            }
                        }
                    }
                }
            }

            // Both click callbacks open the detail by URL: the first with the key it is given, the
            // second with the URL of the item at the given position.
            doctorsAdapter = DoctorsAdapter(activity, viewHelper, filteredDoctors, items, adSizes, isAdded, menuItem, doctorsListener, columnHeader = lastColumn, showFilteredHeaderForImage = !doctorFilters.isEmpty(), { item, key, position ->
                openDoctorDetail(key)
            }, { items, position ->
                items.getOrNull(position)?.url?.let { openDoctorDetail(it) }
            })
            listView?.adapter = doctorsAdapter
            // Ads load and the visibility call fires only while the fragment is attached.
            if (isAdded) {
                doctorsAdapter?.loadAds()
            }
            // Helper setup runs only for an adapter that has no helper yet; positionsSnapshot
            // copies the adapter's positions at that moment.
            listView?.let { recyclerView ->
                doctorsAdapter?.let { adapter ->
                    if (adapter.recyclerHelper == null) {
                        adapter.recyclerHelper = adapter.createRecyclerHelper(recyclerView)
                        adapter.activeHelper = adapter.recyclerHelper
                        adapter.positionsSnapshot = ArrayList(adapter.positions)
                    }
                }
            }
            if (isAdded) {
                doctorsAdapter?.onVisible()
            }
        }
    }

    fun scrollToSelectedDoctor() {
        listView?.let { recyclerView ->
            doctorsAdapter?.let { adapter ->
                val position = adapter.positionOf(DoctorsAdapter.SCROLL_TARGET)
                // Scrolling needs a LinearLayoutManager, otherwise nothing moves; SNAP_TO_START
                // brings the target to the top of the list.
                val layoutMan = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutMan != null) {
                    val smoothScroller = object : androidx.recyclerview.widget.LinearSmoothScroller(context) { override fun getVerticalSnapPreference(): Int = SNAP_TO_START }
                    smoothScroller.targetPosition = position
                    layoutMan.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

    /**
     * Rewires both buttons on every call, but the listeners read filtersEnabled at click time, so
     * calling with false also blocks clicks on listeners set earlier.
     */
    fun setFiltersEnabled(enabled: Boolean) {
        filtersEnabled = enabled
        // Inside this block, this is the alpha: 1 when enabled and 0.5 when not.
        with (if (filtersEnabled) 1f else 0.5f) {
            view?.findViewById<Button>(R.id.doctors_filter_button)?.let { button ->
                button.alpha = this
                button.setOnClickListener {
                    if (filtersEnabled) {
                        // The sheet gets a copy of doctors; its result replaces both the filters
                        // and the prefix before the list is rebuilt.
                        showBottomFilter(ArrayList(doctors), menuItem, doctorFilters, appliedFiltersPrefix) { newFilters, newAppliedFiltersPrefix ->
                            doctorFilters = newFilters
                            appliedFiltersPrefix = newAppliedFiltersPrefix
                            applyFilters()
                            scrollToSelectedDoctor()
                        }
                    }
                }
            }
            view?.findViewById<Button>(R.id.doctors_search_button)?.let { button ->
                button.alpha = this
                button.setOnClickListener {
                    if (filtersEnabled) {
                        showBottomSearch(null) { newSearch ->
                            if (searchText2 != newSearch) {
                                searchText2 = newSearch
                                applyFilters()
                                scrollToSelectedDoctor()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the doctor by exact URL and drops the request if none matches; with no activity
     * attached, doctorUrl stays set to the item.
     */
    fun openDoctorDetail(item: String) {
        doctorUrl = item
        val index = doctors.indexOfFirst { it.url == item }
        if (index < 0) {
            doctorUrl = null
            return
        }

        // Navegamos al detalle del médico
        activity?.let {
            doctorUrl = null
            val intent = detailIntent(it, doctors, index, menuItem, appliedFiltersPrefix)
            detailLauncher.launch(intent, null)
        }
    }
    //endregion

    val doctorItems: List<Any>? get() {
        if (cachedDoctors == null) {
            // The menu hint is resolved against a fixed base URL; the ad items are fetched only on
            // the first read and reused afterwards.
            cachedDoctors = ArrayList(AdManager.getInstance().getAdItems(context, menuItem?.key, menuItem?.screen, menuItem?.hint.resolveUrl("https://www.elmundo.es")))
        }
        // Every read pushes the cached ad items to the banner controller again.
        viewHelper?.setSlots(cachedDoctors)
        return cachedDoctors
    }

    /** MainContainerActivity's search result: the doctor's URL, opened now or once the list is loaded. */
    fun search(url: String) {
        doctorUrl = url
        if (doctors.isNotEmpty()) openDoctorDetail(url)
    }

    /** The list could not be loaded: the empty message replaces the header and list. */
    private fun showServerError() {
        emptyView?.visibility = View.VISIBLE
        headerContainer?.visibility = View.GONE
    }

    /** DoctorDetailActivity's extras (the ones its onCreate reads); the prefix is the ranking title. */
    private fun detailIntent(context: android.content.Context, list: List<Doctor>, index: Int, item: MenuItem2?, rankingYear: String) =
        android.content.Intent(context, DoctorDetailActivity::class.java)
            .putParcelableArrayListExtra("extra_doctors", ArrayList(list))
            .putExtra("extra_index", index)
            .putExtra("extra_menu_item", item)
            .putExtra("extra_ranking_year", rankingYear)

    companion object {
        // Argument keys read in onCreate; the URL entry is blanked once the list has loaded.
        const val ARG_MENU_ITEM = "arg_menu_item"
        const val ARG_DOCTOR_URL = "arg_doctor_url"
    }
}
