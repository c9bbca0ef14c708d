/*
 * Turns a live event string into an EventoDeportivo, with isXMLApi choosing the parser. When it is
 * true, the XML LivesDetailParser is used with the mRules map. Otherwise DirectosEventParser reads
 * the string. onPostExecute forwards the result, which may be null, to the optional listener.
 */
package com.gi.elmundo.main.parsertasks

import com.gi.elmundo.main.parser.directo.LivesDetailParser
import com.ue.projects.framework.uecmsparser.datatypes.Regla
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo
import com.ue.projects.framework.ueeventosdeportivos.parser.directos.DirectosEventParser

class ParseLiveTask (private  val isXMLApi: Boolean,
                     private val mRules: HashMap<String, MutableList<Regla>>?,
                     private val mListener: OnParseLiveTaskListener?)
    : CoroutinesTask<String, Void, EventoDeportivo>("ParseLiveAsync"){


    override fun doInBackground(vararg params: String?): EventoDeportivo? {
        val eventString = params[0]

        // Null or empty input returns null without calling either parser.
        if (eventString.isNullOrEmpty()) {
            return null
        } else {
            return if (isXMLApi) {
                val detailParser = LivesDetailParser.getInstance(LivesDetailParser.TypeService.XML)
                // The cast throws if the parser returns another type; null is passed on.
                detailParser.parseEventItem(eventString, mRules) as EventoDeportivo?
            } else {
                // A null result from getSportEvent reaches the listener as null.
                DirectosEventParser.getSportEvent(eventString)
            }
        }
    }

    override fun onPostExecute(result: EventoDeportivo?) {
        // A null result still reaches the listener, so onFinish must handle it.
        mListener?.onFinish(result)
    }

    interface OnParseLiveTaskListener {
        fun onFinish(result: EventoDeportivo?)
    }
}
