/*
 * Holds a sport read from the JSON keys alternateNames, id, name and type, all nullable. Its
 * toString labels it Sport rather than Sport2.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Sport2(
    @SerializedName(
        value = "alternateNames"
    )
    val alternateNames: AlternateNames?,
    @SerializedName(
        value = "id"
    )
    val id: String?,
    @SerializedName(
        value = "name"
    )
    val name: String?,
    @SerializedName(
        value = "type"
    )
    val type: String?
) {
    override fun toString(): String {
        return "Sport(alternateNames=$alternateNames, id=$id, name=$name, type=$type)"
    }
}
