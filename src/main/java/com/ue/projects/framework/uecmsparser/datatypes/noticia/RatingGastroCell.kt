/*
 * Extends RatingCell's parcel layout with three strings and four float scores. These are written
 * after super's class name, name and rating. readFromParcel is reached through RatingCell.CREATOR
 * once the class name has picked this class.
 */
package com.ue.projects.framework.uecmsparser.datatypes.noticia

import android.os.Parcel

/**
 * Rating of a restaurant review: place, cuisine, prices and the partial scores.
 */
open class RatingGastroCell(
    var locale: String? = null,
    var genre: String? = null,
    var price: String? = null,
    var ratingKitchen: Float = 0f,
    var ratingService: Float = 0f,
    var ratingWinery: Float = 0f,
    var ratingDecoration: Float = 0f
) : RatingCell() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(locale)
        dest.writeString(genre)
        dest.writeString(price)
        // The partial scores follow the strings, and readFromParcel must read them in this order:
        // kitchen, service, winery, decoration.
        dest.writeFloat(ratingKitchen)
        dest.writeFloat(ratingService)
        dest.writeFloat(ratingWinery)
        dest.writeFloat(ratingDecoration)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        locale = parcel.readString()
        genre = parcel.readString()
        price = parcel.readString()
        ratingKitchen = parcel.readFloat()
        ratingService = parcel.readFloat()
        ratingWinery = parcel.readFloat()
        ratingDecoration = parcel.readFloat()
    }
}
