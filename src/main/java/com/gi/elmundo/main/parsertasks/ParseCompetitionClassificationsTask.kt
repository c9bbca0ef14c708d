/*
 * Task that parses a classifications XML supplied at construction, using the given
 * CompeticionGrupos, and maps the parsed groups to football team view rows with the Context passed
 * to execute. An empty XML or a missing Context skips both parsing and mapping, and the listener
 * gets null.
 */
package com.gi.elmundo.main.parsertasks

import android.content.Context
import android.text.TextUtils
import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoFutbolVista
import com.gi.elmundo.main.mapper.ClasificacionesMapper

class ParseCompetitionClassificationsTask(
    private val mCompetitionGrups: CompeticionGrupos,
    private val xmlToParse: String,
    private val mListener: CompetitionClassificationsTaskListener
) : CoroutinesTask<Context?, Void?, List<EquipoFutbolVista>?>("ParseCompClassTask") {

    override fun doInBackground(vararg params: Context?): List<EquipoFutbolVista>? {
        val context: Context? = params[0]
        // Both inputs must be present. For example, a non-empty XML with a null Context still
        // returns null without touching the parser.
        if (!TextUtils.isEmpty(xmlToParse) && context != null) {
            val competicionGrupos = ResultadosParser.getInstance(ResultadosParser.TypeService.XML)
                .parseClasificaciones(xmlToParse, mCompetitionGrups)
            return ClasificacionesMapper.gruposToEquipoFutbolVista(context, competicionGrupos)
        }
        return null
    }

    override fun onPostExecute(equiposFutbol: List<EquipoFutbolVista>?) {
        mListener.onFinish(equiposFutbol)
    }

    interface CompetitionClassificationsTaskListener {
        fun onFinish(result: List<EquipoFutbolVista>?)
    }
}
