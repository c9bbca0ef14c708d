/*
 * Holds one university's profile and ranking data as a Parcelable so it can travel between Android
 * components. Unset numbers default to -1 and unset strings to empty. The companion object acts as
 * a custom Parceler: write() flattens every constructor field into a Parcel, and create() rebuilds
 * an instance by reading the same sequence back positionally. The companion also holds the string
 * key constants used with this type.
 */
package com.gi.elmundo.main.datatypes.universidades

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

    /**
     * Because the companion implements Parceler, the Parcelize plugin delegates to its write() and
     * create() instead of generating its own field handling.
     */
    @Parcelize
    data class University(
        var id: String? = "",
        var name: String? = "",
        var type: String? = "",
        var order: Int = -1,
        var nGrades: Int = -1,
        var address: String? = "",
        var city: String? = "",
        var community: String? = "",
        var phone: String? = "",
        var web: String? = "",
        var year: Int = -1,
        var rector: String? = "",
        var nTitles: Int = -1,
        var nTeachers: String? = "",
        var nAlumns: String? = "",
        var campus: String? = "",
        var description: String? = "",
        var image: String? = "",
        var listGrades: MutableList<GradeRanking>? = mutableListOf()
        ) : Parcelable {
        /**
         * The keys live in the companion, so they are reachable as University.NOMBRE_UNIVERSIDAD
         * and so on without an instance.
         */
        companion object : Parceler<University> {

            const val NOMBRE_UNIVERSIDAD: String = "universidad"
            const val CALLE: String = "universidad_calle"
            const val NUM_CALLE: String = "universidad_numerocalle"
            const val CP: String = "universidad_cp"
            const val LOCALIDAD: String = "universidad_localidad"
            const val COMUNIDAD: String = "universidad_comunidad"
            const val TELEFONO: String = "universidad_telefono"
            const val WEB: String = "universidad_web"
            const val ANNO: String = "universidad_ano"
            const val RECTOR: String = "universidad_rector"
            const val NUM_TITULOS: String = "universidad_numerotitulos"
            const val NUM_GRADOS: String = "universidad_grados_ranking"
            const val ORDEN: String = "universidad_orden"
            const val TIPO: String = "tipo"
            const val NUM_PROFESORES: String = "universidad_numero_profesores"
            const val NUM_ALUMNOS: String = "universidad_numero_alumnos"
            const val CAMPUS: String = "universidad_campus"
            const val DESCRIPCION: String = "universidad_descripcion"
            const val IMAGES: String = "universidad_imagenes"
            const val GRADOS: String = "grados"

            const val IMAGE_MEDIUM: String = "jpgMedium"
            const val NOMBRE: String = "NOMBRE"
            const val ID: String = "id"

            const val FILTER_TYPE_SELECTED: String = "FILTER_TYPE_SELECTED"
            const val POSITION: String = "POSITION"
            const val UNIVERSIDAD: String = "UNIVERSIDAD"

            // Fields are written in declaration order; create() must read them back in the same order.
            override fun University.write(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(type)
                // Order, nGrades, year and nTitles are all Ints, so moving one of these writes
                // without matching it in create() would silently swap values instead of failing.
                parcel.writeInt(order)
                parcel.writeInt(nGrades)
                parcel.writeString(address)
                parcel.writeString(city)
                parcel.writeString(community)
                parcel.writeString(phone)
                parcel.writeString(web)
                parcel.writeInt(year)
                parcel.writeString(rector)
                parcel.writeInt(nTitles)
                parcel.writeString(nTeachers)
                parcel.writeString(nAlumns)
                parcel.writeString(campus)
                parcel.writeString(description)
                parcel.writeString(image)
                // readList in create() needs GradeRanking's class loader to rebuild these
                // elements, so the list must hold only GradeRanking values.
                parcel.writeList(listGrades)
            }

            override fun create(parcel: Parcel): University {
                // There are 19 reads here and 19 writes above, matched one for one by position.
                // The nth read fills the nth constructor parameter, so adding a field means adding
                // a write and a read at the same position.
                return University(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ArrayList<GradeRanking>().also { parcel.readList(it, GradeRanking::class.java.classLoader) }
                )
            }
        }
    }
