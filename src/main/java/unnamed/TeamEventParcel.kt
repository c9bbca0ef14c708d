/*
 * Carries one event's id, minuto, parte, resultadoParcial and jugadorNombre across a Parcel.
 * writeToParcel and CREATOR must use the same field order. Each nullable Int is written as a
 * presence flag followed by the value. The companion also holds string key constants.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class TeamEventParcel(
    id: String?,
    minuto: Int? = 0,
    parte: Int? = 0,
    resultadoParcial: String? = null,
    jugadorNombre: String? = null
) : Parcelable {
    @JvmField
    var id: String? = id
    @JvmField
    var minuto: Int? = minuto
    @JvmField
    var parte: Int? = parte
    @JvmField
    var resultadoParcial: String? = resultadoParcial
    @JvmField
    var jugadorNombre: String? = jugadorNombre

    /**
     * Sets minuto and parte to 0, not null, matching the primary constructor's defaults.
     */
    constructor(id: String?) : this(id, 0, 0, null, null)

    /**
     * 0 declares that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, minuto = null and parte = 2 write the ints 0, then 1, 2. A null Int writes only
     * its flag and no value slot.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        if (this.minuto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minuto!!)
        }
        if (this.parte == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parte!!)
        }
        parcel.writeString(resultadoParcial)
        parcel.writeString(jugadorNombre)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamEventParcel> = object : Parcelable.Creator<TeamEventParcel> {
            override fun createFromParcel(parcel: Parcel): TeamEventParcel {
                return TeamEventParcel(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(i: Int): Array<TeamEventParcel?> {
                return arrayOfNulls(i)
            }
        }
        const val ID: String = "id"
        const val MINUTO: String = "minuto"
        const val PARTE: String = "parte"
        const val PARCIAL: String = "resultadoparcial"
        const val JUGADOR: String = "jugador"
        const val EQUIPO: String = "equipoId"
    }
}
