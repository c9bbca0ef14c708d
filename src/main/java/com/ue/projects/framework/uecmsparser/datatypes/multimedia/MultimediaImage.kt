package com.ue.projects.framework.uecmsparser.datatypes.multimedia

import android.os.Parcel
import android.os.Parcelable

/**
 * An image of a CMS item: its url and size, and the crops (clipUrls) the CDN serves for each ratio.
 */
open class MultimediaImage : Multimedia() {
    /** Size in pixels, null when the feed does not give it. */
    var width: Int? = null
    var height: Int? = null

    override val type: String
        get() = TYPE

    /** The crop for aspectRatio, null when the image has none. */
    fun getClip(aspectRatio: String?): Clip? = clipUrls?.firstOrNull { it.aspectRatio == aspectRatio }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(width)
        dest.writeValue(height)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        width = parcel.readValue(Int::class.java.classLoader) as Int?
        height = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    companion object {
        const val TYPE = "image"

        @JvmField
        val CREATOR: Parcelable.Creator<MultimediaImage> = object : Parcelable.Creator<MultimediaImage> {
            override fun createFromParcel(parcel: Parcel): MultimediaImage = MultimediaImage().apply { readFromParcel(parcel) }
            override fun newArray(size: Int): Array<MultimediaImage?> = arrayOfNulls(size)
        }
    }
}
