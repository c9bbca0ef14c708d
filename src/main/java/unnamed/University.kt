/*
 * Describes a university with contact details, counts, media and its ranked grades, and carries it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel work as a
 * pair: every constructor field is written and then read back in the same order and with the same
 * int or string type. Adding, removing or reordering a field must therefore change both methods in
 * step. The companion's string constants are keys kept alongside the type, and the parcel code
 * here uses none of them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class University(
    var id: String? = "",
    var name: String? = "",
    var type: String? = "",
    private var order: Int = -1,
    var nGrades: Int = -1,
    var address: String? = "",
    var city: String? = "",
    private var community: String? = "",
    var phone: String? = "",
    var web: String? = "",
    var year: Int = -1,
    private var rector: String? = "",
    var nTitles: Int = -1,
    var nTeachers: String? = "",
    var nAlumns: String? = "",
    var campus: String? = "",
    var description: String? = "",
    var image: String? = "",
    var listGrades: List<GradeRanking>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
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
        // Written last, so it must also stay the last value read in createFromParcel.
        parcel.writeList(listGrades)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<University> = object : Parcelable.Creator<University> {
            override fun createFromParcel(parcel: Parcel): University {
                // Reads mirror writeToParcel one for one, and a mismatch in order or type shifts
                // every later value.
                val id = parcel.readString()
                val name = parcel.readString()
                val type = parcel.readString()
                val order = parcel.readInt()
                val nGrades = parcel.readInt()
                val address = parcel.readString()
                val city = parcel.readString()
                val community = parcel.readString()
                val phone = parcel.readString()
                val web = parcel.readString()
                val year = parcel.readInt()
                val rector = parcel.readString()
                val nTitles = parcel.readInt()
                val nTeachers = parcel.readString()
                val nAlumns = parcel.readString()
                val campus = parcel.readString()
                val description = parcel.readString()
                val image = parcel.readString()
                // The grades are always read into a fresh ArrayList using GradeRanking's class
                // loader, whatever list type was written.
                val listGrades = ArrayList<GradeRanking>()
                parcel.readList(listGrades, GradeRanking::class.java.classLoader)
                return University(
                    id,
                    name,
                    type,
                    order,
                    nGrades,
                    address,
                    city,
                    community,
                    phone,
                    web,
                    year,
                    rector,
                    nTitles,
                    nTeachers,
                    nAlumns,
                    campus,
                    description,
                    image,
                    listGrades
                )
            }

            override fun newArray(size: Int): Array<University?> {
                // Array slots start as null and are filled by the caller.
                return arrayOfNulls(size)
            }
        }

        const val FILTER_TYPE_SELECTED = "FILTER_TYPE_SELECTED"
        const val POSITION = "POSITION"
        const val ID = "id"
        const val TIPO = "tipo"
        const val NOMBRE = "NOMBRE"
        const val UNIVERSIDAD = "UNIVERSIDAD"
        const val ORDEN = "universidad_orden"
        const val CALLE = "universidad_calle"
        const val LOCALIDAD = "universidad_localidad"
        const val COMUNIDAD = "universidad_comunidad"
        const val CP = "universidad_cp"
        const val TELEFONO = "universidad_telefono"
        const val WEB = "universidad_web"
        const val ANNO = "universidad_ano"
        const val RECTOR = "universidad_rector"
        const val NUM_TITULOS = "universidad_numerotitulos"
        const val NUM_CALLE = "universidad_numerocalle"
        const val NUM_PROFESORES = "universidad_numero_profesores"
        const val NUM_ALUMNOS = "universidad_numero_alumnos"
        const val CAMPUS = "universidad_campus"
        const val DESCRIPCION = "universidad_descripcion"
        const val IMAGES = "universidad_imagenes"
        const val GRADOS = "grados"
        const val NUM_GRADOS = "universidad_grados_ranking"
        const val NOMBRE_UNIVERSIDAD = "universidad"
        const val IMAGE_MEDIUM = "jpgMedium"
    }
}
