/*
 * Holds one competitor's standing entry as read by Gson and converts it into the item types of
 * different screens. toSummary passes nullable values through unchanged, while the other
 * conversions mostly replace missing text with empty strings. The table and detail conversions
 * work out a numeric position first, then pass it to the shared color lookup once for the light
 * color and once for the dark color.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor

data class Rank(
    @SerializedName("country") private val country: String?,
    @SerializedName("_id") private val idD: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("team") private val team: String?,
    @SerializedName("imageUrl") private val imageUrl: String?,
    @SerializedName("imageUrlSizes") private val imageUrlSizes: ImageUrlSizes2?,
    @SerializedName("images") private val images: Images?,
    @SerializedName("name") private val name: String?,
    @SerializedName("nationality") private val nationality: String?,
    @SerializedName("standing") private val standing: Standing?,
    private val bgColor: String
) {
    /**
     * Only the id, name, position and points are carried over, and each missing value becomes an
     * empty string.
     */
    fun toBasicItem(): Rider
    {
        return Rider(id ?: "", name ?: "").also {
            it.position = standing?.position ?: ""
            it.points = standing?.points ?: ""
        }
    }
    /**
     * Unlike the other conversions, null fields are copied as they are, and the team gets an empty
     * id with only its name.
     */
    fun toSummary(): Cyclist {
        return  Cyclist(id, name).also {
            it.country = country
            it.statistics.place = standing?.position
            it.statistics.time = standing?.time
            it.statistics.points = standing?.points
            it.team = TeamMember("", team)
        }
    }
    fun toStatsItem(): RaceDriver {
        return  RaceDriver(id ?: "", name ?: "").also {
            it.paisUnificado = country ?: ""
            it.nacionalidad = nationality ?: ""
            val statistics = standing
            it.estadisticas.puesto = statistics?.position ?: ""
            it.estadisticas.tiempo = statistics?.time ?: ""
            // Points that are missing or not an integer, such as "12.5", become 0.
            it.estadisticas.puntos = statistics?.points?.toIntOrNull() ?: 0
            // The team here carries only its name, with an empty id.
            it.equipo = Competidor("", team ?: "")
        }
    }
    /**
     * The id parameter shadows the entry's own id property and is only passed to findColor as its
     * label.
     */
    fun toRankItem(positionDefault: Int, id: String, label: String, colors: List<QualificationItem>?): StandingRow
    {
        var position = standing?.position
        // A missing or non-numeric position falls back to the caller's zero-based index plus one.
        // With positionDefault 4 and position "-", the row shows 5, and that same 5 drives the
        // color lookup.
        val positionStr = position?.let { it.toIntOrNull() } ?: (positionDefault + 1)
        return  StandingRow().also {
            it.nombre = name
            it.puesto = positionStr.toString()
            it.jugados = standing?.played ?: ""
            it.ganados = standing?.won ?: ""
            it.perdidos = standing?.lost ?: ""
            it.golesMetidos = standing?.forX ?: ""
            it.golesEncajados = standing?.against ?: ""
            it.grupo = label
            it.strColor = findColor(id, positionStr, colors, false)
            it.strColorDark = findColor(id, positionStr, colors, true)
        }
    }
    /**
     * Position and colors are worked out as in toRankItem, but this conversion also carries
     * points, draws, win percentage and the image URL. Name and image URL may stay null.
     */
    fun toDetailItem(positionDefault: Int, id: String, label: String, colors: List<QualificationItem>?): DetailItem
    {
        var position = standing?.position
        val positionStr = position?.let { it.toIntOrNull() } ?: (positionDefault + 1)
        return  DetailItem().also {
            it.label = label
            it.position = positionStr.toString()
            it.name = name
            it.points = standing?.points ?: ""
            it.played = standing?.played ?: ""
            it.won = standing?.won ?: ""
            it.drawn = standing?.drawn ?: ""
            it.lost = standing?.lost ?: ""
            it.forX = standing?.forX ?: ""
            it.against = standing?.against ?: ""
            it.wonPercentage = standing?.wonPercentage ?: ""
            it.strColor = findColor(id, positionStr, colors, false)
            it.strColorDark = findColor(id, positionStr, colors, true)
            it.urlImg = imageUrl
        }
    }

    companion object {
        // The last matching item decides the color: matched by id when one is given,
        // otherwise by position (-1 never matches). No color on it gives "".
        fun findColor(label: String, position: Int, colors: List<QualificationItem>?, isDark: Boolean): String
        {
            // Example: with an empty label and items at positions 1, 1 and 3, position 1 takes the
            // color of the second match, and a null list gives an empty result.
            return colors?.lastOrNull {
                if(label.length > 0)
                    it.id == label
                else
                    it.position != -1 && it.position == position
            }?.color
                ?.let { if(isDark)it.dark else it.light }
                .orEmpty()
        }

    }
}
