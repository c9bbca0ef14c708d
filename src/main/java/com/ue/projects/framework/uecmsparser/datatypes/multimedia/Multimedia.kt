package com.ue.projects.framework.uecmsparser.datatypes.multimedia

import android.os.Parcel
import android.os.Parcelable
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement

/**
 * One multimedia entry of a CMS item (image, video or graphic), kept in the item's multimedia map
 * under its key. It is also a cell of the item's detail (the main image, for instance) and an
 * element of the article's body (the images and videos the body embeds).
 */
abstract class Multimedia : ParagraphElement(), Parcelable {
    open var id: String? = null
    open var title: String? = null
    var author: String? = null
    var position: String? = null
    open var description: String? = null

    /** Where the multimedia is served from (the image or the graphic). */
    open var url: String? = null

    /** The crops of an image for each aspect ratio; null for other multimedia. */
    var clipUrls: MutableList<Clip>? = null

    /** Icon to overlay on the thumbnail: "video", "album" or DEFAULT_HASICON_NONE. */
    var hasIcon: String? = DEFAULT_HASICON_NONE

    /** Schedule of the entry: start and end as millisecond timestamps in text, "" when unset. */
    @JvmField
    var startDate: String = ""
    @JvmField
    var endDate: String = ""

    /** Feed type of the entry ("image", "video", "graphic"). */
    abstract val type: String

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(author)
        dest.writeString(position)
        dest.writeString(description)
        dest.writeString(hasIcon)
        dest.writeString(url)
        dest.writeTypedList(clipUrls)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    /** Reads the fields writeToParcel wrote, in the same order. */
    protected open fun readFromParcel(parcel: Parcel) {
        id = parcel.readString()
        title = parcel.readString()
        author = parcel.readString()
        position = parcel.readString()
        description = parcel.readString()
        hasIcon = parcel.readString()
        url = parcel.readString()
        clipUrls = parcel.createTypedArrayList(Clip.CREATOR)
        startDate = parcel.readString() ?: ""
        endDate = parcel.readString() ?: ""
    }

    companion object {
        val DEFAULT_HASICON_NONE = "none"
        val DEFAULT_HASICON_VIDEO = "video"
        val DEFAULT_HASICON_ALBUM = "album"
    }
}
