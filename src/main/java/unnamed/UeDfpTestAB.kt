/*
 * Holds an activate flag and an optional percentage, and writes them to a Parcel in an order that
 * CREATOR reads back to rebuild the object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UeDfpTestAB(
    var activate: Boolean = false,
    var percentage: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (activate) 1 else 0)
        val percentage = percentage
        // a leading 0 marks a missing percentage
        if (percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UeDfpTestAB(activate=$activate, percentage=$percentage)"
    }

    companion object CREATOR : Parcelable.Creator<UeDfpTestAB> {
        override fun createFromParcel(parcel: Parcel): UeDfpTestAB {
            // Values are read in the order writeToParcel writes them. First comes the flag as a
            // nonzero int, then a marker where 0 means a null percentage; otherwise the next int
            // is the value. For example, 1, 1, 30 gives activate=true and percentage=30.
            return UeDfpTestAB(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UeDfpTestAB?> {
            return arrayOfNulls(size)
        }
    }
}
