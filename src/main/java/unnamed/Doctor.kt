/*
 * Holds one doctor record that Gson fills from JSON keys such as "nombre" and "href", and that
 * travels between Android components as a Parcelable. writeToParcel and createFromParcel must
 * agree on field order: ten strings, then ordenRanking as an int, then two strings.
 * createFromParcel passes the values to the constructor by position, so reordering either side
 * shifts data into the wrong fields. withTipoHospital builds a copy with only the hospital type
 * replaced.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Doctor(
    @SerializedName("id")
    private val id: String? = "",
    @SerializedName("nombre")
    val nombre: String? = "",
    @SerializedName("imageSmall")
    val imageSmall: String? = "",
    @SerializedName("imageOriginal")
    val imageOriginal: String? = "",
    @SerializedName("especialidad")
    val especialidad: String? = "",
    @SerializedName("hospital")
    val hospital: String? = "",
    @SerializedName("tipoHospital")
    val tipoHospital: String? = "",
    @SerializedName("provincia")
    val provincia: String? = "",
    @SerializedName("ccaa")
    val ccaa: String? = "",
    @SerializedName("genero")
    val genero: String? = "",
    @SerializedName("ordenRanking")
    val ordenRanking: Int = 0,
    @SerializedName("href")
    val url: String? = "",
    @SerializedName("texto")
    val texto: String? = ""
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel; a field added or moved must
     * change both places at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.nombre)
        parcel.writeString(this.imageSmall)
        parcel.writeString(this.imageOriginal)
        parcel.writeString(this.especialidad)
        parcel.writeString(this.hospital)
        parcel.writeString(this.tipoHospital)
        parcel.writeString(this.provincia)
        parcel.writeString(this.ccaa)
        parcel.writeString(this.genero)
        // The only int in the sequence, written between strings; a mismatched read here would
        // misalign every later field.
        parcel.writeInt(this.ordenRanking)
        parcel.writeString(this.url)
        parcel.writeString(this.texto)
    }

    /**
     * Android looks up a Parcelable's static CREATOR field, and naming the companion CREATOR
     * exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<Doctor> {
        override fun createFromParcel(parcel: Parcel): Doctor {
            // Arguments are positional, matching writeToParcel. A null field comes back as null,
            // not as the declared default, because readString's result goes straight into the
            // constructor.
            return Doctor(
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
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls, as Parcelable.Creator requires for typed array creation.
         */
        override fun newArray(size: Int): Array<Doctor?> = arrayOfNulls(size)

        /**
         * Copies every field except tipoHospital, which is replaced. Being in the companion lets
         * it read the private id, which an outside caller could not pass through.
         */
        fun withTipoHospital(doctor: Doctor, tipoHospital: String): Doctor {
            return Doctor(
                id = doctor.id,
                nombre = doctor.nombre,
                imageSmall = doctor.imageSmall,
                imageOriginal = doctor.imageOriginal,
                especialidad = doctor.especialidad,
                hospital = doctor.hospital,
                tipoHospital = tipoHospital,
                provincia = doctor.provincia,
                ccaa = doctor.ccaa,
                genero = doctor.genero,
                ordenRanking = doctor.ordenRanking,
                url = doctor.url,
                texto = doctor.texto
            )
        }
    }
}
