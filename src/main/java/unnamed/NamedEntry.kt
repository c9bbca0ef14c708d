/*
 * Carries an optional id and nombre through Android Parcels; writeToParcel stores both strings in
 * a fixed order that CREATOR reads back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class NamedEntry(var id: String? = null, var nombre: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nombre)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NamedEntry> {
            override fun createFromParcel(parcel: Parcel): NamedEntry {
                // Arguments evaluate left to right, so the first string read becomes id, matching
                // writeToParcel's order.
                return NamedEntry(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<NamedEntry?> {
                return arrayOfNulls(size)
            }
        }

        const val ID: String = "id"
        const val NOMBRE = "nombre"
    }
}
