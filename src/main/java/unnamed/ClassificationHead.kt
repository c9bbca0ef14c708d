/*
 * Data holder with nullable season, sport and tournament fields, each mapped by Gson by name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClassificationHead(
    @SerializedName("season")
    val season: SeasonHead?,
    @SerializedName("sport")
    val sport: Sport?,
    @SerializedName("tournament")
    val tournament: Tournament?
)
