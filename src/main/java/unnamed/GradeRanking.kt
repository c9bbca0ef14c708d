/*
 * Holds one degree's ranking entry with its university, contact and admission details, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes all twenty properties in
 * constructor order, and GradeRankingCreator reads them back in that same order straight into the
 * constructor, so the two lists must change together. equals, hashCode and toString cover all
 * twenty properties by hand. markAsHeader flips the text flag isHeader from its default of N to Y.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so an instance can be built with no arguments; the Int counts
 * default to -1 rather than 0.
 */
class GradeRanking(
    var id: String? = "",
    var nameGrade: String? = "",
    val nameUniversity : String? = "",
    val datePrev: String? = "",
    val dateNow: String? = "",
    var posRanking: ArrayList<String?>? = arrayListOf(),
    val direccion: String? = "",
    private val cp: String? = "",
    val localidad: String? = "",
    private val comunidad: String? = "",
    val telefono: String? = "",
    val web: String? = "",
    val nAlumns: Int = -1,
    val nTeachers: Int = -1,
    val cutNote: String? = "",
    val places: Int = -1,
    val duration: Int = -1,
    val price: String? = "",
    val description: String? = "",
    var isHeader: String? = "N"

) : Parcelable
{
    companion object{
        const val RANKING_GRADE = "grado_"
        const val RANKING_GRADE_UNIVERSITY = "_ranking"
        const val ID = "id"
        const val NAME_GRADE = "grado_nombre"
        const val NAME_UNIVERSITY = "universidad"
        const val N_ADDRESS = "grado_numerocalle"
        const val CP = "grado_CP"
        const val CITY = "grado_localidad"
        const val COMMUNITY = "grado_comunidad"
        const val PHONE = "grado_telefono"
        const val WEB = "grado_web"
        const val NUM_TEACHERS = "grado_numeroprofesores"
        const val NUM_ALUMS = "grado_numero_alumnos"
        const val CUT_NOTE = "grado_notadecorte"
        const val PLACES = "grado_plazas"
        const val DURATION = "grado_duracion"
        const val PRICE = "grado_precio"
        const val DESCRIPTION = "grado_descripcion"
        const val ADDRESS = "grado_calle"

        const val POSITION = "POSITION"

        @JvmField
        val CREATOR: Parcelable.Creator<GradeRanking> = GradeRankingCreator()
    }



    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
    // Compares all twenty properties, including the private cp and comunidad and the isHeader
    // flag, so a copy marked as header is not equal to the plain entry; posRanking lists match
    // only with the same elements in the same order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GradeRanking) return false
        if (id != other.id) return false
        if (nameGrade != other.nameGrade) return false
        if (nameUniversity != other.nameUniversity) return false
        if (datePrev != other.datePrev) return false
        if (dateNow != other.dateNow) return false
        if (posRanking != other.posRanking) return false
        if (direccion != other.direccion) return false
        if (cp != other.cp) return false
        if (localidad != other.localidad) return false
        if (comunidad != other.comunidad) return false
        if (telefono != other.telefono) return false
        if (web != other.web) return false
        if (nAlumns != other.nAlumns) return false
        if (nTeachers != other.nTeachers) return false
        if (cutNote != other.cutNote) return false
        if (places != other.places) return false
        if (duration != other.duration) return false
        if (price != other.price) return false
        if (description != other.description) return false
        if (isHeader != other.isHeader) return false
        return true
    }
    // Folds in each property with the multiply-by-31 step, in the same order as equals. A null
    // String or list adds 0 through Kotlin's nullable hashCode, and overflow wraps silently.
    // Because id, nameGrade, posRanking and isHeader are var, changing them (markAsHeader, for
    // example) changes the hash of an entry already stored in a hash set or map.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + nameGrade.hashCode()
        result = 31 * result + nameUniversity.hashCode()
        result = 31 * result + datePrev.hashCode()
        result = 31 * result + dateNow.hashCode()
        result = 31 * result + posRanking.hashCode()
        result = 31 * result + direccion.hashCode()
        result = 31 * result + cp.hashCode()
        result = 31 * result + localidad.hashCode()
        result = 31 * result + comunidad.hashCode()
        result = 31 * result + telefono.hashCode()
        result = 31 * result + web.hashCode()
        result = 31 * result + nAlumns
        result = 31 * result + nTeachers
        result = 31 * result + cutNote.hashCode()
        result = 31 * result + places
        result = 31 * result + duration
        result = 31 * result + price.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + isHeader.hashCode()
        return result
    }
    override fun toString(): String {
        return "GradeRanking(id=$id, nameGrade=$nameGrade, nameUniversity=$nameUniversity, datePrev=$datePrev, dateNow=$dateNow, posRanking=$posRanking, direccion=$direccion, cp=$cp, localidad=$localidad, comunidad=$comunidad, telefono=$telefono, web=$web, nAlumns=$nAlumns, nTeachers=$nTeachers, cutNote=$cutNote, places=$places, duration=$duration, price=$price, description=$description, isHeader=$isHeader)"
    }
    // Nothing here sets the flag back to N.
    fun markAsHeader() {
        isHeader = "Y"
    }
    // The write order is the format: each write must line up, by position and by String or Int
    // type, with the read at the same place in createFromParcel, or every later field is misread.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(nameGrade)
            parcel.writeString(nameUniversity)
            parcel.writeString(datePrev)
            parcel.writeString(dateNow)
            // A null list comes back as null from createStringArrayList, and an empty list comes
            // back empty.
            parcel.writeStringList(posRanking)
            parcel.writeString(direccion)
            parcel.writeString(cp)
            parcel.writeString(localidad)
            parcel.writeString(comunidad)
            parcel.writeString(telefono)
            parcel.writeString(web)
            parcel.writeInt(nAlumns)
            parcel.writeInt(nTeachers)
            parcel.writeString(cutNote)
            parcel.writeInt(places)
            parcel.writeInt(duration)
            parcel.writeString(price)
            parcel.writeString(description)
            parcel.writeString(isHeader)
    }
    class GradeRankingCreator : Parcelable.Creator<GradeRanking> {
    override fun createFromParcel(parcel: Parcel): GradeRanking {
            // Arguments are positional, so the read order fills the constructor in order; for
            // example, the first readInt fills nAlumns because nAlumns was the first Int written.
            return GradeRanking(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
    /**
     * Returns an array of the requested size filled with nulls.
     */
    override fun newArray(size: Int): Array<GradeRanking?> {  return arrayOfNulls(size) }
    }
}
