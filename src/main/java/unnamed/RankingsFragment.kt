/*
 * Shows the ATP and WTA tennis rankings in one list, with a two-button segmented control choosing
 * which list the adapter shows. onViewCreated shows rankings already held, or else starts a load.
 * loadNormal first requests the ranking URL map when it is absent; once the map is present, it
 * requests both rankings. onRankingsLoaded stores both lists and calls showRankings, which builds
 * the adapter from the list that matches selectedTabId. The flags isFirstLoad (ATP tab) and
 * needsRefresh (WTA tab) decide whether prepareReload rebinds the adapter's views.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import com.gi.elmundo.main.R
import com.gi.elmundo.main.widgets.home.segmentedButtons.SegmentedGroup
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis

/**
 * Controlador para el fragment de las clasificaciones ATP y WTA de tenis.
 */
class RankingsFragment : BaseClassificationFragment(), RadioGroup.OnCheckedChangeListener {

    /**
     * Segmented buttons found in onCreateView; they stay null if the layout lacks those ids, and
     * the text setters then do nothing.
     */
    var atpTab: RadioButton? = null
    var wtaTab: RadioButton? = null
    /**
     * Rankings as received; onViewCreated skips loading only when both are non-null.
     */
    var atpRankings: List<Any>? = null
    var wtaRankings: List<Any>? = null
    /**
     * Id of the checked button; null counts as the ATP tab everywhere it is read.
     */
    var selectedTabId: Int? = null
    /**
     * URLs keyed "atp" and "wta"; while this is null, loadNormal requests it instead of the
     * rankings.
     */
    var rankingUrls: HashMap<String, Any>? = null
    var needsRefresh: Boolean = true

    override fun getLayoutResId(): Int {
        return R.layout.fragment_segmented_recyclerview
    }

    override fun loadRedirect() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        needsRefresh = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The view comes from the base class; the !! throws if super returns null.
        val group: SegmentedGroup? = view!!.findViewById(R.id.fragment_segmented)

        group?.setOnCheckedChangeListener(this)
        atpTab = view.findViewById(R.id.fragment_segmented_tab1)
        wtaTab = view.findViewById(R.id.fragment_segmented_tab2)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        atpTab?.text = getString(R.string.clasificacion_atp)
        wtaTab?.text = getString(R.string.clasificacion_wta)

