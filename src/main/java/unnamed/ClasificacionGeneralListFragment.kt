/*
 * A list fragment that shows one classification. When no classification is set yet, it calls
 * loadMenuItem. Otherwise it builds a ClasificacionAdapter from the race results in the
 * classification's events, the base class's items and the ad sizes. loadNormal starts a
 * MultiPurposeTask on the menu item's summary, and clearItems reconfigures the existing adapter in
 * place instead of replacing it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.gi.elmundo.main.R

class ClasificacionGeneralListFragment : BaseClassificationFragment() {

    var clasificacion: CalendarData? = null
    var loadTask: MultiPurposeTask? = null

    override fun getLayoutResId(): Int = R.layout.fragment_clasificacion_general_list

    override fun loadRedirect() {
        // Nothing to do here
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (clasificacion == null) {
            loadMenuItem()
        } else {
            setupAdapter()
        }
    }

    override fun loadNormal() {
        // Any earlier task held in loadTask is cancelled before a new one replaces it. A null
        // summary is sent as an empty string.
        loadTask?.cancel()
        // The task reads its parameters as a String array, so a String array is handed over (a
        // plain vararg call would pass an Object array).
        val urls = arrayOf(menuItem?.summary ?: "")
        MultiPurposeTask(this).also { loadTask = it }.execute(*urls)
    }

    override fun clearItems() {
        val adapter = tracker
        // This only acts when the tracker is a ClasificacionAdapter. The adapter keeps its own
        // clasificacion but gets freshly computed ad items, items (empty when getItems returns
        // null) and ad sizes.
        if (adapter is ClasificacionAdapter) {
            adapter.configure(
                adapter.clasificacion,
                adItems,
                getItems() ?: emptyList(),
                RaceResults::class.java,
                AdSlotConfig::class.java,
                *getAdSizes()
            )
            this.tracker?.notifyDataSetChanged()
        }
    }

    /**
     * A new list is built on every read, holding only the RaceResults among the events. It is
     * empty when there is no classification or no events, so changes to it never reach the
     * classification.
     */
    val adItems: MutableList<RaceResults>
        get() = clasificacion?.events
            ?.filterIsInstance<RaceResults>()
            ?.toMutableList()
            ?: mutableListOf()

    fun setupAdapter() {
        // No adapter is set when there is no context, when autoLoad is off, or when the
        // classification has no events.
        val context = context ?: return
        if (!autoLoad) return

        if (clasificacion?.events == null) return
        val adapter = ClasificacionAdapter(
            context,
            adManager,
            adItems,
            getItems() ?: emptyList(),
            getAdSizes()
        )
        this.tracker = adapter
        recyclerView?.adapter = adapter

        // Page tracking and link opening run only while the fragment is visible to the user, but
        // the content is shown either way.
        if (userVisibleHint) {
            trackPageView()
            openLink()
        }
        showContent()
        pendingLoad = true
    }
}
