/*
 * Holds login settings, two Boolean flags and three optional Ints, and copies them through a
 * Parcel. Flags are written as 1 or 0. Each nullable Int gets a presence marker: 1 followed by the
 * value, or a lone 0 for null. createFromParcel reads the same sequence, so both methods must keep
 * one field order.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.master

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the two flags have defaults. universe, control and minTime must always be passed, even when
 * null.
 */
data class UELoginConfig(var activateLogin : Boolean = false,
                         var beforePurchase : Boolean = false,
                         var universe: Int?,
                         var control: Int?,
                         var minTime: Int?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(activateLogin) 1 else 0)
        dest.writeInt(if(beforePurchase) 1 else 0)

        // With universe = 5 this writes 1 then 5, and with null it writes only 0. The elvis branch
        // runs only for null, because the let block yields Unit from writeInt, not null.
        universe?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        control?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        minTime?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UELoginConfig> {
        override fun newArray(size: Int): Array<UELoginConfig?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): UELoginConfig {

            val activateLoginFlag= parcel.readInt()
            val activeLogin = if(activateLoginFlag != 0) true else false

            val beforePurchaseFlag= parcel.readInt()
            val beforePurchase = if(beforePurchaseFlag != 0) true else false

            // Reads the marker first and consumes a second Int only when the marker is non-zero,
            // mirroring the writer. A marker of 0 gives null and reads nothing more.
            val universe = parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            }
            val control = parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            }
            val min = parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            }

            return UELoginConfig(activateLogin = activeLogin,
                                 beforePurchase = beforePurchase,
                                 universe = universe,
                                 control = control,
                                 minTime = min)
        }
    }
}
