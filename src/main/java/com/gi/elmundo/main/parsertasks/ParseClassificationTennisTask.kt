/*
 * Task that turns the first string parameter into a list of JugadorTenis through the
 * ClasificacionTenisListParser singleton and passes that list to the listener after
 * super.onPostExecute runs.
 */
package com.gi.elmundo.main.parsertasks

import com.gi.elmundo.main.parser.clasificacion.ClasificacionTenisListParser
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis

class ParseClassificationTennisTask(private val mListener: OnClassificationTennisTask) :
    CoroutinesTask<String, Void, List<JugadorTenis>>("ParseClassTennisTask") {

    override fun doInBackground(vararg params: String): List<JugadorTenis> {
        // No empty-string check is made; the input goes straight to the parser.
        return ClasificacionTenisListParser.getInstance().parseCompetidorList(params[0])
    }

    override fun onPostExecute(jugadorTenisList: List<JugadorTenis>?) {
        super.onPostExecute(jugadorTenisList)
        mListener.onFinish(jugadorTenisList)
    }

    public interface OnClassificationTennisTask {
        fun onFinish(competidorTenisList: List<JugadorTenis>?)
    }
}
