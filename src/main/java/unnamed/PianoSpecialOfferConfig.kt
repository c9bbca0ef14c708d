/*
 * Holds three display settings for a special offer and makes them Parcelable, writing them as
 * three ints and rebuilding them in createFromParcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PianoSpecialOfferConfig(
    private val noShowFrecuencyDays: Int = 7,
    private val showAfterNewsView: Int = 3,
    private val allowShowAfterSaving: Boolean = true
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel; the defaults (7, 3, true) are
     * written as 7, 3, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(noShowFrecuencyDays)
        parcel.writeInt(showAfterNewsView)
        parcel.writeInt(if (allowShowAfterSaving) 1 else 0)
    }

    override fun toString() = "UEPianoSpecialOfferConfig(noShowFrecuencyDays=$noShowFrecuencyDays, showAfterNewsView=$showAfterNewsView, allowShowAfterSaving=$allowShowAfterSaving)"

    companion object CREATOR : Parcelable.Creator<PianoSpecialOfferConfig> {
        /**
         * Any nonzero third int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): PianoSpecialOfferConfig {
            return PianoSpecialOfferConfig(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PianoSpecialOfferConfig?> = arrayOfNulls(size)
    }

}
