/*
 * Gson-mapped pair of home and away teams, which toString prints under the name CompetitorsTeam.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class MatchCompetitors(
	@field:SerializedName("awayTeam")
	val awayTeam: Team4?,
	@field:SerializedName("homeTeam")
	val homeTeam: Team4?
) {
	override fun toString(): String = "CompetitorsTeam(awayTeam=$awayTeam, homeTeam=$homeTeam)"
}
