/*
 * Describes one master entry whose fields Gson fills from the named JSON keys, plus a viewType
 * field that has no SerializedName and defaults to ITEM. The parcel constructor reads values in
 * the same order that writeToParcel writes them, so adding or reordering a field needs the same
 * change in both. CREATOR rebuilds instances through that constructor.
 */
package com.gi.elmundo.main.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MasterItem(
    @SerializedName("categoria_nombre") var category: String? = null,
    @SerializedName("especialidad_nombre") val speciality: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("master_descripcion") val description: List<String>? = null,
    @SerializedName("master_duracion") val duration: String? = null,
    @SerializedName("master_escuela") val school: String? = null,
    @SerializedName("master_nombre") var name: String? = null,
    @SerializedName("master_num_plazas") val nPlaces: String? = null,
    @SerializedName("master_precio") val price: String? = null,
    @SerializedName("master_ranking") val ranking: String? = null,
    @SerializedName("master_sede") val site: String? = null,
    @SerializedName("master_telefono") val phone: String? = null,
    @SerializedName("master_web") val web: String? = null,
    var viewType: MastersViewType? = MastersViewType.ITEM
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order: the description as a string list, and viewType
     * from its stored enum name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        MastersViewType.valueOf(parcel.readString() ?: "")
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(speciality)
        parcel.writeString(id)
        // Parcel records a null list as such, and createStringArrayList returns null for it, so a
        // missing description survives the round trip.
        parcel.writeStringList(description)
        parcel.writeString(duration)
        parcel.writeString(school)
        parcel.writeString(name)
        parcel.writeString(nPlaces)
        parcel.writeString(price)
        parcel.writeString(ranking)
        parcel.writeString(site)
        parcel.writeString(phone)
        parcel.writeString(web)
        // Stores the enum by its name so that the parcel constructor can restore it with valueOf.
        parcel.writeString(viewType?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it when it recreates a MasterItem from a parcel, as
     * MasterCategory's readParcelable does for each item.
     */
    companion object CREATOR : Parcelable.Creator<MasterItem> {
        override fun createFromParcel(parcel: Parcel): MasterItem {
            return MasterItem(parcel)
        }

        override fun newArray(size: Int): Array<MasterItem?> {
            return arrayOfNulls(size)
        }
    }

}
