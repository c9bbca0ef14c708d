/*
 * Adds the graphic's html to the base Multimedia fields and carries it through a Parcel.
 * writeToParcel appends graphic after whatever the superclass writes. CREATOR builds an empty
 * instance and fills it with readFromParcel.
 */
package com.ue.projects.framework.uecmsparser.datatypes.multimedia

import android.os.Parcel
import android.os.Parcelable

/**
 * An interactive graphic of a CMS item, shown in a web view from its url or its html (graphic).
 */
open class MultimediaGraphic : Multimedia() {
    var graphic: String? = null

    override val type: String
        get() = TYPE

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(graphic)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        // This read must come after the superclass read, as the write does, because Parcel values
        // are read back by position.
        graphic = parcel.readString()
    }

    companion object {
        const val TYPE = "graphic"

        @JvmField
        val CREATOR: Parcelable.Creator<MultimediaGraphic> = object : Parcelable.Creator<MultimediaGraphic> {
            override fun createFromParcel(parcel: Parcel): MultimediaGraphic = MultimediaGraphic().apply { readFromParcel(parcel) }
            override fun newArray(size: Int): Array<MultimediaGraphic?> = arrayOfNulls(size)
        }
    }
}
