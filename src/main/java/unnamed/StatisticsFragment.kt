/*
 * Shows a ranked statistics table for one menu entry, with ad slots mixed in. The menu item comes
 * from the arguments, and its extra items are the statistics configs that fill a spinner.
 * loadStatistics puts the selected config's type and category ids into the item's summary URL and
 * requests it. onStatisticsLoaded parses the reply with Gson and shows either content or an error.
 * showContent builds the adapter from the rank rows, the ad slots, the ad ids and the sticky
 * banner controller, but only when autoLoad is set.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.google.gson.Gson
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.Rank
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.SViewType
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil

internal class StatisticsFragment : BaseShareFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the arguments in onCreate. Its summary is the URL template, and its key, screen
     * and hint select the ads.
     */
    @JvmField var menuItem: MenuItem2? = null
    /**
     * Set to the first config in onViewCreated. loadStatistics shows the error view if its idType
     * or idCategory is null or empty.
     */
    @JvmField var selectedItem: StatisticsConfig? = null
    private var adapter: StatisticsAdapter? = null
    /**
     * Becomes true only after showContent has run with autoLoad set, and gates the analytics sent
     * on share.
     */
    private var adapterLoaded = false
    /**
     * The last parsed response. When it is non-null, a recreated view goes straight to showContent
     * without rebuilding the spinner.
     */
    private var statsResponse: StatisticsDto? = null
    /**
     * Read from the arguments only while still false, so a later onCreate cannot turn it off
     * again.
     */
    private var autoLoad = false
    private var errorView: View? = null
    private var progressView: View? = null
    private var selector: Spinner? = null
    private var swipeContainer: SwipeRefreshLayout? = null
    private var contentList: RecyclerView? = null
    private var contentHolder: StickyBannerController? = null

    private var items: ArrayList<AdSlotConfig>? = null

    val menuItem2: MenuItem2?
        get() = menuItem

    override fun getMenuItem(): MenuItem2? = menuItem

    /** The statistics of the menu entry ("estadisticas", parsed into MenuItem2.extraItems). */
    @Suppress("UNCHECKED_CAST")
    private val statisticsConfigs: ArrayList<StatisticsConfig>?
        get() = menuItem?.extraItems as ArrayList<StatisticsConfig>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            menuItem = getParcelable(ARG_MENU_ITEM)

            // Keeps a true value that is already set instead of overwriting it from the bundle.
            if (!autoLoad) {
                autoLoad = getBoolean(ARG_AUTO_LOAD)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.fragment_statistics, container, false)

        selector = contentView.findViewById(R.id.statistics__spinner__selector)
        errorView = contentView.findViewById(R.id.statistics__inc__error)
        progressView = contentView.findViewById(R.id.statistics__inc__progress)
        swipeContainer = contentView.findViewById(R.id.statistics___swipe__container)
        // A pull-to-refresh reaches onRefresh, which reloads through loadStatistics.
        swipeContainer?.setOnRefreshListener(this)
        contentList = contentView.findViewById(R.id.statistics__rw__content)
        contentList?.layoutManager = LinearLayoutManager(context)

        return contentView
    }

    override fun onDestroyView() {
        // Cleared so that resolveContentHolder builds a controller bound to the next view.
        contentHolder = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Both lifecycle calls do nothing until showContent has created the adapter.
        adapter?.recycleAllViews()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adapter?.detachAllViews()
    }

    public override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // There is no response yet, so the selector is set up and the first config chosen. A
        // missing or empty config list shows the error view.
        if (statsResponse == null) {
            if (!statisticsConfigs.isNullOrEmpty()) {
                if (context != null) {
                    val spinnerItems = ArrayList<String?>()
                    // Names are deduplicated in order: configs named A, B, A give the spinner
                    // entries A, B.
                    statisticsConfigs?.forEach { item ->
                        if (!spinnerItems.contains(item.name)) {
                            spinnerItems.add(item.name)
                        }
                    }
                    if (spinnerItems.isNotEmpty()) {
                        val selectorAdapter = ArrayAdapter(requireContext(), R.layout.spinner_selected_item, spinnerItems)
                        selectorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        selector?.adapter = selectorAdapter
                        selector?.onItemSelectedListener = SpinnerItemSelectedListener(1, this)
                    } else {
                        selector?.visibility = View.GONE
                    }
                }

                // Runs even without a context. This only picks the config; loading starts
                // elsewhere, for example from onRefresh.
                selectedItem = statisticsConfigs?.get(0)
            } else {
                showError()
            }
        } else {
            showContent()
        }
    }

    override fun shareArticle() {
        super.shareArticle()

        if (adapterLoaded) {
            sendAnalytics()
        }
    }

    fun loadStatistics() {
        // Each state call lists its own view first: progress here, errorView in showError,
        // swipeContainer in showContent.
        UEDeportivosUtil.changeVisibility(context, progressView, swipeContainer, errorView)
        if (context != null) {
            if (!selectedItem?.idType.isNullOrEmpty() && !selectedItem?.idCategory.isNullOrEmpty()) {
                val remoteClient = RemoteLoader.getInstance(requireContext())
                // Example: with a summary of ".../id_tipo_estadistica/id_categoria_estadistica",
                // an idType of "5" and an idCategory of "12", the request goes to ".../5/12". A
                // null summary requests an empty string.
                remoteClient?.requestWithFlag(
                        menuItem?.summary?.let { url ->
                            var replacedUrl = url.replace("id_tipo_estadistica", selectedItem?.idType ?: "")
                            replacedUrl = replacedUrl.replace("id_categoria_estadistica", selectedItem?.idCategory ?: "")
                            replacedUrl
                        } ?: "", false,
                        object : LoadListener {
                            override fun onSuccess(result: String?) {
                                onStatisticsLoaded(result)
                            }

                            override fun onFailure2(actionCallback: VolleyError?) {
                                showError()
                            }
                        }
                )
            } else {
                showError()
            }
        }
    }

    // The feed's JSON (StatisticsDto, as the named statistics screen reads it); null -> error view.
    fun onStatisticsLoaded(json: String?) {
        // The response can arrive after the fragment is detached (showContent calls requireContext).
        if (!isAdded) return
        // Gson returns null for null input, and that case takes the error branch below.
        statsResponse = Gson().fromJson(json, StatisticsDto::class.java)
        if (statsResponse == null) showError() else showContent()
        // Stops the refresh indicator after both a parsed and an unparsed reply.
        swipeContainer?.isRefreshing = false
    }

    fun buildItems(): List<AdSlotConfig>? {
        // Fetches the ad slots for this screen and stores them in items, then lets the banner
        // controller choose the bottom banner from them.
        items = AdManager
                .getInstance()
                .fetchAdSlots(
                        context,
                        menuItem?.key ?: "",
                        menuItem?.screen ?: "",
                        menuItem?.hint ?: ""
                )
        resolveContentHolder()?.selectBottomBanner(items)

        return items
    }

    // Lazily creates the sticky banner controller for the current view.
    fun resolveContentHolder(): StickyBannerController? {
        var holder = contentHolder
        if (holder == null) {
            // The controller is kept in a field and is cleared when the view is destroyed, so a
            // recreated view gets its own.
            holder = StickyBannerController.create(view)
            contentHolder = holder
        }
        return holder
    }

    fun showContent() {
        if (autoLoad) {
            // Copies the rank list so the footer row is not added to the parsed data. Three ranks
            // become four rows, with FOOTER last.
            val items = statsResponse?.data?.rank?.let { ArrayList(it) }

            items?.add(Rank(SViewType.FOOTER))

            // The adapter is built only when data is present. The visibility switch and the
            // analytics below run either way.
            statsResponse?.data?.let {
                adapter = StatisticsAdapter(
                    requireContext(),
                    selectedItem?.idCategory,
                    selectedItem?.idType,
                    items?: listOf(),
                    buildItems() ?: listOf(),
                    AdManager.getInstance()
                            .getAdIds(
                                menuItem?.key ?: "",
                                menuItem?.screen ?: ""
                            )
                            .also { idList ->
                                // The first unassigned banner slot gets the default ad id.
                                buildItems()?.let { lmfList ->
                                    for (i in idList.indices) {
                                        // Example: ids [5, -1, -1] with slot types [banner,
                                        // native, banner] leave index 1 alone. Index 2 becomes 0,
                                        // and the loop stops.
                                        if (idList[i] == -1 && TextUtils.equals(lmfList[i].slotType, "banner")) {
                                            idList[i] = 0
                                            break
                                        }
                                    }
                                }
                            }, resolveContentHolder())

                contentList?.adapter = adapter

            }

            UEDeportivosUtil.changeVisibility(context, swipeContainer, progressView, errorView)

            // Analytics are sent at once only when the fragment is the visible page. Otherwise,
            // shareArticle can send them later.
            if (userVisibleHint) {
                sendAnalytics()
            }

            adapterLoaded = true
        }
    }

    fun sendAnalytics() {
        // Rebinds all views when there is a bottom banner slot and an adapter, and either the ads
        // reload on visibility change or the controller is not attached.
        if (resolveContentHolder()?.bottomBannerSlot != null && adapter != null &&
                        (AdManager2.isReloadOnVisibilityChange() || resolveContentHolder()?.attached == false)) {
            adapter?.bindAllViews()
        }
        // Opens the ad screen for the menu item, using a fixed URL when the hint is empty. Nothing
        // is sent without an activity or menu item.
        activity?.run {
            menuItem?.let {item ->
                AdManager.getInstance()
                    .openScreen(
                        this,
                        item.key ?: "",
                        item.screen ?: "",
                        (if (!TextUtils.isEmpty(item.hint)) item.hint else "https://www.newspaper.example") as String,
                        null
                    )
        }}
    }

    fun showError() {
        UEDeportivosUtil.changeVisibility(context, errorView, swipeContainer, progressView)
    }

    /**
     * Pull-to-refresh reloads with whichever config is currently in selectedItem.
     */
    public override fun onRefresh() {
        loadStatistics()
    }

    companion object {
        /**
         * These bundle keys are what onCreate reads for the menu item and the autoLoad flag.
         */
        private const val ARG_MENU_ITEM = "arg_menu_item"
        private const val ARG_AUTO_LOAD = "arg_auto_load"
    }
}
