/*
 * Shows two tennis ranking lists, labelled with the ATP and WTA string resources, under a
 * segmented control on top of ClassificationFragment. When mRanks is still null, loading first
 * reads the menu item's JSON into a key-to-URL map and then calls launchGetCompetitionData. Once
 * the map is there, two GET requests run side by side. Each response is parsed and put into a
 * shared HashMap, and whichever finishes second calls onFinishGetData, which caches both lists and
 * populates the adapter. Switching tabs rebuilds the adapter from the cached lists, and pending ad
 * slot loads are tracked per tab with one flag each.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.gi.elmundo.main.fragments.marcadores.adapter.RankingTenisAdapter
import com.gi.elmundo.main.parsertasks.ParseClassificationTennisTask
import com.gi.elmundo.main.widgets.home.segmentedButtons.SegmentedGroup
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis
import com.ue.projects.framework.uemenu.datatypes.MenuItem

import org.json.JSONObject

open class ClassificationTenisFragment : ClassificationFragment(), RadioGroup.OnCheckedChangeListener {

    /**
     * Cached ranking lists. They stay null until both requests have finished, and onViewCreated
     * reuses them when the view is recreated.
     */
    private var mMasculinoItems: List<JugadorTenis>? = null
    private var mFemeninoItems: List<JugadorTenis>? = null

    private var mSegmented: SegmentedGroup? = null
    private var mMasculinoBtn: RadioButton? = null
    private var mFemeninoBtn: RadioButton? = null

    /**
     * Id of the checked tab. It is null until the user first switches tabs, and null counts as the
     * first tab.
     */
    private var mSegmentedSelected: Int? = null

    // Pending ad slot load for the second tab; the first tab uses isHuecosPending
    private var mStartLoadHuecosPending2 = true

    private val isFirstTab: Boolean
        get() = mSegmentedSelected == null || mSegmentedSelected == R.id.fragment_segmented_tab1

    /**
     * Map from JSON keys to ranking URLs. Only the "atp" and "wta" entries are read later.
     */
    private var mRanks: Map<String, String>? = null

    /**
     * Reading this property starts a network request as a side effect and returns Unit. The
     * request uses an empty URL when mMenuItem or its urlJSON is null.
     */
    private val rankings: Unit
        get() {
            context?.let { context ->
                val vc = VolleyConnection.getInstance(context)
                val vcjc = object : VolleyJSONObjectConnectionListener {
                    override fun onSuccess(json: JSONObject) {
                        val iterator = json.keys()
                        val map = HashMap<String, String>()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            // optString turns non-string values into their string form, so numbers
                            // or nested objects become text URLs.
                            map[key] = json.optString(key)
                        }
                        mRanks = map
                        launchGetCompetitionData()
                    }

                    override fun onError(error: VolleyError) {
                        // A failed URL-map request shows the content view, not the error view.
                        showContentView()
                    }
                }
                vc.createJSONObjectGetRequest(mMenuItem?.urlJSON ?: "", true, null, vcjc)
            }
        }

    override fun getLayoutToLoad(): Int =
        R.layout.fragment_segmented_recyclerview

    /**
     * Reports the flag of the visible tab: the inherited flag on tab 1 and
     * mStartLoadHuecosPending2 on tab 2. For example, on tab 2 with super true and the second flag
     * false, it reads false. The setter writes only the inherited flag, so the second-tab flag
     * must be set directly.
     */
    override var isHuecosPending: Boolean
        get() = super.isHuecosPending && isFirstTab || mStartLoadHuecosPending2 && !isFirstTab
        set(value) {
            super.isHuecosPending = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStartLoadHuecosPending2 = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view may be null, so every lookup is null-safe and the listener is attached
        // only if the segmented group exists.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mSegmented = view?.findViewById(R.id.fragment_segmented)
        mSegmented?.setOnCheckedChangeListener(this)
        mMasculinoBtn = view?.findViewById(R.id.fragment_segmented_tab1)
        mFemeninoBtn = view?.findViewById(R.id.fragment_segmented_tab2)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMasculinoBtn?.text = getString(R.string.clasificacion_atp)
        mFemeninoBtn?.text = getString(R.string.clasificacion_wta)
        // Both lists must be cached before reusing them. If only one is present, everything is
        // fetched again.
        if (mMasculinoItems != null && mFemeninoItems != null) {
            populate()
        } else {
            launchGetCompetitionData()
        }
    }

    /**
     * When holes and an adapter both exist, this uses up the current tab's pending flag once and
     * loads the ad slots. Otherwise it marks the current tab as pending, so a later call can load
     * them. The sticky is loaded on every path.
     */
    override fun startLoadHuecos() {
        if (holesList != null && mAdapter != null) {
            if (isHuecosPending && isFirstTab) {
                isHuecosPending = false
                mAdapter?.startLoadHuecos()
            } else if (mStartLoadHuecosPending2 && !isFirstTab) {
                mStartLoadHuecosPending2 = false
                mAdapter?.startLoadHuecos()
            }
        } else if (isFirstTab) {
            isHuecosPending = true
        } else {
            mStartLoadHuecosPending2 = true
        }
        stickyManager?.loadSticky()
    }

    private fun configureAdapter() {
        context?.let {
            // Tab 2 shows the women's list. Any other id, including null, shows the men's list,
            // and a missing list becomes empty. A new adapter is created on each call.
            val items = if (mSegmentedSelected == null ||
                    mSegmentedSelected != R.id.fragment_segmented_tab2
            ) mMasculinoItems ?: emptyList() else mFemeninoItems
                    ?: emptyList()
            mAdapter =
                RankingTenisAdapter(
                    it, stickyManager, items,
                    holesList ?: emptyList(), holePositions
                )
            mRecyclerView?.adapter = mAdapter
        }
    }

    /**
     * Picks the list the same way configureAdapter does, but refreshes the existing adapter. It
     * does nothing if the adapter is not a RankingTenisAdapter.
     */
    override fun updateList() {
        val items = if (mSegmentedSelected == null ||
                mSegmentedSelected != R.id.fragment_segmented_tab2
        ) mMasculinoItems ?: emptyList() else mFemeninoItems ?: emptyList()
        (mAdapter as? RankingTenisAdapter)?.let { adapter ->
            adapter.updateList(
                items, holesList
                    ?: emptyList(), holePositions
            )
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Both flags are reset so the new tab loads its ad slots again. Analytics and hole checks
        // run only when the fragment is visible and at least one list is cached.
        isHuecosPending = true
        mStartLoadHuecosPending2 = true
        mSegmentedSelected = checkedId
        configureAdapter()
        if (isVisible && (mMasculinoItems != null || mFemeninoItems != null)) {
            analiticaStart()
            checkHuecos()
        }
    }

    /**
     * Left empty: the loading work is done in loadDeprecatedCompetitionData.
     */
    override fun loadCompetitionData() {}

    /**
     * Resets both pending flags and shows progress. Without mRanks, it reads rankings to fetch the
     * URL map instead.
     */
    override fun loadDeprecatedCompetitionData() {
        isHuecosPending = true
        mStartLoadHuecosPending2 = true
        showProgressView()
        mRanks?.let { ranks ->
            var urlMasculino = "https://scores.example/marcador/tenis/atp/clasificaciones_completa.json"
            // A missing key falls back to the fixed URL. A key with a null value becomes an empty
            // string, and then neither request is sent.
            if (ranks.containsKey("atp")) {
                urlMasculino = ranks["atp"] ?: ""
            }
            var urlFemenino = "https://scores.example/marcador/tenis/wta/clasificaciones_completa.json"
            if (ranks.containsKey("wta")) {
                urlFemenino = ranks["wta"] ?: ""
            }
            context ?: return
            // A new map is made for each load and shared by both callbacks. Whichever callback
            // finds the other key already present finishes the load.
            val clasificaciones = HashMap<String, List<JugadorTenis>>()
            if (urlMasculino.isNotEmpty() && urlFemenino.isNotEmpty()) {
                clasificaciones.remove(KEY_MASCULINO)
                clasificaciones.remove(KEY_FEMENINO)
                VolleyConnection.getInstance(requireContext())
                    .createGetRequest(
                        urlMasculino, true,
                        object : VolleyConnectionListener {
                            override fun onSuccess(json: String) {
                                ParseClassificationTennisTask(
                                    object :
                                        ParseClassificationTennisTask.OnClassificationTennisTask {
                                        override fun onFinish(result: List<JugadorTenis>?) {
                                            context?.let {
                                                // A null parse result is stored as an empty list, so
                                                // the key still counts as done.
                                                clasificaciones[KEY_MASCULINO] =
                                                    result ?: emptyList()
                                                // Example: if WTA finishes first, it only stores its
                                                // list. When ATP finishes later, it sees
                                                // KEY_FEMENINO and calls onFinishGetData.
                                                if (clasificaciones.containsKey(KEY_FEMENINO)) {
                                                    onFinishGetData(clasificaciones)
                                                }
                                            }
                                        }
                                    }).executeOnExecutor(json)
                            }

                            override fun onError(error: VolleyError) {
                                // If either request fails, the error view is shown. The other key
                                // is then never added, so onFinishGetData is not reached for this
                                // load.
                                showErrorView()
                            }
                        })
                VolleyConnection.getInstance(requireContext())
                    .createGetRequest(urlFemenino, true, object : VolleyConnectionListener {
                        override fun onSuccess(json: String) {
                            // Parsing of the women's response only starts while the fragment is
                            // added.
                            if (isAdded) {
                                ParseClassificationTennisTask(object :
                                    ParseClassificationTennisTask.OnClassificationTennisTask {
                                    override fun onFinish(result: List<JugadorTenis>?) {
                                        context?.let {
                                            clasificaciones[KEY_FEMENINO] =
                                                result ?: emptyList()
                                            if (clasificaciones.containsKey(KEY_MASCULINO)) {
                                                onFinishGetData(clasificaciones)
                                            }
                                        }
                                    }
                                }
                                ).executeOnExecutor(json)
                            }
                        }

                        override fun onError(error: VolleyError) {
                            showErrorView()
                        }
                    })
            }
        } ?: run {
            rankings
        }
    }

    /**
     * Does nothing unless both keys are present. The lists and refresh state are updated only
     * while added, but populate is called either way and applies its own mIsActive check.
     */
    internal fun onFinishGetData(clasificaciones: HashMap<String, List<JugadorTenis>>) {
        if (clasificaciones.containsKey(KEY_MASCULINO) &&
            clasificaciones.containsKey(KEY_FEMENINO)
        ) {
            if (isAdded) {
                if (clasificaciones.containsKey(KEY_MASCULINO)) {
                    mMasculinoItems = null
                    mMasculinoItems = clasificaciones[KEY_MASCULINO]
                }
                if (clasificaciones.containsKey(KEY_FEMENINO)) {
                    mFemeninoItems = null
                    mFemeninoItems = clasificaciones[KEY_FEMENINO]
                }
                refreshContainer?.isRefreshing = false
            }
            populate()
        }
    }

    //region Common
    override fun populate() {
        // Nothing happens unless the fragment is active. Analytics and ad checks also need the
        // user-visible hint and both lists. loaded is set after every active populate.
        if (mIsActive) {
            configureAdapter()
            showContentView()
            if (userVisibleHint && mMasculinoItems != null && mFemeninoItems != null) {
                analiticaStart()
                checkHuecos()
            }
            loaded = true
        }
    }
    //endregion

    companion object {

        private const val ARG_AUTO_LOAD = "arg_auto_load"
        private const val ARG_MENU_ITEM = "arg_menu_item"

        private const val KEY_MASCULINO = "key_clasificacion_atp"
        private const val KEY_FEMENINO = "key_clasificacion_wta"

        @JvmStatic
        fun newInstance(
            menuItem: MenuItem?,
            autoload: Boolean
        ): ClassificationTenisFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_MENU_ITEM, menuItem)
            bundle.putBoolean(ARG_AUTO_LOAD, autoload)
            val fragment = ClassificationTenisFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
