package unnamed

data class SportEvent(
    @bjd("alternateNames") val alternateNames: AlternateNames?,
    @bjd("competitors") val event: MatchCompetitors?,
    @bjd("group") val group: LocalizedGroup?,
    @bjd("location") val location: Location2?,
    @bjd("matchDay") val matchDay: String?,
    @bjd("name") val name: String?,
    @bjd("phase") val phase: LocalizedGroup?,
    @bjd("referees") val referees: List<String>?,
    @bjd("season") val season: LocalizedGroup?,
    @bjd("status") val status: LocalizedGroup?
) {
    override fun toString(): String {
        return "SportEvent(alternateNames=$alternateNames, event=$event, group=$group, location=$location, matchDay=$matchDay, name=$name, phase=$phase, referees=$referees, season=$season, status=$status)"
    }

    /**
     * Status codes are strings, so compare them with string equality, not as numbers.
     */
    companion object {
        const val STATE_PENDING = "0"
        const val STATE_PLAYING = "1"
        const val STATE_FINALIZED = "2"
    }
}
