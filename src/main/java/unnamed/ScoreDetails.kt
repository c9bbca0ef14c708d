package unnamed

/**
 * Field competitorsTeams is filled from the "goals" key.
 */
data class ScoreDetails(@ApiField("goals") private val competitorsTeams: CompetitorsTeams?)
