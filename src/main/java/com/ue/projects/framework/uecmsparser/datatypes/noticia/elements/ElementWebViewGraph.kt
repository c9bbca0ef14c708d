/*
 * Holds a web-view element of a news item that adds graph metadata (title, cintillo, subtitle,
 * autor, provider, autoplay and main-position flags) to the url and html fields handled by
 * ElementWebView. The secondary constructors fill a subset of fields and leave the rest at their
 * defaults. The object crosses Android Parcel boundaries through writeToParcel and
 * CREATOR.createFromParcel, which must keep the exact same field order.
 */
package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

import android.os.Parcel
import android.os.Parcelable

class ElementWebViewGraph(
    override var numParagraph: Int? = 0,
        override var contentUrl: String? = null,
        override var contentHtml: String? = null,
        override var originalContentHtml: String? = null,
        var videoOrChannelId: String? = null,
        var cintillo: String? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var autor: String? = null,
        var isAutoplay: Boolean = false,
        var provider: String? = null,
        var isPosicionPrincipal: Boolean? = false
): ElementWebView(numParagraph = numParagraph,
                contentUrl = contentUrl,
                contentHtml = contentHtml), Parcelable{

    /**
     * numParagraph becomes 0 and every other field keeps its default: nulls, isAutoplay false and
     * isPosicionPrincipal false.
     */
    constructor(contentUrl: String?, contentHtml: String?) : this(0, contentUrl, contentHtml)

    constructor(contentUrl: String?, contentHtml: String?, subtitle: String?, autor: String?) : this(
        0, contentUrl, contentHtml, null, null, null, null, subtitle, autor, false, null, false
    )

    constructor(contentUrl: String?, contentHtml: String?, originalContentHtml: String?, subtitle: String?, autor: String?) : this(
        0, contentUrl, contentHtml, originalContentHtml, null, null, null, subtitle, autor, false, null, false
    )
    // The graph of an item: the id it is reported under goes to videoOrChannelId.
    constructor(contentUrl: String?, contentHtml: String?, originalContentHtml: String?, subtitle: String?, autor: String?, videoOrChannelId: String?) : this(
        0, contentUrl, contentHtml, originalContentHtml, videoOrChannelId, null, null, subtitle, autor, false, null, false
    )

    fun hasTitleOrCintillo(): Boolean{
        // Only null counts as missing, so an empty title or cintillo still returns true.
        return title != null || cintillo != null
    }

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the mutable property to Int for writeInt.
        val numParagraph = this.numParagraph
        if (numParagraph == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numParagraph)
        }
        parcel.writeString(contentUrl)
        parcel.writeString(contentHtml)
        parcel.writeString(originalContentHtml)
        parcel.writeString(videoOrChannelId)
        parcel.writeString(cintillo)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(autor)
        parcel.writeInt(if (isAutoplay) 1 else 0)
        parcel.writeString(provider)
        // Three states in the parcel: null is written as 0, false as 1 then 0, and true as 1 then
        // 1.
        val isPosicionPrincipal = this.isPosicionPrincipal
        if (isPosicionPrincipal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPosicionPrincipal) 1 else 0)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ElementWebViewGraph> {
        override fun createFromParcel(parcel: Parcel): ElementWebViewGraph {
            // Kotlin evaluates arguments left to right, so each read follows the write order; a
            // leading flag of 0 means no second int is read for numParagraph.
            return ElementWebViewGraph(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Creates the typed array Android needs when unparcelling a list of these elements.
         */
        override fun newArray(size: Int): Array<ElementWebViewGraph?> {
            return arrayOfNulls(size)
        }
    }

}
