/*
 * Holds one item record whose fields Gson fills from the JSON keys named in each SerializedName
 * annotation, plus a viewType badge for display. The item crosses Android process or component
 * boundaries as a Parcelable: writeToParcel flattens the seven properties in a fixed sequence, and
 * CREATOR rebuilds them through the Parcel constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other properties, viewType has no SerializedName annotation and is a var, so it can
 * be reassigned after creation.
 */
data class MasterMbaItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("mba_imagenes")
    val images: ImageSizes? = null,
    @SerializedName("mba_descripcion")
    val description: List<String>? = null,
    @SerializedName("mba_nombre")
    val name: String? = null,
    @SerializedName("mba_telefono")
    val phone: String? = null,
    @SerializedName("mba_web")
    val web: String? = null,
    var viewType: ItemBadge? = ItemBadge.ITEM
): Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them. Both methods must change
     * together.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readParcelable(ImageSizes::class.java.classLoader), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), ItemBadge.valueOf(parcel.readString() ?: "")) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The images are nested as their own Parcelable and read back using the ImageSizes class
        // loader.
        parcel.writeParcelable(images, flags)
        parcel.writeStringList(description)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(web)
        // Stored by constant name and restored with ItemBadge.valueOf, so the names must match on
        // both sides.
        parcel.writeString(viewType?.name)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MasterMbaItem> {
            override fun createFromParcel(parcel: Parcel): MasterMbaItem {
                return MasterMbaItem(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<MasterMbaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
