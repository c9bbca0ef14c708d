/*
 * Gson maps JSON into this data class for one master or MBA entry, and it implements Parcelable so
 * Android components can pass it to each other. The parcel constructor reads the fields back in
 * the order writeToParcel writes them. viewType is not part of the JSON and defaults to ITEM.
 */
package com.gi.elmundo.main.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.ImageSizes as Image

/**
 * Data class para la entidad MasterMBA.
 */
data class MasterMBAItem(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("mba_imagenes")
        val images: Image? = null,
        @SerializedName("mba_descripcion")
        val description: List<String>? = null,
        @SerializedName("mba_nombre")
        val name: String? = null,
        @SerializedName("mba_telefono")
        val phone: String? = null,
        @SerializedName("mba_web")
        val web: String? = null,
        var viewType: MastersViewType? = MastersViewType.ITEM
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order field by field, or every later value would land in
     * the wrong property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(Image::class.java.classLoader),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            MastersViewType.valueOf(parcel.readString() ?: "")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(images, flags)
        parcel.writeStringList(description)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(web)
        // viewType is stored by its enum name so the parcel constructor can rebuild it with
        // valueOf.
        parcel.writeString(viewType?.name)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<MasterMBAItem> {
        override fun createFromParcel(parcel: Parcel): MasterMBAItem = MasterMBAItem(parcel)

        override fun newArray(size: Int): Array<MasterMBAItem?> = arrayOfNulls(size)
    }
}
