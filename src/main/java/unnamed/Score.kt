/*
 * Gson model for a score: a ScorePoint per side, plus period and winner groups, all nullable.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class Score(
    @SerializedName("awayTeam") val awayTeam: ScorePoint?,
    @SerializedName("homeTeam") val homeTeam: ScorePoint?,
    @SerializedName("period") val period: LocalizedGroup?,
    @SerializedName("winner") val winner: LocalizedGroup?
)
