package unnamed

/**
 * Both sections are nullable, so either JSON key may be absent.
 */
data class StatsDetails(
    @field:JsonKey("discipline")
    val discipline: MatchCompetitors?,
    @field:JsonKey("substitutions")
    val substitutions: CompetitorsTeams?
)
