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
        // This constructor keeps the URL in id and leaves estadisticasUrl null.
        id = url
        this.local = local
        this.visitante = visitante
    }

    fun loadFromMap(map: HashMap<String, Any>) {
        super.populate(map)

        // Keys are applied only when present; a present key with a null value clears the field.
        if (map.containsKey(ESTADISTICAS_URL)) {
            estadisticasUrl = map[ESTADISTICAS_URL] as String?
        }
        if (map.containsKey(ESCUDO_LOCAL)) {
            // Shields are set only on teams that already exist.
            val local = local
            local?.shield = map[ESCUDO_LOCAL] as String?
        }
        if (map.containsKey(ESCUDO_VISITANTE)) {
            val visit = visitante
            visit?.shield = map[ESCUDO_VISITANTE] as String?
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the stats URL is parcelled, and createFromParcel reads back just that string.
        dest.writeString(estadisticasUrl)
    }

    override fun updateFromMap(map: Map<String, Any?>): SportEvent2 {
        // Always throws, so callers must not update this item from a map.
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
            BasketballStatsItem(parcel.readString())

        override fun newArray(size: Int): Array<BasketballStatsItem?> {
            return arrayOfNulls(size)
        }
    }
}
