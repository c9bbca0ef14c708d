/*
 * Task that parses the first string parameter into CompeticionEventos with the JSON
 * ResultadosParser and forwards the result to the listener once super.onPostExecute has run.
 */
package com.gi.elmundo.main.parsertasks

import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos

class ParseCompEventsTask(private val mOnCompetitionEventListener: ParseTaskListener): CoroutinesTask<String, Void, CompeticionEventos>("") {

    override fun doInBackground(vararg params: String): CompeticionEventos {
        // No empty check is made; the string goes to parseCompeticionEventos unchanged.
        return ResultadosParser.getInstance(ResultadosParser.TypeService.JSON).parseCompeticionEventos(params[0])
    }

    override fun onPostExecute(competEvent: CompeticionEventos?) {
        super.onPostExecute(competEvent)
        mOnCompetitionEventListener.onFinish(competEvent)
    }

    interface ParseTaskListener {
        fun onFinish(result: CompeticionEventos?)
    }
}
