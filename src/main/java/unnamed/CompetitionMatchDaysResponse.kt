package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of the results service's match-days call (APIResultService.getCompetitionMatchDays): the
 * competition's match days under "data", with the "status" and "timestamp" of the answer, as in
 * the service's other replies (ResultsCompetitionEventDTO, ResultsTeamDTO).
 */
data class CompetitionMatchDaysResponse(
    @SerializedName("data") val data: MatchDaysData?,
    @SerializedName("status") val status: String?,
    @SerializedName("timestamp") val timestamp: String?
)
