/*
 * Holds home standings figures that Gson reads from JSON, all as nullable Strings, so callers must
 * parse numbers; the JSON key "for" maps to forX.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Home(
    @SerializedName("against")
    val against: String?,
    @SerializedName("drawn")
    val drawn: String?,
    @SerializedName("for")
    val forX: String?,
    @SerializedName("lost")
    val lost: String?,
    @SerializedName("played")
    val played: String?,
    @SerializedName("points")
    val points: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("won")
    val won: String?,
    @SerializedName("wonPercentage")
    val wonPercentage: String?
)
