/*
 * Carries the three colour strings of a front-page block across a Parcel, writing and reading them
 * in the same order: background, text, title.
 */
package com.ue.projects.framework.uecmsparser.datatypes

import android.os.Parcel
import android.os.Parcelable

/**
 * Look of a block of a front page: its background, text and title colours (as "#rrggbb").
 */
class BlockStyle(
    var backgroundColor: String? = null,
    var textColor: String? = null,
    var titleColor: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(titleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockStyle> = object : Parcelable.Creator<BlockStyle> {
            // The arguments are evaluated in order, so each read matches the write at the same
            // position; a null colour stays null.
            override fun createFromParcel(parcel: Parcel): BlockStyle =
                BlockStyle(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<BlockStyle?> = arrayOfNulls(size)
        }
    }
}
