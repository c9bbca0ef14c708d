/*
 * Builds match view items from an XML results payload for a competition and reports them with the
 * updated competition events. The input text and the current mCompetitionEvents go to the XML
 * ResultadosParser, and its return value replaces mCompetitionEvents. Only Encuentro entries are
 * passed to ResultadosMapper, together with the part count taken from mActionType. The listener
 * and action type are non-null here, so onPostExecute always calls the listener, even when the
 * result is null.
 */
package com.gi.elmundo.main.parsertasks

import android.text.TextUtils
import com.gi.elmundo.main.parser.resultados.ResultadosParser
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EncuentroVista
import com.ue.projects.framework.ueeventosdeportivos.mapper.ResultadosMapper

class ParseEventsViewTask(private var mCompetitionEvents: CompeticionEventos?,
                          private val mActionType: String,
                          private val mListener: OnParseEventTaskListener)
    : CoroutinesTask<String, Void, List<EncuentroVista>?>("ParseCEventAsync"){

    override fun doInBackground(vararg params: String?): List<EncuentroVista>? {
        // An empty or null payload returns null without touching mCompetitionEvents.
        if (!TextUtils.isEmpty(params[0])) {
            val content = params[0]
            // The existing events object is given to the parser and then overwritten by its return
            // value, so a null return clears it for the callback.
            mCompetitionEvents = ResultadosParser.getInstance(ResultadosParser.TypeService.XML)
                    .parseEncuentros(content, mCompetitionEvents)

            // Non-Encuentro events are filtered out, and missing events fall back to an empty
            // mutable list.
            val mEncuentros = mCompetitionEvents?.eventos
                    ?.filterIsInstance<Encuentro>()
                    ?.toMutableList() ?: mutableListOf()

            return ResultadosMapper.encuentroToEncuentroVista(
                    UECoreApplication.getInstance().applicationContext,
                    mEncuentros,
                    Utils.getNumPartes(mActionType))
        }
        return null
    }

    override fun onPostExecute(result: List<EncuentroVista>?) {
        mListener.onFinish(result, mCompetitionEvents)
    }

    interface OnParseEventTaskListener {
        fun onFinish(eventViews: List<EncuentroVista>?, competitionEvents: CompeticionEventos?)
    }
}
