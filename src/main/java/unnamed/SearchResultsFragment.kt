/*
 * Shows a vertical list of the RaceResults entries taken from resultsHolder's events, requesting
 * data through RemoteLoader when no holder is present yet. onViewCreated calls loadData if
 * resultsHolder is null and otherwise calls refreshIfVisible. refreshIfVisible builds a new
 * MotorRankingAdapter from filterResultItems and swaps it in, while onDataChanged re-initialises
 * the existing adapter. loadData resets loaded and refreshIfVisible sets it; both set firstLoad to
 * true. The changeVisibility calls pass the progress, refresh and empty views in different orders
 * for the loading and loaded states.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.widgets.MCDividerItemDecoration
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil

class SearchResultsFragment : BaseListFragment() {

    /**
     * Set from arg_auto_load in onCreate, and only while it is still false; refreshIfVisible does
     * nothing until this is true.
     */
    var autoLoad: Boolean = false
    var resultsHolder: CalendarData? = null

    var adapterItems = ArrayList<Any>()
    var filteredItems = ArrayList<Any>()
    val menuItems = ArrayList<Any>()

    override fun onRefresh() {
        loadData()
    }

    override fun refreshIfVisible() {
        // Each guard returns silently, so a missing context, a missing holder or a holder without
        // events leaves the current adapter and views unchanged.
        if (!autoLoad) return
        context ?: return
        val holder = resultsHolder ?: return
        holder.events ?: return

        val newTracker = MotorRankingAdapter(
            this@SearchResultsFragment,
            requireContext(),
            filterResultItems(),
            getEntries(),
            getIndexes())

        tracker = newTracker
        recyclerView?.setAdapter(newTracker)
        firstLoad = true

        // Ads and content are requested only while the fragment is visible to the user, but the
        // adapter is replaced in either case.
        if (userVisibleHint) {
            requestAds()
            loadContent()
        }

        UEDeportivosUtil.changeVisibility(
            context,
            swipeRefresh,
            progressView, emptyView)
        loaded = true
    }

    override fun onDataChanged() {
        val adapter = tracker
        // Only a MotorRankingAdapter can be re-initialised here; a null adapter or an adapter of
        // any other type leaves the list as it is.
        if (adapter !is MotorRankingAdapter) return

        val items = filterResultItems()
        val owner = adapter.owner
        val ownerContext = owner.context
        // If the owner has no context, init is skipped, but notifyDataSetChanged still runs
        // against the adapter's existing data.
        if (ownerContext != null) {
            adapter.init(
                ownerContext,
                items,
                owner.getEntries(),
                RaceResults::class.java,
                AdSlotConfig::class.java,
                *owner.getIndexes())
        }
        tracker?.notifyDataSetChanged()
    }

    /**
     * Keeps only RaceResults entries, in their original order. For example, events of
     * [RaceResults, other, RaceResults] yield two items. A null holder or null events yield an
     * empty list.
     */
    fun filterResultItems(): ArrayList<SportEvent2> {
        val filtered = ArrayList<SportEvent2>()
        val items = resultsHolder?.events ?: return filtered
        for (item in items) {
            if (item is RaceResults) {
                filtered.add(item)
            }
        }
        return filtered
    }

    fun loadData() {
        loaded = false
        firstLoad = true
        UEDeportivosUtil.changeVisibility(context, progressView, swipeRefresh, emptyView)
        val loader = RemoteLoader.getInstance(context)
        // A missing item or summary sends an empty string as the first argument to
        // requestWithFlag.
        val summary = item?.summary ?: ""
        val callback = MultiTypeHolder2(24, this)
        loader.requestWithFlag(summary, true, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            item = args.getParcelable<MenuItem2>("arg_menu_item")
            // An autoLoad value that is already true is kept and is not overwritten by the
            // argument.
            if (!autoLoad) {
                autoLoad = args.getBoolean("arg_auto_load")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_resultados_motor, container, false)
        emptyView = view.findViewById<View>(R.id.fragment_resultados_motor_error)
        progressView = view.findViewById<View>(R.id.fragment_resultados_motor_progress)
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.fragment_resultados_motor_refresh_container)
        swipeRefresh?.setOnRefreshListener(this)
        recyclerView = view.findViewById<RecyclerView>(R.id.fragment_resultados_motor_container)
        // A vertical list, as the named motor results screen sets on the same layout.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(MCDividerItemDecoration(context, 1, R.color.gray_2, 1))
        // With no item animator, adapter swaps and data-change notifications redraw the list
        // without animation.
        recyclerView?.setItemAnimator(null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resultsHolder == null) {
            loadData()
        } else {
            refreshIfVisible()
        }
    }
}
