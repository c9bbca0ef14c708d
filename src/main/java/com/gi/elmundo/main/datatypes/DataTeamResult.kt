/*
 * Maps one match result, as read from JSON through Gson, into the sports framework's match
 * objects. parseToMatchDay builds an Encuentro with referee and competition data, and
 * parseToMatchDayView builds an EncuentroVista with display-formatted date and time. Both read the
 * teams from sportEvent.event and share the parseCompetitor helper. Every property is nullable, so
 * missing text values fall back to empty strings during conversion.
 */
package com.gi.elmundo.main.datatypes

import com.gi.elmundo.main.utils.Utils
import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Fase
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Grupo
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EstadoEvento
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EncuentroVista
import unnamed.EditorialInfo
import unnamed.LocalizedGroup as Group
import unnamed.Score
import unnamed.ScoreDetails
import unnamed.Sport
import unnamed.SportEvent
import unnamed.StatsDetails
import unnamed.Team4 as Team

data class DataTeamResult(
    @SerializedName("docType")
    val docType: Group?,
    @SerializedName("editorialInfo")
    val editorialInfo: EditorialInfo?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("indexInfo")
    val indexInfo: IndexInfo?,
    @SerializedName("lastUpdate")
    val lastUpdate: String?,
    @SerializedName("matchDay")
    val matchDay: String?,
    @SerializedName("score")
    val score: Score?,
    @SerializedName("scoreDetails")
    val scoreDetails: ScoreDetails?,
    @SerializedName("season")
    val season: Group?,
    @SerializedName("sport")
    val sport: Sport?,
    @SerializedName("sportEvent")
    val sportEvent: SportEvent?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("startDateConfirmed")
    val startDateConfirmed: Boolean?,
    @SerializedName("statsDetails")
    val statsDetails: StatsDetails?,
    @SerializedName("tournament")
    val tournament: Tournament?,
    @SerializedName("tv")
    val tv: List<Group>?
) {

    /**
     * Tags compared against each otherUrls entry to choose the chronicle link and the live link.
     */
    companion object {
        const val CHRONICLE = "cronica"
        const val DIRECT = "directo"
    }

    /**
     * Returns null when sportEvent or its event is missing. Otherwise the result id is used both
     * as the Encuentro constructor id and as eventoIdApi.
     */
    fun parseToMatchDay(): Encuentro? =
        sportEvent?.event?.let { event ->
            val localCompetitor = parseCompetitor(event.homeTeam)
            val visitorCompetitor = parseCompetitor(event.awayTeam)
            Encuentro(this.id, localCompetitor, visitorCompetitor)
                .apply {
                    this.eventoIdApi = this@DataTeamResult.id
                    // A missing score object or team total becomes an empty string, not zero.
                    resultadoLocal = this@DataTeamResult.score?.homeTeam?.totalScore ?: ""
                    resultadoVisitante = this@DataTeamResult.score?.awayTeam?.totalScore ?: ""
                    // Referee names are joined with a comma and a space, so a list of "A" and "B"
                    // gives "A, B". A null list gives "".
                    arbitro = this@DataTeamResult.sportEvent?.referees?.joinToString(", ") ?: ""
                    // The raw eventDate string is stored unformatted here, unlike in
                    // parseToMatchDayView.
                    fecha = this@DataTeamResult.indexInfo?.eventDate
                    competicion = parseSeason(this@DataTeamResult.sportEvent)
                    url = this@DataTeamResult.editorialInfo?.url ?: ""
                    // Entries with any other tag are ignored. When two entries share a tag, the
                    // later one overwrites the earlier.
                    this@DataTeamResult.editorialInfo?.otherUrls?.forEach { urlEditorial ->
                        if (urlEditorial.tag == CHRONICLE)
                            editorialInfoUrlCronica = urlEditorial.url
                        else if (urlEditorial.tag == DIRECT)
                            editorialInfoUrlDirecto = urlEditorial.url
                    }
                    // Only the first channel is used. A null or empty list leaves canalTv at its
                    // default.
                    this@DataTeamResult.tv?.let {
                        if (it.isNotEmpty())
                            canalTv = it[0].name
                    }
                    // The status id and name fall back to "" independently, so a status without a
                    // name still keeps its id.
                    estado = EstadoEvento(
                        this@DataTeamResult.sportEvent?.status?.id ?: "",
                        this@DataTeamResult.sportEvent?.status?.name ?: ""
                    )
                }
        }

    /**
     * Follows the same null rule and team mapping as parseToMatchDay, but omits referee and
     * competition data. It stores the status as two plain strings instead of an EstadoEvento.
     */
    fun parseToMatchDayView(): EncuentroVista? =
        sportEvent?.event?.let { event ->
            val localCompetitor = parseCompetitor(event.homeTeam)
            val visitorCompetitor = parseCompetitor(event.awayTeam)
            EncuentroVista(this.id, localCompetitor, visitorCompetitor)
                .apply {
                    this.eventoIdApi = this@DataTeamResult.id
                    resultadoLocal = this@DataTeamResult.score?.homeTeam?.totalScore ?: ""
                    resultadoVisitante = this@DataTeamResult.score?.awayTeam?.totalScore ?: ""
                    // The same eventDate, in the pattern yyyy-MM-dd'T'HH:mm, is parsed twice.
                    // fecha gets a weekday-day-month text, and hora keeps only the hours and
                    // minutes.
                    fecha = Utils.parseStrToStrDate(this@DataTeamResult.indexInfo?.eventDate, "yyyy-MM-dd'T'HH:mm", "EEEE dd MMM")
                    hora = Utils.parseStrToStrDate(this@DataTeamResult.indexInfo?.eventDate, "yyyy-MM-dd'T'HH:mm", "HH:mm")
                    url = this@DataTeamResult.editorialInfo?.url ?: ""
                    this@DataTeamResult.editorialInfo?.otherUrls?.forEach { urlEditorial ->
                        if (urlEditorial.tag == CHRONICLE)
                            urlCronica = urlEditorial.url
                        else if (urlEditorial.tag == DIRECT)
                            urlDirecto = urlEditorial.url
                    }
                    this@DataTeamResult.tv?.let {
                        if (it.isNotEmpty())
                            canalTv = it[0].name
                    }
                    estadoId = this@DataTeamResult.sportEvent?.status?.id ?: ""
                    estadoName = this@DataTeamResult.sportEvent?.status?.name ?: ""
                }
        }

    /**
     * A null team still yields a Competidor, with empty id and name. Its shortName and imageUrl
     * then stay null.
     */
    private fun parseCompetitor(team: Team?) =
        Competidor(team?.id ?: "", team?.fullName ?: "").apply {
            this.shortName = team?.abbName
            this.imageUrl = team?.imageUrl
        }

    /**
     * Phase, group and season names come from the passed sportEvent, while the competition id and
     * name come from this result's tournament. A missing phase or group produces a Fase or Grupo
     * with empty id and name.
     */
    private fun parseSeason(sportEvent: SportEvent?) =
        Competicion(this.tournament?.id ?: "").apply {
            this.nombre = this@DataTeamResult.tournament?.name ?: ""
            this.fase = Fase(sportEvent?.phase?.id ?: "", sportEvent?.phase?.name ?: "")
            this.grupo = Grupo(sportEvent?.group?.id ?: "", sportEvent?.group?.name ?: "")
            this.temporada = sportEvent?.season?.name ?: ""
        }
}
