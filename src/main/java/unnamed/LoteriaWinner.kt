/*
 * Holds one lottery result as thirteen nullable strings and moves it between Android components as
 * a Parcelable. The private constructor and writeToParcel must use the same field order, because a
 * Parcel carries values by position, not by name. equals and hashCode both cover all thirteen
 * fields with the same null rules, so instances behave consistently in sets and maps. The
 * companion pairs each field with a string key and supplies the CREATOR the platform uses to
 * rebuild instances.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Fields default to an empty string but can hold null, because the parcel constructor passes
 * through whatever readString returns.
 */
class LoteriaWinner(var id: String? = "", var tipo: String? = "", var fecha: String? = "",
                    var numero: String? = "", var serie: String? = "", var bote: String? = "",
                    var premiosPrevistos: String? = "", var proxSorteo: String? = "",
                    var proxImpEst: String? = "", var localidad: String? = "",
                    var ciudad: String? = "", var provincia: String? = "",
                    var adic: String? = "") : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; changing the order on one side only shifts
     * every later value into the wrong field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // TextUtils.equals treats two nulls as equal and a null against a string as unequal, so a
        // null id matches only another null id.
        if (other !is LoteriaWinner || !TextUtils.equals(id, other.id)) {
            return false
        }

        // Every other field must also match; an empty string and null count as different values
        // here.
        if (!TextUtils.equals(tipo, other.tipo) || !TextUtils.equals(fecha, other.fecha)
            || !TextUtils.equals(numero, other.numero) || !TextUtils.equals(serie, other.serie)
            || !TextUtils.equals(bote, other.bote) || !TextUtils.equals(premiosPrevistos, other.premiosPrevistos)
            || !TextUtils.equals(proxSorteo, other.proxSorteo) || !TextUtils.equals(proxImpEst, other.proxImpEst)
            || !TextUtils.equals(localidad, other.localidad) || !TextUtils.equals(ciudad, other.ciudad)
            || !TextUtils.equals(provincia, other.provincia) || !TextUtils.equals(adic, other.adic)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, with null hashing to 0, so equal objects hash equally.
        // E.g. with only id set to "a", the result is 97 multiplied by 31 twelve times, wrapping
        // on Int overflow.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (tipo?.hashCode() ?: 0)
        result = 31 * result + (fecha?.hashCode() ?: 0)
        result = 31 * result + (numero?.hashCode() ?: 0)
        result = 31 * result + (serie?.hashCode() ?: 0)
        result = 31 * result + (bote?.hashCode() ?: 0)
        result = 31 * result + (premiosPrevistos?.hashCode() ?: 0)
        result = 31 * result + (proxSorteo?.hashCode() ?: 0)
        result = 31 * result + (proxImpEst?.hashCode() ?: 0)
        result = 31 * result + (localidad?.hashCode() ?: 0)
        result = 31 * result + (ciudad?.hashCode() ?: 0)
        result = 31 * result + (provincia?.hashCode() ?: 0)
        result = 31 * result + (adic?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads LoteriaOnceGanador, not the class name, so log searches must use that
        // prefix.
        return "LoteriaOnceGanador(id=$id, tipo=$tipo, fecha=$fecha, numero=$numero, serie=$serie, bote=$bote, premiosPrevistos=$premiosPrevistos, proxSorteo=$proxSorteo, proxImpEst=$proxImpEst, localidad=$localidad, ciudad=$ciudad, provincia=$provincia, adic=$adic)"
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(tipo)
        dest.writeString(fecha)
        dest.writeString(numero)
        dest.writeString(serie)
        dest.writeString(bote)
        dest.writeString(premiosPrevistos)
        dest.writeString(proxSorteo)
        dest.writeString(proxImpEst)
        dest.writeString(localidad)
        dest.writeString(ciudad)
        dest.writeString(provincia)
        dest.writeString(adic)
    }

    companion object {
        /**
         * Key names for the fields; some differ from the property names, e.g. BOTE is importebote,
         * PROXSORTEO is fechaproxsorteo and PROXIMPEST is impestimado1.
         */
        const val ITEM = "item"
        const val ID = "id"
        const val TIPO = "tipo"
        const val FECHA = "fecha"
        const val NUMERO = "numero"
        const val SERIE = "serie"
        const val BOTE = "importebote"
        const val PREMIOSPREVISTOS = "premiosprevistos"
        const val PROXSORTEO = "fechaproxsorteo"
        const val PROXIMPEST = "impestimado1"
        const val LOCALIDAD = "localidad"
        const val CIUDAD = "ciudad"
        const val PROVINCIA = "provincia"
        const val ADIC = "adic"

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoteriaWinner> {
            // Delegates to the private parcel constructor, so fields written as null come back as
            // null.
            override fun createFromParcel(parcel: Parcel): LoteriaWinner? {
                return LoteriaWinner(parcel)
            }

            override fun newArray(size: Int): Array<LoteriaWinner?> {
                // Returns empty slots for the caller to fill.
                return arrayOfNulls<LoteriaWinner>(size)
            }
        }
    }

}
