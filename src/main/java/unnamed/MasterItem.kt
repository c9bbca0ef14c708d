/*
 * Holds one master's programme record mapped from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle fields in
 * exactly the same order, so adding or moving a field means changing both together. viewType
 * travels as its enum name and is rebuilt with ItemBadge.valueOf.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MasterItem(
    @SerializedName(SERIALIZED_NAME_MASTER_CATEGORY_NAME)
    val category: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_SPECIALITY_NAME)
    val speciality: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_ID)
    val id: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_DESCRIPTION)
    val description: List<String>? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_DURATION)
    val duration: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_SCHOOL)
    val school: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_NAME)
    var name: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_NUM_PLACE)
    val nPlaces: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_PRICE)
    val price: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_RANKING)
    val ranking: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_SITE)
    val site: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_PHONE)
    val phone: String? = null,

    @SerializedName(SERIALIZED_NAME_MASTER_WEB)
    val web: String? = null,

    var viewType: ItemBadge? = ItemBadge.ITEM
) : Parcelable {
    /**
     * Named CREATOR so Android finds the static creator field; it also holds the JSON key
     * constants.
     */
    companion object CREATOR : Parcelable.Creator<MasterItem> {

        private const val SERIALIZED_NAME_MASTER_CATEGORY_NAME = "categoria_nombre"
        private const val SERIALIZED_NAME_MASTER_SPECIALITY_NAME = "especialidad_nombre"
        private const val SERIALIZED_NAME_MASTER_ID = "id"
        private const val SERIALIZED_NAME_MASTER_DESCRIPTION = "master_descripcion"
        private const val SERIALIZED_NAME_MASTER_DURATION = "master_duracion"
        private const val SERIALIZED_NAME_MASTER_SCHOOL = "master_escuela"
        private const val SERIALIZED_NAME_MASTER_NAME = "master_nombre"
        private const val SERIALIZED_NAME_MASTER_NUM_PLACE = "master_num_plazas"
        private const val SERIALIZED_NAME_MASTER_PRICE = "master_precio"
        private const val SERIALIZED_NAME_MASTER_RANKING = "master_ranking"
        private const val SERIALIZED_NAME_MASTER_SITE = "master_sede"
        private const val SERIALIZED_NAME_MASTER_PHONE = "master_telefono"
        private const val SERIALIZED_NAME_MASTER_WEB = "master_web"

        /**
         * Delegates to the secondary constructor, which reads the fields back in write order.
         */
        override fun createFromParcel(parcel: Parcel) = MasterItem(parcel)

        /**
         * Returns an array of nulls of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<MasterItem>(size)
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; createStringArrayList pairs with
     * writeStringList for description, and the last string is parsed back into an ItemBadge.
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
        ItemBadge.valueOf(parcel.readString() ?: "")
    )

    /**
     * Zero: the record carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    /**
     * Write order here defines the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(category)
        writeString(speciality)
        writeString(id)
        writeStringList(description)
        writeString(duration)
        writeString(school)
        writeString(name)
        writeString(nPlaces)
        writeString(price)
        writeString(ranking)
        writeString(site)
        writeString(phone)
        writeString(web)
        // Writes the enum's name, or null when viewType is null.
        writeString(viewType?.name)
    }
}
