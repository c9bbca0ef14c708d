package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.uemenu.datatypes.PositionColor
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Ciclista
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista
import unnamed.ClassificationHead2

/**
 * One classification table of the classification service: its head (competition, group), the
 * qualifications of its teams and the ranked rows.
 */
data class Data(
    @SerializedName("classificationHead")
    val classificationHead: ClassificationHead2?,
    @SerializedName("qualification")
    val qualifications: List<Qualification>?,
    @SerializedName("rank")
    val rank: List<Rank>?
) {
    /**
     * The qualification type of the last qualification listing the team, "" when none does.
     */
    private fun findQualificationValue(teamId: String?): String {
        var value = ""
        qualifications?.forEach {
            val match = it.competitors?.firstOrNull { competitor -> competitor.id == teamId }
            if (match != null) {
                value = it.qualificationType ?: ""
            }
        }
        return value
    }

    /**
     * One rider per rank row, same order; empty when there is no rank.
     */
    fun parseToListBikers(): List<Ciclista> =
        rank?.map { it.parseToBiker() } ?: listOf()

    /**
     * One team per rank row, same order, with the group name of the table and the colour of its
     * qualification (or of its position) from positionColors.
     */
    fun parseToListBasketTeams(positionColors: List<PositionColor>?): List<EquipoBaloncestoVista> =
        rank?.mapIndexed { i, model ->
            model.parseToBasketTeam(
                i,
                findQualificationValue(model.id),
                classificationHead?.group?.name ?: "",
                positionColors
            )
        } ?: listOf()
}
