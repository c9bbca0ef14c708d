package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName
import unnamed.CalendarData
import unnamed.SportEvent2

/**
 * Response of the results service for the calendar of a competition: its match days under
 * "data", with the "status" and "timestamp" of the answer.
 */
data class ResultsCompetitionEventDTO(
    @SerializedName("data") val data: CompetitionEventDTO?,
    @SerializedName("status") val status: String?,
    @SerializedName("timestamp") val timestamp: String?
) {
    /**
     * The calendar the results screen pages through: the current and the total match day, and
     * one event per match day (its number as id, its phase name), as MatchDays.parseListDetailsToEvents.
     */
    fun getResults(): CalendarData = CalendarData(data?.scheduleId).apply {
        setCurrentEvent(data?.matchDays?.current ?: 0)
        numTotalEventos = data?.matchDays?.total ?: 0
        events = ArrayList(data?.matchDays?.details.orEmpty().map { detail ->
            SportEvent2(detail.matchDay.toString()).apply { phase = detail.phase?.displayName }
        })
    }
}
