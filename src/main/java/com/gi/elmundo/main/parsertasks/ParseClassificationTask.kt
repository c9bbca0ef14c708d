/*
 * Task that parses a grand prix list JSON into CompeticionEventos through the JSON
 * ResultadosParser and hands the outcome, possibly null, to the listener's onFinish.
 */
package com.gi.elmundo.main.parsertasks

import android.text.TextUtils
import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos

class ParseClassificationTask(private val mListener: OnParseClasificacionTaskListener) :
    CoroutinesTask<String, Void, CompeticionEventos>(TAG) {

    companion object {
        private const val TAG = "ParseClasificacionTask"
    }

    override fun doInBackground(vararg params: String): CompeticionEventos? {
        val json = params[0]
        // An empty string skips the parser entirely, so the listener receives null.
        if (TextUtils.isEmpty(json)) return null

        return ResultadosParser.getInstance(ResultadosParser.TypeService.JSON)
            .parseGranPremioList(json)
    }

    override fun onPostExecute(competicionEventos: CompeticionEventos?) {
        mListener.onFinish(competicionEventos)
    }

    interface OnParseClasificacionTaskListener {
        fun onFinish(competicionEventos: CompeticionEventos?)
    }

}
