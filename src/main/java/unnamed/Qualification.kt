/*
 * Maps one qualification's JSON to typed fields through Gson, reading the "_id" key into id.
 */
package unnamed


import com.google.gson.annotations.SerializedName
/**
 * Fields are nullable because absent JSON keys stay null.
 */
data class Qualification(
    @SerializedName("alternateNames") val alternateNames: AlternateNames?,
    @SerializedName("competitors") val competitors: List<Competitor>?,
    @SerializedName("_id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("qualificationType") val qualificationType: String?
)
