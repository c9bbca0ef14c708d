/*
 * Campaign banner that can be passed through a Parcel. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in exactly that order, passing
 * the nested criteria to CampaignCriteria's own parcel methods. Swapping any write or read shifts
 * every later value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CampaignBanner(
    val id: String,
    val enabled: Boolean,
    val criteria: CampaignCriteria,
    private val displayName: String? = null,
    val url: String? = null,
    val section: String? = null,
    val bannerHeight: Int = 0,
    val startsAtMillis: Long? = null,
    val endsAtMillis: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "UECampaign(id=$id, enabled=$enabled, criteria=$criteria, displayName=$displayName, url=$url, " +
            "section=$section, bannerHeight=$bannerHeight, startsAtMillis=$startsAtMillis, " +
            "endsAtMillis=$endsAtMillis)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The Boolean is written as an int, 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (enabled) 1 else 0)
        criteria.writeToParcel(dest, flags)
        dest.writeString(displayName)
        dest.writeString(url)
        dest.writeString(section)
        dest.writeInt(bannerHeight)
        // A nullable Long is written as a presence int and then the value, or as a single 0 when
        // null. For example, startsAtMillis = null writes just 0, and the reader then skips
        // readLong.
        if (startsAtMillis != null) {
            dest.writeInt(1)
            dest.writeLong(startsAtMillis)
        } else {
            dest.writeInt(0)
        }
        if (endsAtMillis != null) {
            dest.writeInt(1)
            dest.writeLong(endsAtMillis)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CampaignBanner> {
        override fun createFromParcel(parcel: Parcel): CampaignBanner? {
            // id is non-null in the constructor, so the !! expects a parcel produced by
            // writeToParcel, where the first string is never null.
            return CampaignBanner(
                parcel.readString()!!,
                parcel.readInt() != 0,
                CampaignCriteria.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CampaignBanner?> {
            return arrayOfNulls(size)
        }
    }
}
