/*
 * Holds one sport, as read by Gson from JSON fields with matching names, each of which may be
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Sport(
    @SerializedName(value = "alternateNames")
    val alternateNames: AlternateNames?,
    @SerializedName(value = "id")
    val id: String?,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "type")
    val type: String?
)
