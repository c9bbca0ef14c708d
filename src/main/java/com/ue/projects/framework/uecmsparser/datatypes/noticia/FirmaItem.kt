/*
 * Holds an author's signature and carries it through a Parcel. writeToParcel writes the five
 * strings in constructor order, and CREATOR passes five reads straight to the constructor.
 */
package com.ue.projects.framework.uecmsparser.datatypes.noticia

import android.os.Parcel
import android.os.Parcelable

/**
 * A signature of a CMS item: the author's name, where they write from, and their profile.
 */
open class FirmaItem(
    var name: String? = null,
    var location: String? = null,
    var photo: String? = null,
    var twitter: String? = null,
    var link: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(location)
        dest.writeString(photo)
        dest.writeString(twitter)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirmaItem> = object : Parcelable.Creator<FirmaItem> {
            // Kotlin evaluates arguments left to right, so the reads land in name, location,
            // photo, twitter and link, matching writeToParcel. Reordering either side swaps the
            // fields.
            override fun createFromParcel(parcel: Parcel): FirmaItem = FirmaItem(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<FirmaItem?> = arrayOfNulls(size)
        }
    }
}
