package unnamed

/**
 * Wraps a payload under "data" and a "status" string.
 */
data class StatisticsDto(
    @ApiField("data") val data: StatisticsPayload?,
    @ApiField("status") private val status: String?)
