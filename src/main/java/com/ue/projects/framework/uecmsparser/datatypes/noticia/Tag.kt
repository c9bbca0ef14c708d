package com.ue.projects.framework.uecmsparser.datatypes.noticia

import android.os.Parcel
import android.os.Parcelable

/**
 * A tag of a CMS item: its id and name, the url of its page and, for authors, their cover image.
 */
open class Tag(
    var idTag: String? = null,
    var nameTag: String? = null,
    var url: String? = null,
    var autocoverUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idTag)
        dest.writeString(nameTag)
        dest.writeString(url)
        dest.writeString(autocoverUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag =
                Tag(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
