/*
 * Holds a ranking entry's place, time and points as nullable strings and moves them through an
 * Android Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Entry of a ranking.
 */
class RankingEntry(
        var place: String? = null,
        var time: String? = "",
        var points: String? = ""
) : Parcelable {

    companion object {

        const val PUESTO = "rank"
        const val TIEMPO = "tiempo"

        @JvmField
        val CREATOR: Parcelable.Creator<RankingEntry> = object : Parcelable.Creator<RankingEntry> {

            override fun createFromParcel(source: Parcel) = RankingEntry(
                    place = source.readString(),
                    time = source.readString(),
                    points = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<RankingEntry>(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(place)
        dest.writeString(time)
        dest.writeString(points)
    }
}
