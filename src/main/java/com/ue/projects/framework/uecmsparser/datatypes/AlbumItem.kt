/*
 * Holds a photo album on top of the base CMS item and carries it between Android components as a
 * Parcel. writeToParcel writes the base item's fields first, then the album's texts and its
 * elements, and readFromParcel reads them back in that same order, so the two must change
 * together. CREATOR builds an AlbumItem, so the album fields are read as well as the base ones.
 */
package com.ue.projects.framework.uecmsparser.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementAlbum

/**
 * A photo album: its images, in order, each as an ElementAlbum, and how the album is laid out
 * (typeAlbum "vertical" or horizontal).
 */
open class AlbumItem : CMSItem() {
    var antetitulo: String? = null
    var texto: String? = null
    var typeAlbum: String? = null
    /**
     * The first element's image is what getFirstImagePrincipal returns; when the album is empty,
     * or that image is null, it falls back to the first image in the multimedia map.
     */
    var elementsArray: MutableList<ElementAlbum> = ArrayList()

    /** The first image of the album, null when it has none. */
    fun getFirstImagePrincipal(): MultimediaImage? = elementsArray.firstOrNull()?.multimediaImagen
        ?: multimedia?.values?.firstOrNull { it is MultimediaImage } as MultimediaImage?

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(antetitulo)
        dest.writeString(texto)
        dest.writeString(typeAlbum)
        // The count comes first so the reader knows how many elements follow; an empty album
        // writes 0 and reads back as an empty list.
        dest.writeInt(elementsArray.size)
        for (element in elementsArray) {
            dest.writeInt(element.position)
            dest.writeParcelable(element.multimediaImagen, flags)
            dest.writeString(element.description)
        }
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        antetitulo = parcel.readString()
        texto = parcel.readString()
        typeAlbum = parcel.readString()
        val size = parcel.readInt()
        elementsArray = ArrayList()
        for (i in 0 until size) {
            // Kotlin evaluates the arguments left to right, so position, image and description are
            // read in the order they were written for each element.
            elementsArray.add(
                ElementAlbum(parcel.readInt(), parcel.readParcelable(MultimediaImage::class.java.classLoader), parcel.readString())
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumItem> = object : Parcelable.Creator<AlbumItem> {
            override fun createFromParcel(parcel: Parcel): AlbumItem = AlbumItem().apply { readFromParcel(parcel) }
            override fun newArray(size: Int): Array<AlbumItem?> = arrayOfNulls(size)
        }
    }
}
