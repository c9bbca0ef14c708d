/*
 * Gson maps JSON into the current match day, the total number of days and per-day details, which
 * it can turn into a list of EventoDeportivo.
 */
package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo

data class MatchDays(
        @SerializedName("current")
        val current: Int?,
        @SerializedName("total")
        val total: Int?,
        @SerializedName("details")
        val details: List<MDayDetail>?
) {
    /**
     * A partir de una lista de jornadas devuelve la estructura eventoDeportivo.
     */
    fun parseListDetailsToEvents(): ArrayList<EventoDeportivo> {
        val listEvents = arrayListOf<EventoDeportivo>()

        // A null details list gives an empty result; otherwise each detail becomes one event, in
        // the same order.
        details?.forEach{
            listEvents.add(it.parseDetailToEvent())
        }

        return listEvents
    }
}
