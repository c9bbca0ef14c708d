/*
 * Parcelable tennis match details built on MatchDetails, adding a statistics URL, partial and
 * total scores, play time and surface. writeToParcel writes only the six fields declared here, and
 * the creator reads them back in the same order. This means id and teams set through the second
 * constructor are not carried through a parcel. updateFromMap runs MatchDetails' populate first
 * and then overrides three fields from the same map.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class TennisStats(
    private var estadisticasUrl: String?,
    var parcial: String?,
    var totales: String?,
    var hoursPlayed: String?,
    var minutesPlayed: String?,
    var surface: String?
) :
    MatchDetails(), Parcelable {

    constructor() : this(null, null, null, null, null, null)

    /**
     * Sets only the match id and the two teams; every tennis field starts null.
     */
    constructor(matchId: String?, localTeam: Team2?, visitingTeam: Team2?) : this(null, null, null, null, null, null) {
        this.id = matchId
        this.local = localTeam
        this.visitante = visitingTeam
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(estadisticasUrl)
        dest.writeString(parcial)
        dest.writeString(totales)
        dest.writeString(hoursPlayed)
        dest.writeString(minutesPlayed)
        dest.writeString(surface)
    }

    fun buildResult(data: HashMap<String, String>): MatchResult {
        throw NullPointerException()
    }

    class TennisStatsCreator : Parcelable.Creator<TennisStats?> {
        /**
         * The read order must match writeToParcel field for field.
         */
        override fun createFromParcel(source: Parcel): TennisStats? {
            return TennisStats(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<TennisStats?> {
            return arrayOfNulls(size)
        }
    }

    fun updateFromMap(data: HashMap<String, *>) {
        // populate runs even on an empty map.
        populate(data)
        if (!data.isEmpty()) {
            // A key that is present overwrites the field even when its value is null; missing keys
            // keep the current value. A value that is not a String throws ClassCastException.
            if (data.containsKey(ESTADISTICAS_URL)) {
                estadisticasUrl = data[ESTADISTICAS_URL] as String?
            }
            if (data.containsKey(PARCIAL)) {
                parcial = data[PARCIAL] as String?
            }
            if (data.containsKey(TOTALES)) {
                totales = data[TOTALES] as String?
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = TennisStatsCreator()

        /**
         * These three keys are the ones updateFromMap looks up.
         */
        const val PARCIAL = "parcial"
        const val TOTALES = "totales"
        const val ESTADISTICAS_URL = "estadisticastenis"

        // Keys for players names
        const val EQUIPO_LOCAL = "jugadorlocal"
        const val EQUIPO_VISITANTE = "jugadorvisitante"

        // Keys to model
        const val TEAM_LOCAL: String = "equipolocal"
        const val TEAM_VISITING: String = "equipovisitante"
        const val ESCUDO_LOCAL: String = "escudoLocal"
        const val ESCUDO_VISITANTE: String = "escudoVisitante"
    }
}
