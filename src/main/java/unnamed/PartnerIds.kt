/*
 * Carries a partner key, phone and tablet ids with their sponsored variants, and two indices. They
 * cross a Parcel as a flat sequence of five strings followed by two ints.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class PartnerIds(
    var partnerKey: String? = null,
    var idPhone: String? = null,
    var sponsoredPhone: String? = null,
    var idTablet: String? = null,
    var sponsoredTablet: String? = null,
    var index: Int = 0,
    var sponsoredIndex: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the argument order in createFromParcel. A null string is written
     * and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerKey)
        parcel.writeString(idPhone)
        parcel.writeString(sponsoredPhone)
        parcel.writeString(idTablet)
        parcel.writeString(sponsoredTablet)
        parcel.writeInt(index)
        parcel.writeInt(sponsoredIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerIds> = PartnerIdsCreator()
    }

    class PartnerIdsCreator : Parcelable.Creator<PartnerIds> {

        override fun createFromParcel(parcel: Parcel): PartnerIds {
            // Reads are positional, so each readString fills the parameter at the same place its
            // value was written.
            return PartnerIds(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PartnerIds?> {
            return arrayOfNulls(size)
        }
    }
}
