package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil
import com.gi.elmundo.main.activities.ResultsDetailActivity

class TennisResultsFragment : BaseListFragment() {
    var autoLoad: Boolean = false
    var scoreboard: Scoreboard? = null
    var sectionTitle: String? = null

    /**
     * Shows the progress view before loading starts. A null sectionTitle is sent as an empty
     * string.
     */
    fun fetchResults() {
        dataReady = false
        firstLoad = true
        UEDeportivosUtil.changeVisibility(
            context,
            progressView,
            refreshLayout,
            errorView
        )
        ResultsLoader.getInstance(context).load(sectionTitle ?: "", true, AdsEvent(4, this))
    }

    /**
     * Keeps only TennisStats events. Returns an empty list when there is no scoreboard or it has
     * no events.
     */
    fun getTennisResults(): List<TennisStats> {
        val listTenis = scoreboard?.getEvents()
        if (listTenis != null) {
            return listTenis.filterIsInstance<TennisStats>()
        }
        return listOf()
    }

    /**
     * Does nothing unless autoLoad is set, the fragment has a context and there is at least one
     * result. Ads and content load only while the fragment is visible to the user.
     */
    override fun refreshIfVisible() {
        if (autoLoad) {
            val r : List<TennisStats> = getTennisResults()

            // Early return if framework not ready
            if (context == null) return

            if (r.isNotEmpty()) {
                val newAdapter = TenisResultAdapter(this, requireContext(), r, entries, indexes)
                tracker = newAdapter
                recyclerView?.adapter = newAdapter
                firstLoad = true
                UEDeportivosUtil.changeVisibility(
                    context,
                    refreshLayout,
                    progressView,
                    errorView
                )
                if (userVisibleHint) {
                    requestAds()
                    loadContent()
                }
                // Set only when results were shown. An empty list leaves it untouched.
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
                autoLoad = args.getBoolean("arg_auto_load")
            }
        }
        // Action bar
        (activity as? ResultsDetailActivity)?.let { activity ->
            val supportActionBar = activity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.show()
                val item = item
                // Falls back to the string resource when there is no menu item or it has no code.
                if (item?.code != null) {
                    supportActionBar.setTitle(item.code)
                } else {
                    supportActionBar.setTitle(getString(R.string.title_resultados))
                }
            }
        }
        // Null when there are no arguments or no item, which makes fetchResults load with an empty
        // title.
        sectionTitle = item?.summary
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_resultados_tenis, container, false)

        errorView = view!!.findViewById(R.id.fragment_resultados_tenis_error)
        progressView = view!!.findViewById(R.id.fragment_resultados_tenis_progress)

        refreshLayout = view!!.findViewById(R.id.fragment_resultados_tenis_refresh_container)
        refreshLayout?.setOnRefreshListener(this)

        recyclerView = view!!.findViewById(R.id.fragment_resultados_tenis_container)
        recyclerView?.i(
            ColorDividerDecoration(
                context,
                R.color.gray_2,
                1
            )
        )
        return view
    }

    override fun onDataChanged() {
        // The fragment comes from the adapter, not this. The rebuild is skipped when that fragment
        // has no context, but the adapter is still notified.
        val oPreviousAdapter = tracker as? TenisResultAdapter
        if (oPreviousAdapter != null) {
            val r: List<TennisStats> = getTennisResults()
            val fragment = oPreviousAdapter.fragment
            if (fragment.context != null) {
                val indexes = fragment.indexes
                oPreviousAdapter.rebuild(
                    fragment.context,
                    r,
                    fragment.entries,
                    TennisStats::class.java,
                    ResultGroup::class.java,
                    *indexes
                )
            }
            tracker?.notifyDataSetChanged()
        }
    }

    override fun reload() {
        fetchResults()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no scoreboard, the data is fetched. Otherwise the existing scoreboard is shown.
        if (scoreboard == null) {
            fetchResults()
        }
        else {
            refreshIfVisible()
        }
    }
}
