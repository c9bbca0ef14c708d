/*
 * Shows a grid of games fetched from the menu item's JSON URL, opens a game or its archive in
 * JuegoActivity, and manages a sticky ad and page-view analytics. The MenuItem arrives through the
 * arguments and is read in onCreate. onViewCreated binds the views and sets up the grid, then
 * starts a coroutine on the IO dispatcher. That coroutine filters the result and hands it to a new
 * JuegosAdapter on the main thread. Returning from JuegoActivity or a login change drops the
 * cached sticky manager, so loadPubli builds a fresh one. onDestroyView cancels the load job.
 */
package com.gi.elmundo.main.fragments.juegos

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.JuegoActivity
import unnamed.ContentType
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.juegos.Juego
import com.gi.elmundo.main.datatypes.juegos.JuegoData
import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType
import com.gi.elmundo.main.datatypes.juegos.PubliData
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.utils.GridItemDecoration
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.JuegosManager
import com.gi.elmundo.main.utils.LoginCallback
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentJuegosList : BaseFragment(), LoginCallback {

    companion object {
        private const val TAG = "FragmentJuegosList"
        private const val ANALYTIC_TITLE = "juegos"
        private const val ARG_MENU_ITEM = "arg_menu_item"

        /**
         * The item is stored in the arguments so it is restored when the fragment is recreated. A
         * null item is accepted; its id, model and URLs then reach the loaders as null.
         */
        fun newInstance(item: MenuItem?): FragmentJuegosList {
            val fragment = FragmentJuegosList()
            val args = Bundle()
            args.putParcelable(ARG_MENU_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }

    private var menuItem: MenuItem? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var errorView: View? = null
    private var adapter: JuegosAdapter? = null
    private var stickyManager: IStickyManager? = null
    private var job: Job? = null
    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment reaches the created state. The result data is ignored: any return clears the
     * sticky manager and reloads the ads.
     */
    private val juegoActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            stickyManager = null
            loadPubli()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuItem = arguments?.getParcelable(ARG_MENU_ITEM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_juegos_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setupRecyclerView()
        loadJuegos()
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.juegos_list_recycler)
        progressBar = view.findViewById(R.id.juegos_list_progress)
        errorView = view.findViewById(R.id.juegos_list_error)
    }

    /**
     * Setting tracked to false first makes every visibility change send a new page view.
     * sendAnalytic sets it back to true only when a menu item exists.
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        if (!isAdded) return

        tracked = false
        sendAnalytic()

        // The let block evaluates to Unit, which is non-null. So the elvis branch runs only when
        // getStickyManager returns null, and that branch still tries loadPubli. An existing
        // manager reloads only when its sticky ad is not loaded or AdHelper asks for reloads on
        // visibility changes.
        getStickyManager()?.let {
            if (!it.isStickyLoaded || AdHelper.getInstance().reloadAdsWhenVisibilityChanges()) {
                loadPubli()
            }
        } ?: loadPubli()
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 2)
        // Items of view type 0 take both columns
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Before the adapter exists every position gets span 1. Once it exists, view type
                // 0 fills the whole 2-column row and any other type fills half.
                return when (adapter?.getItemViewType(position)) {
                    0 -> 2
                    else -> 1
                }
            }
        }
        recyclerView?.layoutManager = layoutManager
    }

    private fun loadJuegos() {
        manageLoading(true)

        // This scope is not tied to the fragment lifecycle, so the Job is kept for onDestroyView
        // to cancel. Each result branch switches to Main before touching views.
        job = CoroutineScope(Dispatchers.IO).launch {
            JuegosManager.getJuegos(menuItem?.urlJSON)
                .onSuccess { items ->
                    withContext(Dispatchers.Main) {
                        manageLoading(false)
                        showJuegos(filterValidJuegos(items))
                    }
                }
                .onFailure { throwable ->
                    withContext(Dispatchers.Main) {
                        Log.e(TAG, "Error al obtener juegos", throwable)
                        manageLoading(false)
                        showError()
                    }
                }
        }
    }

    /**
     * Only "full_size" and "two_columns" items survive. If every item has another type, the list
     * is empty and shows an empty grid, not the error view.
     */
    private fun filterValidJuegos(juegos: List<Juego>): List<Juego> {
        return juegos.filter {
            it.type == "full_size" || it.type == "two_columns"
        }
    }

    private fun showJuegos(juegos: List<Juego>) {
        errorView?.visibility = View.GONE

        // A new adapter is built on every call, so the click lambdas always capture the current
        // fragment.
        adapter = JuegosAdapter(
            juegos,
            { juego -> openJuegoLink(juego) },
            { juego -> openArchivoLink(juego) }
        )
        recyclerView?.adapter = adapter

        // Add grid item decoration if not already added
        if (recyclerView?.itemDecorationCount == 0 || recyclerView?.getItemDecorationAt(0) !is GridItemDecoration) {
            recyclerView?.addItemDecoration(GridItemDecoration(Utils.dpToPx(context, 20)))
        }

        recyclerView?.visibility = View.VISIBLE
    }

    private fun showError() {
        recyclerView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    /**
     * Clearing the loading state always makes the list visible. On failure, showError runs
     * afterwards and hides the list again, so the order of these calls matters.
     */
    private fun manageLoading(isLoading: Boolean) {
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun openJuegoLink(juego: Juego) {
        // A null or empty play link makes the click a no-op.
        if (juego.jugarLink.isNullOrEmpty()) return

        val juegoData = JuegoData(
            juego.nombre,
            Utils.cleanText(juego.nombre),
            juego.jugarLink,
            juego.jugarLink.replace("?gdpr-consent=_true", ""),
            JuegoNavigationType.JUGAR,
            PubliData(menuItem?.id, menuItem?.adModel, menuItem?.urlWeb),
            isPremium = juego.isPremium
        )

        val intent = JuegoActivity.newInstanceForResult(
            context,
            juegoData,
            menuItem,
            ContentType.LIST
        )
        juegoActivityLauncher.launch(intent)
    }

    private fun openArchivoLink(juego: Juego) {
        if (juego.archivoLink.isNullOrEmpty()) return

        // This differs from openJuegoLink in three ways: "?" is also stripped from the cleaned
        // name, the navigation type is ARCHIVO, and the name is passed again as an extra
        // positional argument.
        val juegoData = JuegoData(
            juego.nombre,
            Utils.cleanText(juego.nombre).replace("?", ""),
            juego.archivoLink,
            juego.archivoLink.replace("?gdpr-consent=_true", ""),
            JuegoNavigationType.ARCHIVO,
            PubliData(menuItem?.id, menuItem?.adModel, menuItem?.urlWeb),
            juego.nombre,
            juego.isPremium
        )

        val intent = JuegoActivity.newInstanceForResult(
            context,
            juegoData,
            menuItem,
            ContentType.LIST
        )
        juegoActivityLauncher.launch(intent)
    }

    fun getStickyManager(): IStickyManager? {
        // The manager is created lazily from the current view. It is then cached until a result or
        // a login change clears it.
        if (stickyManager == null) {
            stickyManager = StickyManager.newInstance(view)
        }
        return stickyManager
    }

    override fun onLoginStatusChanged() {
        stickyManager = null
        loadPubli()
    }

    private fun loadPubli() {
        // The ad list is chosen from the menu item's id, ad model and web URL, then validated
        // against the sticky manager's ad units.
        val ads = AdHelper.getInstance().getAdsListPremiumByModelGeoDFP(
            context,
            menuItem?.id,
            menuItem?.adModel,
            menuItem?.urlWeb
        )
        getStickyManager()?.validateAdUnits(ads)
    }

    private fun sendAnalytic() {
        // With no menu item nothing is tracked and tracked stays false.
        menuItem?.let { item ->
            UECoreManager.getInstance().analyticInterface?.trackGfkImpression(item.actionType)

            val marfeel = Analitica.getMarfeelUrlToTrack(item)
            val adsStatus = StatsTracker.getAdsStatus(context)

            // The nav-bar origin is added just before the page view call and cleared right after
            // it.
            StatsTracker.addNavBarOrigen(item, adsStatus)
            UEAnalitica.sendAnalyticPageView(
                context,
                Utils.getAnalyticsSections(item.idAnalitica),
                ANALYTIC_TITLE,
                "portadilla",
                false,
                false,
                marfeel,
                null,
                adsStatus
            )
            StatsTracker.clearNavBarOrigen(item)

            tracked = true
        }
    }

    override fun onDestroyView() {
        // Cancelling before super keeps a load still in flight from going on to update views of a
        // layout that is being destroyed.
        job?.cancel()
        super.onDestroyView()
    }
}
