package com.ue.projects.framework.uecmsparser.datatypes.multimedia

import android.os.Parcel
import android.os.Parcelable

/**
 * A crop of an image for one aspect ratio: the ratio ("16:9", "1:1"...) and the url of that crop;
 * and, for the sized copies of an image, the copy's name ("small", "medium", "large" or a phantom
 * size name), its width in px (640, 1300...) and the url of its square crop.
 */
data class Clip(var aspectRatio: String? = null, var url: String? = null, var width: Int = 0, var height: Int = 0,
                var name: String? = null, var size: Int? = null, var squareUrl: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aspectRatio)
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(name)
        dest.writeValue(size)
        dest.writeString(squareUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Clip> = object : Parcelable.Creator<Clip> {
            override fun createFromParcel(parcel: Parcel): Clip =
                Clip(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                    parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

            override fun newArray(size: Int): Array<Clip?> = arrayOfNulls(size)
        }
    }
}
