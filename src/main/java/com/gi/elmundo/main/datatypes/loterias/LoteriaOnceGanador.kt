/*
 * Holds one lottery winner record as thirteen nullable strings and sends it through an Android
 * Parcel. Parcel writing and reading both go field by field in the same fixed order, from id to
 * adic. equals and hashCode both cover all thirteen fields. The companion supplies the Parcelable
 * creator and a set of string keys, several of which are spelled differently from the property
 * they sit beside.
 */
package com.gi.elmundo.main.datatypes.loterias

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class LoteriaOnceGanador(
        var id: String? = "",
        var tipo: String? = "",
        var fecha: String? = "",
        var numero: String? = "",
        var serie: String? = "",
        var bote: String? = "",
        var premiosPrevistos: String? = "",
        var proxSorteo: String? = "",
        var proxImpEst: String? = "",
        var localidad: String? = "",
        var ciudad: String? = "",
        var provincia: String? = "",
        var adic: String? = ""

) : Parcelable {
    /**
     * Builds an instance from a parcel by reading thirteen strings positionally, in exactly the
     * order writeToParcel writes them. Adding, removing or reordering a field on one side only
     * shifts every later value into the wrong property. A field written as null comes back as
     * null.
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
            parcel.readString()
    )

    // Reads all fields from the parcel into this instance
    protected fun LoteriaOnceGanador(`in`: Parcel) {
        id = `in`.readString()
        tipo = `in`.readString()
        fecha = `in`.readString()
        numero = `in`.readString()
        serie = `in`.readString()
        bote = `in`.readString()
        premiosPrevistos = `in`.readString()
        proxSorteo = `in`.readString()
        proxImpEst = `in`.readString()
        localidad = `in`.readString()
        ciudad = `in`.readString()
        provincia = `in`.readString()
        adic = `in`.readString()
    }

    /**
     * Writes the fields in declaration order, which the private parcel constructor depends on. The
     * flags argument is not used.
     */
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

    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is LoteriaOnceGanador) return false

        // The id is compared first, so records with different ids fail at once, before any other
        // field is checked. TextUtils.equals counts two nulls as equal, but it treats null and the
        // empty default as different.
        return if (TextUtils.equals(this.id, o.id)) {
            TextUtils.equals(this.tipo, o.tipo)
                    && TextUtils.equals(this.fecha, o.fecha)
                    && TextUtils.equals(this.numero, o.numero)
                    && TextUtils.equals(this.serie, o.serie)
                    && TextUtils.equals(this.bote, o.bote)
                    && TextUtils.equals(this.premiosPrevistos, o.premiosPrevistos)
                    && TextUtils.equals(this.proxSorteo, o.proxSorteo)
                    && TextUtils.equals(this.proxImpEst, o.proxImpEst)
                    && TextUtils.equals(this.localidad, o.localidad)
                    && TextUtils.equals(this.ciudad, o.ciudad)
                    && TextUtils.equals(this.provincia, o.provincia)
                    && TextUtils.equals(this.adic, o.adic)
        } else false
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Folds every field into the result with the usual multiplier of 31, using 0 for a null field.
     * This keeps the result consistent with equals. For example, an instance where all thirteen
     * fields are null hashes to 0, and Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (this.id?.hashCode() ?: 0)
        result = 31 * result + (this.tipo?.hashCode() ?: 0)
        result = 31 * result + (this.fecha?.hashCode() ?: 0)
        result = 31 * result + (this.numero?.hashCode() ?: 0)
        result = 31 * result + (this.serie?.hashCode() ?: 0)
        result = 31 * result + (this.bote?.hashCode() ?: 0)
        result = 31 * result + (this.premiosPrevistos?.hashCode() ?: 0)
        result = 31 * result + (this.proxSorteo?.hashCode() ?: 0)
        result = 31 * result + (this.proxImpEst?.hashCode() ?: 0)
        result = 31 * result + (this.localidad?.hashCode() ?: 0)
        result = 31 * result + (this.ciudad?.hashCode() ?: 0)
        result = 31 * result + (this.provincia?.hashCode() ?: 0)
        result = 31 * result + (this.adic?.hashCode() ?: 0)

        return result
    }
    /**
     * Android finds the Parcelable creator through a static field named CREATOR, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<LoteriaOnceGanador> {
        override fun createFromParcel(source: Parcel): LoteriaOnceGanador {
            return LoteriaOnceGanador(source)
        }

        /**
         * Returns an array filled with nulls, which the parcel framework fills in afterwards.
         */
        override fun newArray(size: Int): Array<LoteriaOnceGanador?> {
            return arrayOfNulls(size)
        }

        const val ITEM = "item"
        const val ID = "id"
        const val TIPO = "tipo"
        const val FECHA = "fecha"
        const val NUMERO = "numero"
        const val SERIE = "serie"
        /**
         * This key's text does not match the property bote, so code that looks values up by key
         * needs this constant rather than the property name.
         */
        const val BOTE = "importebote"
        const val PREMIOSPREVISTOS = "premiosprevistos"
        const val PROXSORTEO = "fechaproxsorteo"
        const val PROXIMPEST = "impestimado1"
        const val LOCALIDAD = "localidad"
        const val CIUDAD = "ciudad"
        const val PROVINCIA = "provincia"
        const val ADIC = "adic"

    }
}
