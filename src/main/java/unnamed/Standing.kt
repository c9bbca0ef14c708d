/*
 * Gson-mapped row of a standings table that keeps every figure, such as position, points and won,
 * drawn and lost counts, as a nullable string.
 */
package unnamed


import com.google.gson.annotations.SerializedName
/**
 * forX holds the JSON key "for", and the home and away breakdowns are private, so code outside
 * cannot read them.
 */
data class Standing(
    @SerializedName("against") val against: String?,
    @SerializedName("away") private val away: Home?,
    @SerializedName("drawn") val drawn: String?,
    @SerializedName("for") val forX: String?,
    @SerializedName("home") private val home: Home?,
    @SerializedName("lost") val lost: String?,
    @SerializedName("played") val played: String?,
    @SerializedName("points") val points: String?,
    @SerializedName("posVariation") val posVariation: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("won") val won: String?,
    @SerializedName("wonPercentage") val wonPercentage: String?,
)
