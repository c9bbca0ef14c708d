/*
 * Holds one match day's start date, number and phase as Gson reads them from JSON, and turns the
 * match day into an EventoDeportivo.
 */
package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo
import unnamed.LocalizedGroup as Group

data class MDayDetail(
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("matchDay") val matchDay: Int?,
    @SerializedName("phase") val phase: Group?
) {
    /**
     * Builds the event from the match day number as text and sets the phase's name, or null when
     * phase is absent.
     */
    fun parseDetailToEvent(): EventoDeportivo {
        val deportivo = EventoDeportivo(matchDay.toString())
        deportivo.setPhase(phase?.name)
        return deportivo
    }
}
