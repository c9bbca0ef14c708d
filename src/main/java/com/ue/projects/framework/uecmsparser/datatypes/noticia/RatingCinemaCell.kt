/*
 * Extends RatingCell's parcel layout with six strings. writeToParcel writes the class name, name
 * and rating through super, then the film fields. RatingCell.CREATOR reads that class name, builds
 * this class and calls readFromParcel, which reads name and rating through super and then the six
 * strings in the same order.
 */
package com.ue.projects.framework.uecmsparser.datatypes.noticia

import android.os.Parcel

/**
 * Rating of a film review: director, genre, year, duration, nationality and cast.
 */
open class RatingCinemaCell(
    var manager: String? = null,
    var genre: String? = null,
    var year: String? = null,
    var duration: String? = null,
    var nationality: String? = null,
    var actors: String? = null
) : RatingCell() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(manager)
        dest.writeString(genre)
        dest.writeString(year)
        dest.writeString(duration)
        dest.writeString(nationality)
        dest.writeString(actors)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        manager = parcel.readString()
        genre = parcel.readString()
        year = parcel.readString()
        duration = parcel.readString()
        nationality = parcel.readString()
        actors = parcel.readString()
    }
}
