/*
 * Holds three settings for a special offer (a day count, a news-view count and a flag), with
 * defaults 7, 3 and true, and makes them Parcelable so they can travel in Bundles and Intents
 * between Android components.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.master

import android.os.Parcel
import android.os.Parcelable

data class UEPianoSpecialOfferConfig(
        var noShowFrecuencyDays: Int = 7,
        var showAfterNewsView: Int = 3,
        var allowShowAfterSaving : Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order; reordering either side would swap the two integers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(noShowFrecuencyDays)
        dest.writeInt(showAfterNewsView)
        // Parcel gets no boolean here, so the flag goes as 1 or 0, and any nonzero int read back
        // becomes true.
        dest.writeInt(if (allowShowAfterSaving) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UEPianoSpecialOfferConfig> {
        override fun createFromParcel(parcel: Parcel): UEPianoSpecialOfferConfig {
            return UEPianoSpecialOfferConfig(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UEPianoSpecialOfferConfig?> {
            return arrayOfNulls(size)
        }
    }
}
