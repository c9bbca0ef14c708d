package com.ue.projects.framework.uecmsparser.datatypes

import android.os.Parcel
import android.os.Parcelable

/**
 * Extra data of a block of a front page: the header it shows (title, link and the text of the
 * link) and the group of content it belongs to.
 */
class BlockExtra(
    var title: String? = null,
    var link: String? = null,
    var linkText: String? = null,
    var group: BlockGroup? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(linkText)
        parcel.writeParcelable(group, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockExtra> = object : Parcelable.Creator<BlockExtra> {
            override fun createFromParcel(parcel: Parcel): BlockExtra = BlockExtra(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readParcelable(BlockGroup::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<BlockExtra?> = arrayOfNulls(size)
        }
    }
}
