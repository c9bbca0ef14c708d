/*
 * Carries two nullable string keys, mainCarrusel and parrilla, through an Android Parcel.
 */
package com.ue.projects.framework.uemenu.datatypes

import android.os.Parcel
import android.os.Parcelable

class BlocksVideoHubKeys(val mainCarrusel:String?, val parrilla:String?):Parcelable{

    /**
     * The write order must match the read order in createFromParcel: mainCarrusel first, then
     * parrilla.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainCarrusel)
        parcel.writeString(parrilla)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlocksVideoHubKeys> {
        override fun createFromParcel(parcel: Parcel): BlocksVideoHubKeys {
            // Arguments are evaluated left to right, so the first readString fills mainCarrusel,
            // matching writeToParcel.
            return BlocksVideoHubKeys(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BlocksVideoHubKeys?> {
            return arrayOfNulls(size)
        }
    }

}
