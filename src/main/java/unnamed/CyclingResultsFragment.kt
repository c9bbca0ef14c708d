/*
 * List page for cycling stage results that loads them through RemoteLoader and shows them in a
 * ResultsSectionAdapter. onCreate reads the menu item and the auto-load flag. onViewCreated starts
 * a load when results is null, or else builds the adapter from the results already held.
 * Pull-to-refresh reloads, and onDataChanged reinitialises the existing adapter with the current
 * results instead of replacing it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil
import java.util.ArrayList

open class CyclingResultsFragment : BaseListFragment() {
    /**
     * Null means nothing is loaded yet, so onViewCreated calls loadResults; refreshIfVisible does
     * nothing while it is null.
     */
    var results: ArrayList<StageResults>? = null

    var loader: MatchRoundInfo? = null

    /**
     * Once true it is not reset from arguments, since onCreate reads "arg_auto_load" only while
     * this is false.
     */
    var autoLoad = false

    var rawItems = ArrayList<Any?>()

    var filteredItems = ArrayList<Any?>()

    val extraItems = ArrayList<Any?>()

    final override fun onRefresh() {
        loadResults()
    }

    final override fun refreshIfVisible() {
        // The adapter is built only when auto-load is on, results exist and the fragment is
        // attached; ads and content are requested only if the page is visible.
        if (autoLoad) {
            results?.let {
                if (context != null) {
                    tracker = ResultsSectionAdapter(this, requireContext(), it, getEntries(), getIndexes())
                    firstLoad = true
                    recyclerView?.layoutManager = LinearLayoutManager(context)
                    recyclerView?.adapter = tracker
                    if (userVisibleHint) {
                        requestAds()
                        loadContent()
                    }
                    UEDeportivosUtil.changeVisibility(context, swipeRefresh, emptyView, progressView)
                    loaded = true
                }
            }
        }
    }

    final override fun onDataChanged() {
        val trackerAdapter = tracker
        if (trackerAdapter is ResultsSectionAdapter) {
            val list = results
            val fragment = trackerAdapter.presenter
            // Without a context the adapter keeps its old data but is still told to redraw.
            if (fragment.context != null) {
                val types = fragment.getIndexes()
                trackerAdapter.init(fragment.context, list, fragment.getEntries(),
                        StageResults::class.java,
                        AdSlotConfig::class.java,
                        *types)
            }
            tracker?.notifyDataSetChanged()
        }
    }

    fun loadResults() {
        // The flags are reset before the request so the page reads as a fresh, unfinished load
        // while it runs.
        loaded = false
        firstLoad = true
        UEDeportivosUtil.changeVisibility(context, emptyView, swipeRefresh, progressView)
        // A missing menu item or summary becomes an empty request string.
        RemoteLoader.getInstance(context).requestWithFlag(item?.summary ?: "", true, ResultsLoadCallback(5, this))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            item = it.getParcelable("arg_menu_item")
            if (!autoLoad) {
                autoLoad = it.getBoolean("arg_auto_load")
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_resultados_ciclismo, container, false).also {
            progressView = it.findViewById<View>(R.id.fragment_resultados_ciclismo_error)
            emptyView = it.findViewById<View>(R.id.fragment_resultados_ciclismo_progress)
            swipeRefresh = it.findViewById(R.id.fragment_resultados_ciclismo_refresh_container)
            swipeRefresh?.setOnRefreshListener(this)
            recyclerView = it.findViewById(R.id.fragment_resultados_ciclismo_container)
            recyclerView?.itemAnimator = null
        }
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (results == null) {
            loadResults()
        } else {
            refreshIfVisible()
        }
    }
}