        if (atpRankings != null && wtaRankings != null) {
            showRankings()
        } else {
            loadMenuItem()
        }
    }

    override fun loadNormal() {
        isFirstLoad = true
        needsRefresh = true
        showProgress()

        val defaultAtp = "https://cdn.example/marcador/tenis/atp/clasificaciones_completa.json"
        val defaultWta = "https://cdn.example/marcador/tenis/wta/clasificaciones_completa.json"

        // Without the URL map, the request target is the menu item's summary, or an empty string
        // when there is no menu item.
        if (rankingUrls == null) {
            if (context != null)
                RemoteLoader.getInstance(requireContext()).requestWithFlag(
                    menuItem?.summary ?: "", true,
                    RankingUrlsLoadCallback(
                        this
                    )
                )
        } else {
            // A present key wins even when its value is null, giving ""; a missing key falls back
            // to the default. If either side is empty, neither request is sent.
            val atp =
                if (rankingUrls!!.containsKey("atp")) rankingUrls!!["atp"] as String? ?: "" else defaultAtp
            val wta =
                if (rankingUrls!!.containsKey("wta")) rankingUrls!!["wta"] as String? ?: "" else defaultWta

            if (context != null && atp.isNotEmpty() && wta.isNotEmpty()) {
                val map = HashMap<String, Any>()
                map.remove("key_clasificacion_atp")
                map.remove("key_clasificacion_wta")

                // Both requests share one map instance and pass 2 as their first argument.
                val api = RemoteLoader.getInstance(requireContext())
                api
                    .requestWithFlag(atp, true, AppDataManager(2, this, map))
                api
                    .requestWithFlag(wta, true, HtmlSerializer(2, this, map, false))
            }
        }
    }

    override fun prepareReload() {
        // With items and an adapter, the ATP tab rebinds once while isFirstLoad is set and clears
        // it. The WTA tab does the same with needsRefresh. Without them, the current tab's flag is
        // set again, so the rebind waits for a later call.
        if (getItems() != null && tracker != null) {
            if (((isFirstLoad && isAtpTabSelected()) || (needsRefresh && !isAtpTabSelected())) && isAtpTabSelected()) {
                isFirstLoad = false
                tracker?.bindAllViews()
            } else if (needsRefresh && !isAtpTabSelected()) {
                needsRefresh = false
                tracker?.bindAllViews()
            }
        } else if (isAtpTabSelected()) {
            isFirstLoad = true
        } else {
            needsRefresh = true
        }

        if (adManager != null) {
            adManager?.showBanner()
        }
    }

    /**
     * Actualizamos los datos del adaptador con la clasificacion seleccionada.
     */
    override fun clearItems() {
        // WTA is chosen only when tab2 is checked; otherwise ATP, and a null list becomes empty.
        val list = if (selectedTabId != null && selectedTabId == R.id.fragment_segmented_tab2) {
            wtaRankings
        } else {
            atpRankings
        } ?: emptyList()

        val currentAdapter = tracker
        // Only an adapter of this type is reinitialised; any other adapter is left as is.
        if (currentAdapter is HuecoRankingAdapter) {
            currentAdapter.init(
                currentAdapter.context,
                list,
                getItems() ?: emptyList<Any>(),
                JugadorTenis::class.java,
                AdSlotConfig::class.java,
                *getAdSizes()
            )
            tracker?.notifyDataSetChanged()
        }
    }

    /**
     * Guardamos las clasificaciones una vez estan cargadas.
     */
    fun onRankingsLoaded(map: HashMap<String, Any>) {
        // Both keys are required; a map holding only one ranking is ignored and nothing is shown.
        if (map.containsKey("key_clasificacion_atp") && map.containsKey("key_clasificacion_wta")) {
            // Lists are stored only while the fragment is added, but showRankings runs in either
            // case.
            if (isAdded) {
                if (map.containsKey("key_clasificacion_atp")) {
                    atpRankings = null
                    atpRankings = map["key_clasificacion_atp"] as List<Any>?
                }
                if (map.containsKey("key_clasificacion_wta")) {
                    wtaRankings = null
                    wtaRankings = map["key_clasificacion_wta"] as List<Any>?
                }

                if (refreshLayout != null) {
                    refreshLayout!!.isRefreshing = false
                }
            }

            showRankings()
        }
    }

    /**
     * Creamos el adaptador y lo asignamos al recyclerView.
     */
    fun createAdapter() {
        val context = context
        if (context != null) {
            // A new adapter replaces the old one on every call, so a tab switch rebuilds rather
            // than updates the list.
            tracker = HuecoRankingAdapter(
                context,
                adManager,
                (if (selectedTabId != null && selectedTabId == R.id.fragment_segmented_tab2)
                    wtaRankings
                else
                    atpRankings) ?: emptyList(),
                getItems() ?: emptyList(),
                *getAdSizes()
            )

            recyclerView?.adapter = tracker
        }
    }

    /**
     * Mostramos los rankings una vez estan cargados.
     */
    fun showRankings() {
        // Nothing happens unless autoLoad is set. Tracking and openLink also need the user-visible
        // hint and both lists.
        if (autoLoad) {
            createAdapter()
            showContent()

            if (userVisibleHint && atpRankings != null && wtaRankings != null) {
                trackPageView()
                openLink()
            }

            pendingLoad = true
        }
    }

    /**
     * Retorna si el tab ATP está activado.
     */
    fun isAtpTabSelected(): Boolean {
        // Before any button is checked, selectedTabId is null, so the ATP tab counts as active.
        return selectedTabId == null || selectedTabId == R.id.fragment_segmented_tab1
    }

    /**
     * Se ejecuta cuando se cambia el tab de ATP a WTA y viceversa.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Resetting both flags lets the next prepareReload rebind whichever tab is now current.
        isFirstLoad = true
        needsRefresh = true
        selectedTabId = checkedId

        createAdapter()

        // Here one loaded list is enough for tracking, unlike showRankings, which needs both.
        if (isVisible && (atpRankings != null || wtaRankings != null)) {
            trackPageView()
            openLink()
        }
    }

}
