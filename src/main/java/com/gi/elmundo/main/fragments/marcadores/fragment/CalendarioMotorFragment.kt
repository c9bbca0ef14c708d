/*
 * Shows a motor racing calendar as a list of Grands Prix on a ClassificationFragment screen. When
 * the view is created, the fragment either reuses the calendar it already parsed or starts a load.
 * loadDeprecatedCompetitionData runs GetCalendarioAsynctask, which fetches JSON from the menu
 * item's URL in the background, parses it and stores the result when it completes. populate then
 * builds a CalendarioMotorAdapter from the GranPremio entries and the hole data, and updateList
 * pushes the same data into an existing adapter. loadCompetitionData is empty here.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment

import android.os.Bundle
import android.view.View

import com.gi.elmundo.main.R
import com.gi.elmundo.main.fragments.marcadores.adapter.CalendarioMotorAdapter
import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.ue.projects.framework.ueconnectivity.Connections
import com.ue.projects.framework.ueconnectivity.cache.CacheManager
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio
import com.ue.projects.framework.uemenu.datatypes.MenuItem

class CalendarioMotorFragment : ClassificationFragment() {

    /**
     * Parsed calendar shared by the task and populate. Null means nothing is loaded yet or the
     * last load failed, and in that case onViewCreated starts a new load.
     */
    private var mGranPremios: CompeticionEventos? = null
    /**
     * Kept so that each new load cancels the task still running before it starts another.
     */
    private var mGetCalendarioAsynctask: GetCalendarioAsynctask? = null

    private inner class GetCalendarioAsynctask : CoroutinesTask<String, Void, CompeticionEventos>("GetCalTask") {

        override fun onPreExecute() {
            showProgressView()
        }

        /**
         * params[0] is the URL. The JSON goes through a volatile cache that is checked by
         * modification time before it is parsed.
         */
        override fun doInBackground(vararg params: String): CompeticionEventos? {
            val json = Connections.getJSONFromURLConnection(
                context,
                params[0],
                CacheManager.CacheType.VOLATILE,
                Connections.CachePolicy.MODIFICATION_TIME_CHECK,
                true
            )
            val parser = ResultadosParser.getInstance(ResultadosParser.TypeService.JSON)
            return parser.parseGranPremioList(json)

        }

        /**
         * A cancelled task, or one whose fragment is no longer added, changes nothing. Otherwise
         * the old calendar is cleared first, so a null result leaves no stale data and shows the
         * error view.
         */
        override fun onPostExecute(result: CompeticionEventos?) {
            if(!isCancelled) {
                mGranPremios = null
                if(isAdded) {
                    result?.let {
                        mGranPremios = it
                        if(mIsActive) {
                            populate()
                        }
                    } ?: run {
                        showErrorView()
                    }
                    refreshContainer?.isRefreshing = false
                }
            }
        }
    }

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_clasificacion_general_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(mGranPremios == null) {
            launchGetCompetitionData()
        } else {
            populate()
        }
    }

    override fun populate() {
        val context = context
        if(context != null && mIsActive) {
            if(mGranPremios?.eventos != null) {
                val mAdapter = CalendarioMotorAdapter(
                    context,
                    stickyManager,
                    getGranPremios(),
                    holesList ?: listOf(),
                    holePositions
                )

                this.mAdapter = mAdapter
                mRecyclerView?.adapter = mAdapter

                // Analytics and hole checks run only while the fragment is visible to the user.
                if(userVisibleHint) {
                    analiticaStart()
                    checkHuecos()
                }

                showContentView()
                loaded = true
            }
        }
    }

    override fun loadDeprecatedCompetitionData() {
        mGetCalendarioAsynctask?.cancel(true)
        mGetCalendarioAsynctask = GetCalendarioAsynctask()
        // A missing URL is passed as an empty string.
        mGetCalendarioAsynctask?.executeOnExecutor(mMenuItem?.urlJSON ?: "")
    }

    override fun loadCompetitionData() {

    }

    override fun updateList() {
        val calendarioAdapter = this.mAdapter
        if(calendarioAdapter is CalendarioMotorAdapter) {
            calendarioAdapter.updateList(getGranPremios(), holesList ?: listOf(), holePositions)
            this.mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Keeps only GranPremio events and drops every other event type. A null calendar or a null
     * event list yields an empty list.
     */
    private fun getGranPremios(): List<GranPremio> {
        val granPremios = ArrayList<GranPremio>()
        val eventos = mGranPremios?.eventos ?: listOf()
        for (evento in eventos) {
            if(evento is GranPremio) {
                granPremios.add(evento)
            }
        }
        return granPremios
    }

    companion object {

        @JvmStatic
        fun newInstance(menuItem: MenuItem?, autoload: Boolean): CalendarioMotorFragment {
            val args = Bundle()
            args.putParcelable("arg_menu_item", menuItem)
            args.putBoolean("arg_auto_load", autoload)
            return CalendarioMotorFragment().apply {
                arguments = args
            }
        }
    }
}
