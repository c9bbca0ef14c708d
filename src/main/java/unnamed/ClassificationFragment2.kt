/*
 * Shows a classification table in a fragment whose base class supplies the adapter slot (tracker),
 * ad helpers, the row list and the load flags. onCreateView finds the column header views.
 * onViewCreated draws the table at once if a competition and rows are already held, and otherwise
 * starts loading through loadMenuItem. loadNormal asks the classification service, and
 * loadRedirect fetches the menu item's footer through RemoteLoader; each hands this fragment to
 * its callback. populateTable hides header columns that the first row lacks, builds the adapter
 * only once, and after that refreshes it through clearItems.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gi.elmundo.main.connections.remote.APIClassificationService
import com.gi.elmundo.main.R

class ClassificationFragment2 : BaseClassificationFragment() {
    /**
     * Read only when the adapter is first built, so changing it later does not affect an existing
     * adapter.
     */
    var isCompact = false
    /**
     * Rows for the table; element 0 is read as a DetailItem, and its fields decide which header
     * columns show.
     */
    var datos: ArrayList<Any>? = null
    private var pointsHeader: TextView? = null
    private var playedHeader: TextView? = null
    private var wonHeader: TextView? = null
    private var drawnHeader: TextView? = null
    private var lostHeader: TextView? = null
    private var goalsForHeader: TextView? = null
    private var goalsAgainstHeader: TextView? = null
    private var competition: CompetitionGroups? = null
    private var shieldSpace: View? = null
    override fun getLayoutResId(): Int {
        return R.layout.fragment_clasificacion_futbol
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The base class inflates the layout from getLayoutResId; if it returns null, this throws.
        pointsHeader = view!!.findViewById(R.id.clasificacion_header_puntos)
        playedHeader = view.findViewById(R.id.clasificacion_header_jugados)
        wonHeader = view.findViewById(R.id.clasificacion_header_ganados)
        drawnHeader = view.findViewById(R.id.clasificacion_header_empatados)
        lostHeader = view.findViewById(R.id.clasificacion_header_perdidos)
        goalsForHeader = view.findViewById(R.id.clasificacion_header_golesfavor)
        goalsAgainstHeader = view.findViewById(R.id.clasificacion_header_golescontra)


        shieldSpace = view.findViewById(R.id.clasificacion_header_space_shield)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a competition and non-empty rows already present, the table is drawn without a new
        // request.
        if (competition != null && datos != null && datos!!.isNotEmpty()) {
            populateTable()
        } else {
            loadMenuItem()
        }
    }

    fun populateTable() {
        // && binds tighter than ||, so the last clause is (competition == null && !isFirstLoad): a
        // missing competition stops here only once the first load is over.
        if (!autoLoad || datos == null || datos!!.isEmpty() || competition == null && !isFirstLoad) {
            return
        }
        if (datos != null && datos!!.isNotEmpty()) {
            // A null first element gives a null classification, which hides nothing by itself; a
            // non-null element that is not a DetailItem makes this cast throw.
            val classification = datos?.get(0) as DetailItem?
            hiddenViewIds = ArrayList()


            // Each header's visibility follows the matching field of the first row, and
            // hiddenViewIds was reset just above before these calls.
            updateVisibility(pointsHeader, classification?.points)
            updateVisibility(playedHeader, classification?.played)
            updateVisibility(wonHeader, classification?.won)
            updateVisibility(drawnHeader, classification?.drawn)
            updateVisibility(lostHeader, classification?.lost)
            updateVisibility(goalsForHeader, classification?.forX)
            updateVisibility(goalsAgainstHeader, classification?.against)
        }
        // The adapter is created once and kept in tracker; later calls reuse it through
        // clearItems, which pushes the current rows into it.
        if (tracker == null) {
            // Without an attached context no adapter is built and tracker stays null, so the next
            // call tries again.
            context?.let { context ->
                val newAdapter = ClassificationAdapter(context, adManager, hiddenViewIds ?: emptyList(), isCompact, datos ?: emptyList(), getItems() ?: emptyList(), getAdSizes())
                tracker = newAdapter
                recyclerView?.adapter = newAdapter
            }
        } else {
            clearItems()
        }
        // The page view and openLink run only while the fragment is the one the user sees.
        if (userVisibleHint) {
            trackPageView()
            openLink()
        }
        showContent()
        pendingLoad = true
    }

    /**
     * Refills the existing adapter with tableRows, the current rows, the items and the ad sizes,
     * then redraws every row; it does nothing if tracker is not a ClassificationAdapter.
     */
    override fun clearItems() {
        (tracker as? ClassificationAdapter)?.apply {
            setData(tableRows, datos ?: emptyList(), getItems() ?: emptyList(), DetailItem::class.java, AdSlotConfig::class.java, *getAdSizes())
            tracker?.notifyDataSetChanged()
        }
    }

    override fun loadNormal() {
        showProgress()
        // If the factory returns no service, nothing is requested and the progress indicator stays
        // shown.
        val service: APIClassificationService? = ServiceFactory.getClassificationService()
        if (service != null) {
            // A missing menu item or summary sends an empty string to getClassification.
            val call = service.getClassification(menuItem?.summary.orEmpty())
            // The response arrives asynchronously in ClassificationCallback, built with 4 and this
            // fragment.
            call?.enqueue(ClassificationCallback(4, this))
        }
    }

    override fun loadRedirect() {
        context?.run {
            // The footer URL defaults to an empty string; the result goes to ServiceConfig3, built
            // with 5 and this fragment.
            RemoteLoader.getInstance(this).fetch(menuItem?.footer ?: "", true, ServiceConfig3(5, this@ClassificationFragment2))
        }
    }
}
