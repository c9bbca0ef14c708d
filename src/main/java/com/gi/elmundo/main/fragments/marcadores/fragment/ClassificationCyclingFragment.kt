/*
 * Shows a cycling classification list for a menu item by filling a recycler adapter with riders.
 * The riders come either from a JSON classification API or from an older two-step fetch: a phase
 * list first, then the current stage parsed as XML. Both paths store the riders in mListBikersVO
 * and then call populate. On the first call populate builds the adapter, and on later calls it
 * only refreshes it. The stored rider list also acts as a cache across view recreation, and each
 * load path stops the pull-to-refresh spinner when it ends.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import com.gi.elmundo.main.R
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.ClassificationDTO
import com.gi.elmundo.main.fragments.marcadores.adapter.ClassificationCyclingAdapter
import com.gi.elmundo.main.parser.directo.LivesDetailParser
import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.ueconnectivity.Connections
import com.ue.projects.framework.ueconnectivity.cache.CacheManager
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Ciclista
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationCyclingSectionViewHolder.Companion.TypeClassification
import com.ue.projects.framework.uemenu.datatypes.MenuItem

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassificationCyclingFragment : ClassificationFragment() {
    /**
     * Kept so that a newer legacy load can cancel one that is still running.
     */
    private var mGetClassificationAsynctask: GetClassificationTask? = null
    /**
     * Null means nothing has loaded yet, and both onViewCreated and populate branch on that.
     */
    private var mListBikersVO: ArrayList<Ciclista>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Riders kept from an earlier view are shown again without another network request.
        if (mListBikersVO == null) {
            launchGetCompetitionData()
        } else {
            populate()
        }
    }

    override fun updateList() {
        (mAdapter as? ClassificationCyclingAdapter)?.let {
            // Null rider or hole lists reach the adapter as empty lists.
            it.updateList(mListBikersVO.orEmpty(), holesList.orEmpty(), holePositions)
            mAdapter?.notifyDataSetChanged()
        }

    }

    public override fun populate() {
        // When the fragment is inactive nothing happens and loaded stays false. When it is active,
        // loaded becomes true even if no riders have arrived yet.
        if (mIsActive) {
            if (mListBikersVO != null) {
                if (mAdapter == null) {
                    configureAdapter()
                } else {
                    updateList()
                }

                // Analytics and the hole check run only while the fragment is visible to the user.
                if (userVisibleHint) {
                    analiticaStart()
                    checkHuecos()
                }

                showContentView()
            }
            loaded = true
        }
    }

    private fun configureAdapter() {
        // Without a context mAdapter stays null, so the next populate tries to create the adapter
        // again.
        context?.let {
            mAdapter =
                ClassificationCyclingAdapter(
                    it, stickyManager, mMenuItem?.id ?: "", Utils.isDarkTheme(it), mListBikersVO.orEmpty(),
                    typeClassification, holesList.orEmpty(), holePositions
                )
            mRecyclerView?.adapter = mAdapter
        }
    }

    // Team rankings carry the team name as rider name; rankings without times are by points
    private val typeClassification: TypeClassification
        get() {
            // Only the first rider decides the type, and a null or empty list falls through to
            // TIME.
            if (mListBikersVO != null && !mListBikersVO?.isEmpty()!!) {
                val ciclista = mListBikersVO?.get(0)
                val nombre = ciclista?.nombre
                val nombreEquipo = ciclista?.team?.nombre
                val tiempo = ciclista?.statistics?.time
                Log.d("TAf","name:" + nombre + " equuipo: " + nombreEquipo + " y tiempo: " + tiempo)
                // The team test comes first. A first rider named "Sky" on a team also named "Sky"
                // gives TEAM even if that rider has a time.
                if (ciclista?.nombre != null && ciclista.nombre == ciclista.team?.nombre) {
                    return TypeClassification.TEAM
                }
                // A time that is null or an empty string gives POINTS. Any non-empty time reaches
                // TIME.
                if (ciclista?.statistics?.time == null || ciclista.statistics?.time!!.isEmpty()) {
                    return TypeClassification.POINTS
                }
            }
            return TypeClassification.TIME
        }

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_clasificacion_general_list
    }

    override fun loadCompetitionData() {
        val serviceAPIs = ApiUtils.getClassificationService()
        serviceAPIs?.getClassification(mMenuItem?.urlJSONAPI)?.enqueue(object: Callback<ClassificationDTO> {
            override fun onResponse(call: Call<ClassificationDTO>, response: Response<ClassificationDTO>) {
                response.body()?.let {
                    // Builds a fresh list that replaces the previous riders, appending each item's
                    // parsed riders in item order.
                    it.items?.takeIf { items -> items.isNotEmpty() }?.let {
                        mListBikersVO = arrayListOf()
                        for (data in it) {
                            mListBikersVO?.addAll(data?.parseToListBikers().orEmpty())
                        }
                        // Items can be present yet parse to no riders, and that case shows the
                        // error view.
                        if (mListBikersVO.isNullOrEmpty()) {
                            showErrorView()
                        } else if (mIsActive) {
                            populate()
                        }


                        refreshContainer?.isRefreshing = false
                    }
                }
            }

            override fun onFailure(call: Call<ClassificationDTO>, t: Throwable) {
                Log.d("Error API", "Error,,,,,,,")
                showErrorView()
                refreshContainer?.isRefreshing = false
            }

        })
    }

    override fun loadDeprecatedCompetitionData() {
        // Marks the hole check as pending before the legacy load begins.
        isHuecosPending = true
        if (mGetClassificationAsynctask != null) {
            if (mGetClassificationAsynctask != null) {
                // Cancelling the earlier task makes its onPostExecute ignore the result, because
                // it checks isCancelled.
                mGetClassificationAsynctask!!.cancel(true)
            }
        }
        mGetClassificationAsynctask = GetClassificationTask().apply {
            executeOnExecutor(mMenuItem?.urlJSON ?: "")
        }
    }

    private inner class GetClassificationTask :
        CoroutinesTask<String?, Void?, Etapa?>(GetClassificationTask::class.java.simpleName) {

        override fun onPreExecute() {
            showProgressView()
        }

        /**
         * Makes two blocking fetches in sequence, both with caching off. The phase list gives
         * urlActual, and that stage is then downloaded and parsed as XML. A missing current-stage
         * URL returns null, which onPostExecute shows as an error.
         */
        override fun doInBackground(vararg params: String?): Etapa? {
            var competicionFases: CompeticionFases? = null
            val responseCompeticionFAses = Connections.getJSONFromURLConnection(
                context,
                params[0],
                CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true
            )
            competicionFases =
                ResultadosParser.getInstance(ResultadosParser.TypeService.JSON).parseCompeticionFaseList(responseCompeticionFAses)
            val etapaActualUrl =
                if (competicionFases != null) competicionFases.urlActual else null
            return if (etapaActualUrl != null) {
                val responseEtapaActual = Connections.getJSONFromURLConnection(
                    context,
                    etapaActualUrl,
                    CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true
                )
                LivesDetailParser.getInstance(LivesDetailParser.TypeService.XML)
                    .parseEtapaItem(responseEtapaActual)
            } else null
        }

        override fun onPostExecute(etapaActual: Etapa?) {
            if (!isCancelled) {
                // The old riders are cleared before the isAdded check, so a detached fragment
                // keeps no list and its next view reloads.
                mListBikersVO = null
                if (isAdded) {
                    if (etapaActual != null) {
                        // The stage's general classification becomes the displayed list.
                        mListBikersVO = etapaActual.clasificacionGeneral
                        if (mIsActive) {
                            populate()
                        }
                    } else {
                        showErrorView()
                    }
                    refreshContainer?.isRefreshing = false
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(menuItem: MenuItem?, autoload: Boolean) =
            ClassificationCyclingFragment().apply {
                // The menu item and the autoload flag go in as fragment arguments, so Android
                // restores them when the fragment is recreated.
                arguments = Bundle().apply {
                    putParcelable("arg_menu_item", menuItem)
                    putBoolean("arg_auto_load", autoload)
                }
            }
    }
}
