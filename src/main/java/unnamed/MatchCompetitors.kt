package unnamed

data class MatchCompetitors(
	@field:JsonKey("awayTeam")
	val awayTeam: Team4?,
	@field:JsonKey("homeTeam")
	val homeTeam: Team4?
) {
	/**
	 * The output is labelled "CompetitorsTeam", not the class name.
	 */
	override fun toString(): String = "CompetitorsTeam(awayTeam=$awayTeam, homeTeam=$homeTeam)"
}
