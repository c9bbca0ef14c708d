/*
 * Holds one live feed entry. writeToParcel and Creator handle its three strings in the same order,
 * titulo, categoria, url. Reordering either side would swap the fields.
 */
package com.gi.elmundo.main.utils

import android.os.Parcel
import android.os.Parcelable

data class LiveFeedItem(
    var titulo: String? = null,
    var categoria: String? = null,
    var url: String? = null
) : Parcelable {

    /**
     * No special objects such as file descriptors are written, so this returns zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titulo)
        dest.writeString(categoria)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<LiveFeedItem> {
        override fun createFromParcel(parcel: Parcel): LiveFeedItem {
            return LiveFeedItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LiveFeedItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveFeedItem> = Creator()
    }
}
