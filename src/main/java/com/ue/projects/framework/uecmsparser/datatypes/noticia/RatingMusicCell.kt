/*
 * Adds three strings to RatingCell's parcel layout, written and read in the same order after
 * super's fields and rebuilt through RatingCell.CREATOR.
 */
package com.ue.projects.framework.uecmsparser.datatypes.noticia

import android.os.Parcel

/**
 * Rating of a music review: the artist, genre and record company.
 */
open class RatingMusicCell(
    var interpreter: String? = null,
    var genre: String? = null,
    var company: String? = null
) : RatingCell() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(interpreter)
        dest.writeString(genre)
        dest.writeString(company)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        interpreter = parcel.readString()
        genre = parcel.readString()
        company = parcel.readString()
    }
}
