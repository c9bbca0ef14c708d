package com.gi.elmundo.main.datatypes.comentarios

import android.os.Parcel
import android.os.Parcelable

/**
 * A comment quoted by another one: its order number (shown as "#order" in the quoting comment)
 * and its text.
 */
class CommentsReferencesItem(
    var order: String? = null,
    var body: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentsReferencesItem> {
        override fun createFromParcel(parcel: Parcel): CommentsReferencesItem {
            val order = parcel.readString()
            val body = parcel.readString()
            return CommentsReferencesItem(order, body)
        }

        override fun newArray(size: Int): Array<CommentsReferencesItem?> {
            return arrayOfNulls(size)
        }
    }
}
