/*
 * Image URL pair read by Gson from jpgMedium and jpgSmall that can also be passed as a Parcelable.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ImageSizes(
    @SerializedName("jpgMedium") val medium: String?,
    @SerializedName("jpgSmall") val small: String?,
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, medium first. Changing
     * one order without the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(medium)
        parcel.writeString(small)
    }

    /**
     * Zero reports no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Image(medium=$medium, small=$small)"
    }

    companion object CREATOR : Parcelable.Creator<ImageSizes> {
        override fun createFromParcel(parcel: Parcel): ImageSizes {
            return ImageSizes(parcel)
        }

        override fun newArray(size: Int): Array<ImageSizes?> {
            return arrayOfNulls(size)
        }
    }
}
