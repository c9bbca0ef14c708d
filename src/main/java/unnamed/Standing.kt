package unnamed

/**
 * Every field is a nullable String, so numeric values such as points or position must be parsed by
 * callers.
 */
internal data class Standing(
    @JsonKey("against") val against: String?,
    @JsonKey("away") private val away: AwayRecord?,
    @JsonKey("drawn") val drawn: String?,
    @JsonKey("for") val forX: String?,
    @JsonKey("home") private val home: HomeRecord?,
    @JsonKey("lost") val lost: String?,
    @JsonKey("played") val played: String?,
    @JsonKey("points") val points: String?,
    @JsonKey("posVariation") val posVariation: String?,
    @JsonKey("position") val position: String?,
    @JsonKey("time") val time: String?,
    @JsonKey("won") val won: String?,
    @JsonKey("wonPercentage") val wonPercentage: String?,
)
