/*
 * Holds the settings for a Taboola A/B test: an activation flag plus the universo and control
 * integers. It is Parcelable, written and read as three ints in a fixed order.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.master

import android.os.Parcel
import android.os.Parcelable

/**
 * Clase de configuración para el testeo A/B de Taboola
 */
data class UETaboolaTestAB(
        var activated: Boolean = false,
        var universo: Int,
        var control: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UETaboolaTestAB> = Creator()
    }

    class Creator : Parcelable.Creator<UETaboolaTestAB> {

        /**
         * Reads the three ints in the order writeToParcel writes them. Any nonzero flag comes back
         * as true.
         */
        override fun createFromParcel(parcel: Parcel): UETaboolaTestAB {
            return UETaboolaTestAB(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<UETaboolaTestAB?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, with true written as 1 and false as 0.
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeInt(universo)
        parcel.writeInt(control)
    }

}
