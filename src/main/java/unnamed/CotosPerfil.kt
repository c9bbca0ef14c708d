/*
 * Holds a profile record of nineteen nullable fields (seventeen strings and two string lists) and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the fields in
 * declaration order, and CREATOR rebuilds an instance by reading them back in that same order.
 * Every field is fixed except id and imagen_perfil, which are vars; markPaywallPremium overwrites
 * id.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Because this is a data class, equals, hashCode and copy cover all nineteen constructor fields,
 * including the mutable id.
 */
data class CotosPerfil(
        val posicion: String? = "",
        val nombreCotos: String? = "",
        var id: String? = "",
        val cotos_caza: String? = "",
        val hectareas: String? = "",
        var imagen_perfil: String? = "",
        val provincias: String? = "",
        val residencia: String? = "",
        val cargo: String? = "",
        val ccaas: String? = "",
        val sectores: String? = "",
        val empresas: String? = "",
        val pos_ricos: String? = "",
        val textos: List<String>? = ArrayList(),
        val frase: String? = "",
        val conexiones: List<String>? = ArrayList(),
        val municipios: String? = "",
        val imgJpgMedium: String? = "",
        val imgJpgSmall: String? = ""
) : Parcelable {

    companion object {
        /**
         * Android looks up the static CREATOR field on a Parcelable class, and JvmField exposes it
         * as a plain static field instead of a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CotosPerfil> = object : Parcelable.Creator<CotosPerfil> {
            override fun createFromParcel(parcel: Parcel): CotosPerfil {
                // Arguments are positional and must match the write order in writeToParcel
                // exactly: two lists sit at slots 14 and 16, so a reordered or added field shifts
                // every later read. A null written field comes back as null, not as the ""
                // default.
                return CotosPerfil(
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
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()

                )
            }

            // Returns an array of nulls of the requested length, which the caller fills.
            override fun newArray(size: Int): Array<CotosPerfil?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * String key constants kept on the class. The parceling code here never reads them.
         */
        const val CONEXION = "conexion_"
        const val TEXTO = "texto"
        const val NOMBRE = "nombre"
        const val ID_CONEXION = "id"
        const val COTOS_CAZA = "cotos_de_caza"
        const val HECTAREAS = "hectareas"
        const val PROVINCIAS = "provincias"
        const val RESIDENCIA = "residencia"
        const val CARGO = "cargo"
        const val SECTORES = "sectores"
        const val LISTENER = "LISTENER"
        const val IMAGENES = "imagenes"
        const val POSICION = "posicion"
        const val FRASE = "frase"
        const val COTOS = "COTOS"
        const val CONEXIONES = "CONEXIONES"
        const val CCAA = "ccaa"
        const val EMPRESAS = "empresas"
        const val MUNICIPIOS = "listado_municipios"
        const val PUESTO_RICOS = "puesto_ranking_ricos"
        const val IMG_JPG_M = "jpgMedium"
        const val IMG_JPG_S = "jpgSmall"
    }

    /**
     * Replaces id with a fixed marker string. This also changes equals and hashCode for this
     * instance.
     */
    fun markPaywallPremium() {
        id = "PAYWALL_PREMIUM"
    }


    /**
     * Returns 0 because the parcel carries only strings and string lists, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(posicion)
        parcel.writeString(nombreCotos)
        parcel.writeString(id)
        parcel.writeString(cotos_caza)
        parcel.writeString(hectareas)
        parcel.writeString(imagen_perfil)
        parcel.writeString(provincias)
        parcel.writeString(residencia)
        parcel.writeString(cargo)
        parcel.writeString(ccaas)
        parcel.writeString(sectores)
        parcel.writeString(empresas)
        parcel.writeString(pos_ricos)
        // A null list is written as a marker that createStringArrayList reads back as null.
        parcel.writeStringList(textos)
        parcel.writeString(frase)
        parcel.writeStringList(conexiones)
        parcel.writeString(municipios)
        parcel.writeString(imgJpgMedium)
        parcel.writeString(imgJpgSmall)
    }
}
