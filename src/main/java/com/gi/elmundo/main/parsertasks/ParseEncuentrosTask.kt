/*
 * Parses an XML results payload into the competition's events and turns the matches in it into
 * view items for a listener. doInBackground passes the text and the current mEvents to the XML
 * ResultadosParser and stores what it returns back in mEvents. It then keeps only the Encuentro
 * entries and maps them using the part count derived from mActionType. onPostExecute hands both
 * the mapped list and mEvents to the listener, so the listener sees the events as the last parse
 * left them.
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

class ParseEncuentrosTask(private var mEvents: CompeticionEventos?, private val mActionType: String?,
                 private val mListener: OnParseEncuentrosTaskListener?)
    : CoroutinesTask<String, Void, List<EncuentroVista>?>("ParseEncuentrosTask") {

    override fun doInBackground(vararg params: String?): List<EncuentroVista>? {
        // Null or empty input skips parsing and yields null, and mEvents stays as it was.
        if (!TextUtils.isEmpty(params[0])) {
            val content = params[0]
            mEvents = ResultadosParser.getInstance(ResultadosParser.TypeService.XML).parseEncuentros(content, mEvents)

            // Entries that are not Encuentro are dropped, and a null events object or list gives
            // an empty list, so the mapper never receives null.
            val mEncuentros = mEvents?.eventos
                    ?.filterIsInstance<Encuentro>()
                    ?.toMutableList() ?: mutableListOf()


            return ResultadosMapper.encuentroToEncuentroVista(UECoreApplication.getInstance().applicationContext,
                    mEncuentros,
                    Utils.getNumPartes(mActionType))
        }
        return null
    }

    override fun onPostExecute(result: List<EncuentroVista>?) {
        // With no listener set, both the result and the updated events are discarded.
        mListener?.onFinish(result, mEvents)
    }

    interface OnParseEncuentrosTaskListener {
        fun onFinish(results: List<EncuentroVista>?, events: CompeticionEventos?)
    }
}
