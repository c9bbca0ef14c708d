/*
 * Gson-mapped tournament record whose id, name, sport id and alternate names are private and
 * nullable.
 */
package unnamed


import com.google.gson.annotations.SerializedName
internal data class Tournament(
    @SerializedName("alternateNames") private val alternateNames: AlternateNames?,
    @SerializedName("id") private val id: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("sportId") private val sportId: String?,
)
