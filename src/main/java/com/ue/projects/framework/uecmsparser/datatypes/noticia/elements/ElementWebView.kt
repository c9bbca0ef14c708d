package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

import android.os.Parcel
import android.os.Parcelable

/**
 * Content of the body shown in a web view: from its url, or from its html when there is no url.
 * originalContentHtml keeps the html as the feed gave it, before any rewrite for the app.
 */
open class ElementWebView(
    override var numParagraph: Int? = 0,
    open var contentUrl: String? = null,
    open var contentHtml: String? = null,
    open var originalContentHtml: String? = null
) : ParagraphElement(), Parcelable {

    /**
     * From its url or its html, with numParagraph 0.
     */
    constructor(contentUrl: String?, contentHtml: String?) : this(0, contentUrl, contentHtml)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(numParagraph)
        parcel.writeString(contentUrl)
        parcel.writeString(contentHtml)
        parcel.writeString(originalContentHtml)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementWebView> = object : Parcelable.Creator<ElementWebView> {
            override fun createFromParcel(parcel: Parcel): ElementWebView = ElementWebView(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ElementWebView?> = arrayOfNulls(size)
        }
    }
}
