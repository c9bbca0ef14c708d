/*
 * Task that parses the first string parameter into CompeticionGrupos through the JSON
 * ResultadosParser and passes the result to the listener after super.onPostExecute.
 */
package com.gi.elmundo.main.parsertasks

import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos

class ParseCompetitionGroupsTask(private val mListener: OnParseCompetitionGroupsListener) :
    CoroutinesTask<String, Void, CompeticionGrupos>("ParseCompetitionGroupsTask") {

    override fun doInBackground(vararg params: String): CompeticionGrupos {
        // The input is not checked for emptiness before parsing, and the declared return type is
        // non-null.
        return ResultadosParser.getInstance(ResultadosParser.TypeService.JSON)
            .parseCompeticionGrupos(params[0])
    }

    override fun onPostExecute(result: CompeticionGrupos?) {
        super.onPostExecute(result)

        mListener.onFinish(result)
    }

    interface OnParseCompetitionGroupsListener {
        fun onFinish(competicionGrupos: CompeticionGrupos?)
    }
}
