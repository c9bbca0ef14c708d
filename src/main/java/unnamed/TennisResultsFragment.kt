/*
 * Fragment that lists tennis results taken from a scoreboard. onViewCreated either starts a remote
 * load (no scoreboard yet) or builds the list from the scoreboard. fetchResults shows the progress
 * view and asks RemoteLoader for sectionTitle with a callback holding this fragment.
 * refreshIfVisible makes a new adapter, stores it in tracker, and sets the loaded and firstLoad
 * flags. onDataChanged later re-initialises that same adapter instead of making another one.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil
import com.gi.elmundo.main.activities.ResultsDetailActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gi.elmundo.main.widgets.MCDividerItemDecoration

class TennisResultsFragment : BaseListFragment() {
    /**
     * Gates refreshIfVisible. onCreate reads it from the arguments only while it is false, so true
     * set earlier is kept.
     */
    var autoLoad: Boolean = false
    /**
     * When this is null at view creation, a remote load starts instead of a list build.
     */
    var scoreboard: CalendarData? = null
    var sectionTitle: String? = null

    fun fetchResults() {
        // Marks the data as not loaded until the list is built again.
        loaded = false
        firstLoad = true
        UEDeportivosUtil.changeVisibility(
            context,
            progressView,
            swipeRefresh,
            emptyView
        )
        // A null section title is sent as an empty string.
        RemoteLoader.getInstance(context).load(sectionTitle ?: "", true, TennisResultsLoadCallback(this))
    }

    /**
     * Keeps only TennisStats events; returns an empty list when there is no scoreboard or no
     * events.
     */
    fun getTennisResults(): List<TennisStats> {
        val listTenis = scoreboard?.getEvents()
        if (listTenis != null) {
            return listTenis.filterIsInstance<TennisStats>()
        }
        return listOf()
    }

    override fun refreshIfVisible() {
        if (autoLoad) {
            val r : List<TennisStats> = getTennisResults()

            // Early return if framework not ready
            if (context == null) return

            // With no results the old adapter, views and loaded flag are left as they were.
            if (r.isNotEmpty()) {
                val newAdapter = TenisResultAdapter(this, requireContext(), r, getEntries(), getIndexes())
                // tracker holds the adapter so onDataChanged can reuse it.
                tracker = newAdapter
                recyclerView?.adapter = newAdapter
                firstLoad = true
                UEDeportivosUtil.changeVisibility(
                    context,
                    swipeRefresh,
                    progressView,
                    emptyView
                )
                // Ads and content are requested only while the fragment is marked visible, but
                // loaded is set either way.
                if (userVisibleHint) {
                    requestAds()
                    loadContent()
                }
                loaded = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            item = args.getParcelable("arg_menu_item")

            // Get auto load boolean
            if (!autoLoad) {
                // The arguments can only turn autoLoad on, never off.
                autoLoad = args.getBoolean("arg_auto_load")
            }
        }
        // Action bar
        (activity as? ResultsDetailActivity)?.let { activity ->
            val supportActionBar = activity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.show()
                // The local copy lets the code check below also cover item in setTitle.
                val item = item
                if (item?.code != null) {
                    supportActionBar.setTitle(item.code)
                } else {
                    supportActionBar.setTitle(getString(R.string.title_resultados))
                }
            }
        }
        // Stays null without arguments; fetchResults then loads with an empty title.
        sectionTitle = item?.summary
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_resultados_tenis, container, false)

        emptyView = view!!.findViewById(R.id.fragment_resultados_tenis_error)
        progressView = view!!.findViewById(R.id.fragment_resultados_tenis_progress)

        swipeRefresh = view!!.findViewById(R.id.fragment_resultados_tenis_refresh_container)
        swipeRefresh?.setOnRefreshListener(this)

        recyclerView = view!!.findViewById(R.id.fragment_resultados_tenis_container)
        recyclerView?.addItemDecoration(
            MCDividerItemDecoration(
                context, LinearLayoutManager.VERTICAL,
                R.color.gray_2,
                1
            )
        )
        // As the named tennis results screen does; the layout gives the list no layout manager.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        return view
    }

    override fun onDataChanged() {
        // Does nothing until refreshIfVisible has set an adapter.
        val oPreviousAdapter = tracker as? TenisResultAdapter
        if (oPreviousAdapter != null) {
            val r: List<TennisStats> = getTennisResults()
            val fragment = oPreviousAdapter.host
            // The re-init uses the adapter's host fragment and is skipped while it is detached.
            if (fragment.context != null) {
                val indexes = fragment.getIndexes()
                oPreviousAdapter.init(
                    fragment.context,
                    r,
                    fragment.getEntries(),
                    TennisStats::class.java,
                    AdSlotConfig::class.java,
                    *indexes
                )
            }
            // Runs even when the re-init was skipped.
            tracker?.notifyDataSetChanged()
        }
    }

    override fun onRefresh() {
        fetchResults()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A scoreboard already set, for example before the view was made, is shown without a new
        // load.
        if (scoreboard == null) {
            fetchResults()
        }
        else {
            refreshIfVisible()
        }
    }
}
