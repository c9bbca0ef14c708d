/*
 * Shows a motor classification as a list under two segmented tabs: the first tab lists drivers
 * from clasificacionGeneral and the second lists teams from clasificacionEquipos. loadNormal
 * requests the menu item's summary, and onResult either makes a second request for a fuller result
 * or passes the result to applyResult. applyResult stores both lists. showCurrentList then picks
 * the list for the selected tab and installs a new MotorClassificationAdapter as tracker.
 * selectedTabId is the shared state that decides which list, which redirect URL and which cache
 * the tab handlers use.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.gi.elmundo.main.R
import com.gi.elmundo.main.widgets.home.segmentedButtons.SegmentedGroup

/**
 * Motor classification with segmented tabs for drivers and teams.
 */
class RankingSegmentedFragment : BaseClassificationFragment(), ResultCallback13, RadioGroup.OnCheckedChangeListener {

    var segmentedGroup: SegmentedGroup? = null
    private var tabOneButton: RadioButton? = null
    private var tabTwoButton: RadioButton? = null

    /**
     * Stays -1 until onCreateView sets it. onCheckedChanged compares against it so that
     * re-checking the same tab does nothing.
     */
    private var selectedTabId: Int = -1

    var dataSource: MatchRoundInfo? = null

    private var driverList: ArrayList<RaceDriver>? = null
    private var teamList: ArrayList<Rider>? = null
    /**
     * Holds the list last chosen by showCurrentList. If it is non-empty when the view is rebuilt,
     * onViewCreated shows it again instead of reloading.
     */
    private var currentList: ArrayList<*>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_segmented_recyclerview

    // region Life-cycle
    public override fun loadNormal() {
        // The progress indicator shows before the request. A missing menu item or summary makes
        // the request URL an empty string.
        showProgress()
        context?.let {
            RemoteLoader.getInstance(it)
                .requestWithFlag(menuItem?.summary.orEmpty(), true, MultiTypeHandler4(8, this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!

        segmentedGroup = view.findViewById(R.id.fragment_segmented)
        segmentedGroup?.setOnCheckedChangeListener(this)
        tabOneButton = view.findViewById(R.id.fragment_segmented_tab1)
        tabTwoButton = view.findViewById(R.id.fragment_segmented_tab2)

        // The id is set before check(). If check notifies the listener, it sees the same id and
        // returns without loading.
        selectedTabId = R.id.fragment_segmented_tab1
        segmentedGroup?.check(R.id.fragment_segmented_tab1)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabOneButton?.text = getString(R.string.clasificacion_motor_pilotos)
        tabTwoButton?.text = getString(R.string.clasificacion_motor_escuderias)

        // Lists kept from an earlier view are reused; otherwise loading starts.
        if (currentList.isNullOrEmpty()) loadMenuItem() else showCurrentList()
    }

    // endregion

    override fun onResult(result: SportEvent2?) {
        // A null result passes through to applyResult, which shows the error.
        val raceResults = result as RaceResults?
        if (raceResults != null && (raceResults.clasificacionEquipos == null ||
                raceResults.clasificacionGeneral == null)) {
            // The urlJornada pattern takes the result id and the string "3" as its two arguments.
            // With no dataSource the pattern is empty.
            val url: String = String.format(dataSource?.urlJornada.orEmpty(), raceResults.id, "3")
            context?.let {
                // The parsed tag rules go to RaceResultsCallback together with this fragment.
                val headers = buildRequestHeaders(context)
                RemoteLoader.getInstance(it)
                    .requestWithFlag(url, true, RaceResultsCallback(headers, this))
            }
        } else {
            applyResult(raceResults)
        }
    }

    override fun loadRedirect() {
        // The first tab redirects to the menu item's footer; the other tab uses its summary.
        val url: String? = if (selectedTabId == R.id.fragment_segmented_tab1) menuItem?.footer else menuItem?.summary
        ServiceFactory.getClassificationService()?.getClassification(url.orEmpty())?.enqueue(RaceClassificationCallback(this))
    }

    fun applyResult(result: RaceResults?) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded) return
        if (result != null) {
            // Null lists become empty lists, so the tab handlers treat them as not loaded and call
            // loadMenuItem.
            teamList = result.clasificacionEquipos ?: ArrayList()
            driverList = result.clasificacionGeneral ?: ArrayList()
            showCurrentList()
        } else {
            showError()
        }
        // The refresh spinner stops after both success and error.
        refreshLayout?.isRefreshing = false
    }

    /**
     * The race parser's options: the tag rules of the saved rules feed (as the article parser reads
     * them), used for the race's comment texts.
     */
    private fun buildRequestHeaders(context: Context?): HashMap<*, *> =
        SpanishTextUtils.parseTagRules(UEApplication.getRulesJson(context, false))

    /** A failed race request shows the error, as a missing result does. */
    fun onLoadError() = applyResult(null)

    override fun clearItems() {
        // Reinitialises the existing adapter with the current list (or an empty one), the items
        // and the ad sizes, then redraws it.
        with(tracker as MotorClassificationAdapter) {
            init(
                context, currentList ?: emptyList<Any>(), getItems() ?: emptyList<Any>(), Team2::class.java, AdSlotConfig::class.java, *getAdSizes())
        }
        tracker?.notifyDataSetChanged()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (selectedTabId != checkedId) {
            selectedTabId = checkedId
            if (selectedTabId == R.id.fragment_segmented_tab1) {
                // A cached list for the new tab is shown at once; an empty or missing list
                // triggers a load.
                if (!driverList.isNullOrEmpty()) showCurrentList() else loadMenuItem()
            } else {
                if (!teamList.isNullOrEmpty()) showCurrentList() else loadMenuItem()
            }
            if (tracker != null) {
                // Detaching and reattaching the same adapter makes the list rebind from scratch.
                recyclerView?.setAdapter(null)
                recyclerView?.adapter = tracker
                showContent()
            } else {
                loadMenuItem()
            }
        }
    }

    fun showCurrentList() {
        // Nothing changes unless autoLoad is set.
        if (autoLoad) {
            currentList = if (selectedTabId == R.id.fragment_segmented_tab1) driverList else teamList
            // An empty list keeps the previous adapter in place, but showContent still runs.
            if (!currentList.isNullOrEmpty()) {
                context?.let { context ->
                    val adapter = MotorClassificationAdapter(context, adManager, currentList ?: emptyList<Any>(),
                        getItems() ?: emptyList<Any>(), getAdSizes())
                    tracker = adapter
                    recyclerView?.adapter = adapter
                }
            }
            // Page tracking and openLink run only while the fragment is visible to the user.
            if (userVisibleHint) {
                trackPageView()
                openLink()
            }
            showContent()
            pendingLoad = true
        }
    }
}
