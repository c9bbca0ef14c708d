package com.ue.projects.framework.uecmsparser.datatypes.noticia

import android.os.Parcel
import android.os.Parcelable
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell

/**
 * The rating of a review (music, cinema or gastronomy): what is rated and its score.
 * The subclasses add the fields of each kind of review.
 */
open class RatingCell(var name: String? = null, var rating: Float = 0f) : CMSCell(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.name)
        dest.writeString(name)
        dest.writeFloat(rating)
    }

    protected open fun readFromParcel(parcel: Parcel) {
        name = parcel.readString()
        rating = parcel.readFloat()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingCell> = object : Parcelable.Creator<RatingCell> {
            override fun createFromParcel(parcel: Parcel): RatingCell {
                // The class name written first picks the kind of review to rebuild.
                val cell = when (parcel.readString()) {
                    RatingMusicCell::class.java.name -> RatingMusicCell()
                    RatingCinemaCell::class.java.name -> RatingCinemaCell()
                    RatingGastroCell::class.java.name -> RatingGastroCell()
                    else -> RatingCell()
                }
                cell.readFromParcel(parcel)
                return cell
            }

            override fun newArray(size: Int): Array<RatingCell?> = arrayOfNulls(size)
        }
    }
}
