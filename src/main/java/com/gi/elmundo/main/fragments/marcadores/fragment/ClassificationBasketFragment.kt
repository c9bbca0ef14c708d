/*
 * Shows basketball standings and can load them in two ways. loadCompetitionData asks a Retrofit
 * classification service for a ClassificationDTO and flattens every Data item into one team list.
 * loadDeprecatedCompetitionData uses Volley in two steps: it first fetches and parses the
 * competition groups, then fetches the classification URL those groups carry and parses the teams
 * with ParseCompetitionClassificationBasketTask. Both ways store the teams in mListTeamBasketVO
 * and call populate, which creates the adapter once and only updates it afterwards. A missing or
 * empty result shows the error view and stops the refresh indicator.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.gi.elmundo.main.asyncs.TaskRunner
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.ClassificationDTO
import com.gi.elmundo.main.datatypes.Data
import com.gi.elmundo.main.fragments.marcadores.adapter.ClassificationBasketAdapter
import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.gi.elmundo.main.parsertasks.ParseCompetitionClassificationBasketTask
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista
import com.ue.projects.framework.uemenu.datatypes.MenuItem

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassificationBasketFragment : ClassificationFragment() {

    /**
     * Set only by the deprecated path. It also decides whether onViewCreated can reuse the loaded
     * data.
     */
    private var mCompetitionGroups: CompeticionGrupos? = null
    private var mListTeamBasketVO: ArrayList<EquipoBaloncestoVista>? = null
    /**
     * True when the standings are split into several groups. The adapter reads it only when it is
     * created, because updateList does not pass it.
     */
    private var hasGroups: Boolean = false

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_clasificacion_baloncesto
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuse needs both groups and teams. The API path never sets mCompetitionGroups, so a view
        // loaded from the API reloads every time it is created.
        if(mCompetitionGroups == null || mListTeamBasketVO.isNullOrEmpty()) {
            launchGetCompetitionData()
        } else {
            populate()
        }
    }

    override fun populate() {
        // Needs a non-empty team list, plus either the parsed groups or isFromAPI, because the API
        // path has no groups.
        if(mIsActive && !mListTeamBasketVO.isNullOrEmpty() && (mCompetitionGroups != null || isFromAPI)) {
            // The adapter is created only once. Later calls reuse it, so a change to hasGroups
            // after creation does not reach it.
            if(mAdapter == null) {
                configureAdapter()
            } else {
                updateList()
            }

            if(userVisibleHint) {
                analiticaStart()
                checkHuecos()
            }

            showContentView()
            loaded = true
        }
    }

    private fun configureAdapter() {
        val context = context
        if(context != null) {
            // The dark-theme flag is read once, when the adapter is built.
            val mAdapter = ClassificationBasketAdapter(
                context,
                stickyManager,
                hasGroups,
                Utils.isDarkTheme(context),
                mListTeamBasketVO ?: listOf(),
                holesList ?: listOf(),
                holePositions
            )
            this.mAdapter = mAdapter
            mRecyclerView?.adapter = mAdapter
        }
    }

    override fun updateList() {
        val adapter = this.mAdapter
        if(adapter is ClassificationBasketAdapter) {
            adapter.updateList(mListTeamBasketVO ?: listOf(), holesList ?: listOf(), holePositions)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun loadCompetitionData() {
        ApiUtils.getClassificationService()
            ?.getClassification(mMenuItem?.urlJSONAPI)
            ?.enqueue(object: Callback<ClassificationDTO> {
                override fun onResponse(
                    call: Call<ClassificationDTO>,
                    response: Response<ClassificationDTO>
                ) {
                    // A null body or an empty items list shows the error view.
                    response.body()?.let { classificationDTO ->
                        classificationDTO.items?.let { items ->
                            if(items.isNotEmpty()) {
                                // Each response starts a new list, which replaces any earlier
                                // teams. hasGroups is true for two or more items and false for a
                                // single item.
                                mListTeamBasketVO = ArrayList()
                                hasGroups = items.size > 1
                                for(data: Data in items) {
                                    // Each Data item turns into teams using the menu item's
                                    // position colours, and they are appended in item order.
                                    mListTeamBasketVO?.addAll(data.parseToListBasketTeams(mMenuItem?.positionColors))
                                }
                                // Covers a non-empty item list whose items produce no teams.
                                if (mListTeamBasketVO.isNullOrEmpty()) {
                                    showErrorView()
                                } else if (mIsActive){
                                    populate()
                                }
                                refreshContainer?.isRefreshing = false
                            }
                        }
                    }
                    // Runs after the block above and catches a null body, null items or an empty
                    // item list. When items exist this check is false, so the error view is not
                    // shown twice.
                    if (response.body()?.items.isNullOrEmpty()) {
                        showErrorView()
                        refreshContainer?.isRefreshing = false
                    }
                }

                // A network or conversion failure shows the error view and stops the refresh
                // indicator.
                override fun onFailure(call: Call<ClassificationDTO>, t: Throwable) {
                    Log.d("Error API", "Error,,,,,,,")
                    showErrorView()
                    refreshContainer?.isRefreshing = false
                }
            })
    }

    override fun loadDeprecatedCompetitionData() {
        // Runs only while a context is attached. The progress view is shown before the request is
        // made.
        context?.run {
            showProgressView()
            VolleyConnection.getInstance(this).createGetRequest(mMenuItem?.urlJSON ?: "", true, object : VolleyConnectionListener {

                override fun onSuccess(json: String) {
                    TaskRunner.get().executeAsync(object : TaskRunner.Callback<CompeticionGrupos?> {

                        override fun doBg(): CompeticionGrupos? {
                            return ResultadosParser.getInstance(ResultadosParser.TypeService.JSON).parseCompeticionGrupos(json)
                        }

                        override fun onComplete(result: CompeticionGrupos?) {
                            // Cleared before the assignment, so a failed parse leaves null and
                            // onViewCreated then treats the data as not loaded.
                            mCompetitionGroups = null
                            if(isAdded) {
                                result?.let {
                                    mCompetitionGroups = it
                                    // A successful group parse starts the second request, which
                                    // uses the classification URL held by the groups.
                                    launchGetJornadaDataDeprecated()
                                } ?: run {
                                    showErrorView()
                                }
                                refreshContainer?.isRefreshing = false
                            }
                        }
                    })
                }

                override fun onError(error: VolleyError) {
                    showErrorView()
                }
            })
        }
    }

    private fun launchGetJornadaDataDeprecated() {
        context?.run {
            // The classification URL comes from the parsed groups and is an empty string if the
            // groups have none.
            VolleyConnection.getInstance(this).createGetRequest(mCompetitionGroups?.urlClasificacion ?: "", true, object : VolleyConnectionListener {

                override fun onSuccess(json: String) {
                    // The fragment must still be added and have a context before parsing starts on
                    // that context.
                    if(isAdded && context != null) {
                        mCompetitionGroups?.let { groups ->
                            ParseCompetitionClassificationBasketTask(groups, json, object: ParseCompetitionClassificationBasketTask.ParseCompetitionClassificationsTaskListener {
                                override fun onFinish(result: List<EquipoBaloncestoVista>?) {
                                    result?.let {
                                        this@ClassificationBasketFragment.mListTeamBasketVO = it as ArrayList<EquipoBaloncestoVista>
                                        // Grouped layout applies only when the parsed groups carry
                                        // a non-empty grupos list.
                                        this@ClassificationBasketFragment.hasGroups = mCompetitionGroups?.grupos?.isNotEmpty() ?: false
                                        if(mIsActive) {
                                            populate()
                                        }
                                    } ?: run {
                                        showErrorView()
                                    }
                                    refreshContainer?.isRefreshing = false
                                }
                            }).executeOnExecutor(context)
                        }
                    }
                }

                override fun onError(error: VolleyError) {
                    showErrorView()
                }
            })
        }
    }

    companion object {

        /**
         * The same argument keys that CalendarioMotorFragment writes as literal strings.
         */
        private const val ARG_MENU_ITEM = "arg_menu_item"
        private const val ARG_AUTO_LOAD = "arg_auto_load"

        @JvmStatic
        fun newInstance(menuItem: MenuItem?, autoload: Boolean): ClassificationBasketFragment {
            val args = Bundle()
            args.putParcelable(ARG_MENU_ITEM, menuItem)
            args.putBoolean(ARG_AUTO_LOAD, autoload)
            return ClassificationBasketFragment().apply {
                arguments = args
            }
        }
    }
}
