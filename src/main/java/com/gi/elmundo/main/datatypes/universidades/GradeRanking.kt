/*
 * Holds one degree entry of a university ranking, with its names, two dates, ranking positions,
 * contact details, counts, cut-off mark, price and description, and passes it between Android
 * components as a Parcelable. writeToParcel writes all twenty properties in declaration order, and
 * CREATOR rebuilds them by passing each read value to the constructor in that same order, so the
 * two lists must be changed together.
 */
package com.gi.elmundo.main.datatypes.universidades

import android.os.Parcel
import android.os.Parcelable

/**
 * String properties default to empty, the Int counts to -1, and isHeader to "N"; every String can
 * also be null after unparceling.
 */
data class GradeRanking(
    var id: String? = "",
    var nameGrade: String? = "",
    var nameUniversity: String? = "",
    var datePrev: String? = "",
    var dateNow: String? = "",
    var posRanking: ArrayList<String>? = ArrayList(),
    var direccion: String? = "",
    var cp: String? = "",
    var localidad: String? = "",
    var comunidad: String? = "",
    var telefono: String? = "",
    var web: String? = "",
    var nAlumns: Int = -1,
    var nTeachers: Int = -1,
    var cutNote: String? = "",
    var places: Int = -1,
    var duration: Int = -1,
    var price: String? = "",
    var description: String? = "",
    var isHeader: String? = "N"
) : Parcelable {

    companion object {

        const val ID: String = "id"
        const val POSITION: String = "POSITION"

        /**
         * These key strings are not used by the parceling code in this class.
         */
        const val NAME_GRADE: String = "grado_nombre"
        /**
         * This is a prefix and RANKING_GRADE_UNIVERSITY a suffix, not complete keys; nothing in
         * this class joins them.
         */
        const val RANKING_GRADE: String = "grado_"
        const val RANKING_GRADE_UNIVERSITY: String = "_ranking"
        const val NAME_UNIVERSITY: String = "universidad"

        const val ADDRESS: String = "grado_calle"
        const val N_ADDRESS: String = "grado_numerocalle"
        const val CP: String = "grado_CP"
        const val CITY: String = "grado_localidad"
        const val COMMUNITY: String = "grado_comunidad"
        const val PHONE: String = "grado_telefono"
        const val WEB: String = "grado_web"

        const val NUM_ALUMS: String = "grado_numero_alumnos"
        const val NUM_TEACHERS: String = "grado_numeroprofesores"
        const val CUT_NOTE: String = "grado_notadecorte"
        const val PLACES: String = "grado_plazas"
        const val DURATION: String = "grado_duracion"
        const val PRICE: String = "grado_precio"
        const val DESCRIPTION: String = "grado_descripcion"

        @JvmField
        val CREATOR: Parcelable.Creator<GradeRanking> = object: Parcelable.Creator<GradeRanking> {
            // Each read must match the type and slot of the write at the same position, since a
            // Parcel has no field names; a shift here silently misassigns every later value.
            // createStringArrayList pairs with writeStringList and gives null back for a null
            // list.
            override fun createFromParcel(source: Parcel): GradeRanking {
                return GradeRanking(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.createStringArrayList(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<GradeRanking?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used, and the write order here defines the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(nameGrade)
            writeString(nameUniversity)
            writeString(datePrev)
            writeString(dateNow)
            writeStringList(posRanking)
            writeString(direccion)
            writeString(cp)
            writeString(localidad)
            writeString(comunidad)
            writeString(telefono)
            writeString(web)
            writeInt(nAlumns)
            writeInt(nTeachers)
            writeString(cutNote)
            writeInt(places)
            writeInt(duration)
            writeString(price)
            writeString(description)
            writeString(isHeader)
        }
    }
}
