/*
 * Wraps a list of Tag objects as a CMSCell that can be passed through an Android Parcel.
 * writeToParcel writes the tag count and then each tag. The nested Creator, exposed through
 * CREATOR, reads the count and rebuilds the list in that same order. OnTagsListener declares a
 * click callback that carries the view, a name, a url and an optional tag id and name.
 */
package com.gi.elmundo.main.datatypes.noticias

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag

class TagsItem(
   var tagsItems: List<Tag>
) : CMSCell(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Size first, then each tag, in the order Creator reads them back
            tagsItems.let { items ->
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    interface OnTagsListener {
        fun onTagsClickListener(
            view: View,
            nombre: String,
            url: String,
            idTag: String?,
            nameTag: String?,
        )
    }

    class Creator : Parcelable.Creator<TagsItem> {
        override fun createFromParcel(parcel: Parcel) = TagsItem(
            mutableListOf<Tag>().apply {
                parcel.readInt().let { size ->
                    repeat(size) {
                        // A null tag read back from the parcel throws here, so every written tag
                        // must be non-null.
                        add(parcel.readParcelable(TagsItem::class.java.classLoader)!!)
                    }
                }

            }
        )

        override fun newArray(size: Int) = arrayOfNulls<TagsItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagsItem> = Creator()
    }

}
