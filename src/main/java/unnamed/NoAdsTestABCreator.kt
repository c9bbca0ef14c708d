/*
 * Rebuilds a NoAdsTestAB from a Parcel and creates empty arrays of it for the Parcelable
 * framework.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class NoAdsTestABCreator : Parcelable.Creator<NoAdsTestAB> {
    // Reads the fields in the same order as NoAdsTestAB.writeToParcel writes them
    override fun createFromParcel(source: Parcel): NoAdsTestAB {
        // If either string in the parcel is null, the !! throws a NullPointerException.
        return NoAdsTestAB(source.readInt() != 0,
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!)
    }

    override fun newArray(size: Int): Array<NoAdsTestAB?> {
        return arrayOfNulls(size)
    }
}
