package unnamed

data class MatchDaysData (
    @JsonName("seasonId") val seasonId: String,
    @JsonName("tournamentId") val tournamentId: String,
    @JsonName("matchDays") val matchDays: MatchDays ) {

    /**
     * Labels the output "DataMatchDays", not the class name, in logs.
     */
    override fun toString(): String =
        "DataMatchDays(seasonId=$seasonId, tournamentId=$tournamentId, matchDays=$matchDays)"
}
