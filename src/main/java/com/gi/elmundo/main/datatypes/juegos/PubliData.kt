/*
 * Parcelable ad settings holding an ad unit, ad model and content URL, all nullable. They are
 * written and read back as three strings in that order, which JuegoData relies on when it embeds
 * them in its parcel.
 */
package com.gi.elmundo.main.datatypes.juegos

import android.os.Parcel
import android.os.Parcelable

class PubliData(val adUnit: String?, val adModel: String?, val contentUrl: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnit)
        dest.writeString(adModel)
        dest.writeString(contentUrl)
    }

    companion object CREATOR : Parcelable.Creator<PubliData> {
        override fun createFromParcel(parcel: Parcel): PubliData =
            PubliData(parcel.readString(), parcel.readString(), parcel.readString())


        override fun newArray(size: Int): Array<PubliData?> = arrayOfNulls(size)
    }
}
