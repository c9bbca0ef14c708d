/*
 * Carries one content entry's text, metadata, media references and subtitles, and flattens them to
 * and from an Android Parcel. The writeToParcel method and CREATOR.createFromParcel must handle
 * the fields in the same order, with the subtitle count written just before the subtitles. Any
 * field that is added or moved must change in both places.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ContentItem(
    var id: String? = null,
    var entryText: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var section: String? = null,
    var lastUpdate: String? = null,
    var author: String? = null,
    var subtitles: List<Subtitle> = emptyList(),
    var imageUrl: String? = null,
    var imageDescription: String? = null,
    var videoId: String? = null,
    var videoProvider: String? = null,
    var graphic: String? = null,
    var codeComments: String? = null,
) : NewsArticle() {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(entryText)
        writeString(name)
        writeString(desc)
        writeString(section)
        writeString(lastUpdate)
        writeString(author)
        // The count tells the reader how many parcelables follow; an empty list writes 0 and no
        // entries.
        writeInt(subtitles.size)
        for (subtitle in subtitles) {
            writeParcelable(subtitle, flags)
        }
        writeString(imageUrl)
        writeString(imageDescription)
        writeString(videoId)
        writeString(videoProvider)
        writeString(graphic)
        writeString(codeComments)
    }

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        /**
         * Reads positionally into the constructor, so each readString fills the parameter at the
         * same place, and swapping two reads silently swaps fields.
         */
        override fun createFromParcel(source: Parcel): ContentItem = source.run {
            ContentItem(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt().let { count ->
                    val list = ArrayList<Subtitle?>(count)
                    // Resolves each Subtitle with this class's class loader, collecting into a
                    // nullable list that is then cast to the declared type.
                    repeat(count) { list.add(readParcelable(ContentItem::class.java.classLoader)) }
                    list as List<Subtitle>
                },
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<ContentItem?> = arrayOfNulls(size)
    }
}
