package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.uemenu.datatypes.PositionColor
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Ciclista
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista
import unnamed.Standing

/**
 * One row of a classification table: a rider or a team with its standing.
 */
data class Rank(
    @SerializedName("country") val country: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("team") val team: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("standing") val standing: Standing?
) {
    /**
     * Nulls pass through unchanged. Only the team name is known, so the team's id is left empty.
     */
    fun parseToBiker(): Ciclista =
        Ciclista(id, name).apply {
            nacionalidad = country
            statistics.place = standing?.position
            statistics.time = standing?.time
            statistics.points = standing?.points
            this.team = Competidor("", this@Rank.team)
        }

    /**
     * A missing or non-numeric position falls back to positionDefault plus one. qualification
     * picks the colour by qualification type; an empty one matches the colour by position.
     */
    fun parseToBasketTeam(positionDefault: Int, qualification: String, group: String,
                          positionColors: List<PositionColor>?): EquipoBaloncestoVista {
        val position = standing?.position?.toIntOrNull() ?: (positionDefault + 1)
        return EquipoBaloncestoVista().apply {
            nombre = name
            puesto = position.toString()
            jugados = standing?.played ?: ""
            ganados = standing?.won ?: ""
            perdidos = standing?.lost ?: ""
            golesMetidos = standing?.forX ?: ""
            golesEncajados = standing?.against ?: ""
            grupo = group
            strColor = findColor(qualification, position, positionColors, false)
            strColorDark = findColor(qualification, position, positionColors, true)
        }
    }

    companion object {
        /**
         * The last matching entry decides the colour: by qualification type when one is given,
         * otherwise by position (-1 never matches). No match or no colour gives "".
         */
        fun findColor(qualification: String, position: Int, positionColors: List<PositionColor>?,
                      isDark: Boolean): String =
            positionColors?.lastOrNull {
                if (qualification.isNotEmpty())
                    it.id == qualification
                else
                    it.position != -1 && it.position == position
            }?.let { if (isDark) it.colorDark else it.color }
                .orEmpty()
    }
}
