package unnamed

data class ClassificationHead2(
    @bjd("classificationType") val classificationType: LocalizedGroup?,
    @bjd("group") val group: LocalizedGroup?,
    @bjd("matchDay") val matchDay: Int?,
    @bjd("phase") val phase: LocalizedGroup?,
    @bjd("season") val season: LocalizedGroup?,
    @bjd("sport") val sport: Sport2?,
    @bjd("tournament") val tournament: Tournament2?,
) {
    /**
     * Prints "ClassificationHead" without the 2; the property names here match the JSON keys.
     */
    override fun toString(): String =
        "ClassificationHead(classificationType=$classificationType, group=$group, matchDay=$matchDay, " +
            "phase=$phase, season=$season, sport=$sport, tournament=$tournament)"
}
