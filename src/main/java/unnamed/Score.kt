package unnamed

/**
 * Both team scores may be null; winner is a LocalizedGroup.
 */
data class Score(
    @bjd("awayTeam") val awayTeam: ScorePoint?,
    @bjd("homeTeam") val homeTeam: ScorePoint?,
    @bjd("period") val period: LocalizedGroup?,
    @bjd("winner") val winner: LocalizedGroup?
)
