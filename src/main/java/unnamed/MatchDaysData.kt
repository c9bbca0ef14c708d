/*
 * Gson model that ties a season id and a tournament id to their MatchDays. toString labels the
 * output DataMatchDays.
 */
package unnamed

import com.gi.elmundo.main.datatypes.MatchDays
import com.google.gson.annotations.SerializedName

data class MatchDaysData (
    @SerializedName("seasonId") val seasonId: String,
    @SerializedName("tournamentId") val tournamentId: String,
    @SerializedName("matchDays") val matchDays: MatchDays ) {

    override fun toString(): String =
        "DataMatchDays(seasonId=$seasonId, tournamentId=$tournamentId, matchDays=$matchDays)"
}
