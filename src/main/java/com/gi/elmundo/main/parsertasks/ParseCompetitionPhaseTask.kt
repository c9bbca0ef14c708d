/*
 * Task that parses a JSON string of competition phases into CompeticionFases with the JSON
 * ResultadosParser and reports the result, or null, to the listener.
 */
package com.gi.elmundo.main.parsertasks

import android.text.TextUtils
import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases

class ParseCompetitionPhaseTask(private val mListener: OnFinishParsePhases) : CoroutinesTask<String, Void, CompeticionFases>("CompetPhaseTask") {

    override fun doInBackground(vararg params: String): CompeticionFases? {
        val json = params[0]
        // An empty string returns null without calling the parser. Only params[0] is read.
        if(TextUtils.isEmpty(json)) return null

        return ResultadosParser.getInstance(ResultadosParser.TypeService.JSON)
                .parseCompeticionFaseList(json)
    }

    override fun onPostExecute(result: CompeticionFases?) {
        mListener.onFinish(result)
    }

    interface OnFinishParsePhases {
        fun onFinish(competicionFases: CompeticionFases?)
    }
}
