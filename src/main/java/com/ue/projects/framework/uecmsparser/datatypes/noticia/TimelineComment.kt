/*
 * Holds one timeline entry and carries it through a Parcel as two strings, time then text. CREATOR
 * passes both reads to the constructor.
 */
package com.ue.projects.framework.uecmsparser.datatypes.noticia

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a live item's timeline: the time it was posted and its text.
 */
open class TimelineComment(var time: String? = null, var text: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(time)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineComment> = object : Parcelable.Creator<TimelineComment> {
            // Arguments are evaluated left to right, so the first read fills time and the second
            // fills text, as they were written.
            override fun createFromParcel(parcel: Parcel): TimelineComment =
                TimelineComment(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<TimelineComment?> = arrayOfNulls(size)
        }
    }
}
