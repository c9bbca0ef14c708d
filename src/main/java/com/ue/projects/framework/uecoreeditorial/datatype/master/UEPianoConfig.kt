/*
 * Holds two Boolean flags and an optional UEPianoSpecialOfferConfig, and copies them through a
 * Parcel in a fixed order. Each flag is written as 1 or 0. Then comes a presence marker, followed
 * by the nested object's own parcel data inline when it is present.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.master

import android.os.Parcel
import android.os.Parcelable

data class UEPianoConfig(var allowPiano: Boolean,
                         var forceHiddenSuscriptor: Boolean,
                         var specialOfferOneFreeMonth: UEPianoSpecialOfferConfig? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(allowPiano) 1 else 0)
        dest.writeInt(if(forceHiddenSuscriptor) 1 else 0)
        // A null offer writes only 0. Otherwise 1 is written, then whatever the nested
        // writeToParcel emits with the same flags.
        specialOfferOneFreeMonth?.let { dest.writeInt(1); it.writeToParcel(dest, flags)} ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UEPianoConfig> {
        override fun createFromParcel(parcel: Parcel): UEPianoConfig {
            // Arguments are evaluated left to right, so both flags are read before the marker. A
            // non-zero marker hands the Parcel, at its current position, to the nested CREATOR.
            return UEPianoConfig(if(parcel.readInt() != 0) true else false,
                                 if(parcel.readInt() != 0) true else false,
                                 parcel.readInt().let { if (it != 0) UEPianoSpecialOfferConfig.CREATOR.createFromParcel(parcel) else null})
        }

        override fun newArray(size: Int): Array<UEPianoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
