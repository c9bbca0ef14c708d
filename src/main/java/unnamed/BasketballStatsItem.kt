/*
 * Holds a basketball match's statistics URL on top of the MatchDetails fields and its two Team2
 * sides. Data arrives in one of two ways. loadFromMap fills the base fields and then the URL and
 * the team shields from a response map. A Parcel is the other route, and there writeToParcel and
 * StatsCreator must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/***
 * Basketball statistics URL plus team shields read from a response map.
 */
class BasketballStatsItem(
    var estadisticasUrl: String? = null
) : MatchDetails() {
    constructor(url: String?, local: Team2, visitante: Team2) :
            this(estadisticasUrl = null) {
        id = url
        this.local = local
        this.visitante = visitante
    }

    fun loadFromMap(map: HashMap<String, Any>) {
        super.populate(map)

        // A missing key leaves the field as it was. A key present with a null value sets null, and
        // a non-String value throws ClassCastException.
        if (map.containsKey(ESTADISTICAS_URL)) {
            estadisticasUrl = map[ESTADISTICAS_URL] as String?
        }
        if (map.containsKey(ESCUDO_LOCAL)) {
            // A shield is set only on a team that already exists; with no team, the map value is
            // dropped.
            val local = local
            local?.shield = map[ESCUDO_LOCAL] as String?
        }
        if (map.containsKey(ESCUDO_VISITANTE)) {
            val visit = visitante
            visit?.shield = map[ESCUDO_VISITANTE] as String?
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id and both teams go before the stats URL, in the order createFromParcel reads them.
        dest.writeString(id)
        dest.writeParcelable(local, flags)
        dest.writeParcelable(visitante, flags)
        dest.writeString(estadisticasUrl)
    }

    override fun updateFromMap(map: Map<String, Any?>): SportEvent2 {
        throw NullPointerException()
    }

    companion object {
        const val ESCUDO_LOCAL = "escudoLocal"
        const val ESCUDO_VISITANTE = "escudoVisitante"
        const val IDR = "idr"
        const val CODIGO_ESTADO = "codigoestado"

        const val ESTADISTICAS_URL = "estadisticasbaloncesto"

        @JvmField
        val CREATOR: Parcelable.Creator<BasketballStatsItem> = StatsCreator()
    }

    class StatsCreator : Parcelable.Creator<BasketballStatsItem> {
        override fun createFromParcel(parcel: Parcel): BasketballStatsItem =
            BasketballStatsItem().apply {
                id = parcel.readString()
                // Both teams are read with the MatchDetails class loader.
                local = parcel.readParcelable<Team2>(MatchDetails::class.java.classLoader)
                visitante = parcel.readParcelable<Team2>(MatchDetails::class.java.classLoader)
                estadisticasUrl = parcel.readString()
            }

        override fun newArray(size: Int): Array<BasketballStatsItem?> {
            return arrayOfNulls(size)
        }
    }
}
