/*
 * Gson model pairing discipline and substitutions data; either one is null when its JSON key is
 * absent.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class StatsDetails(
    @field:SerializedName("discipline")
    val discipline: MatchCompetitors?,
    @field:SerializedName("substitutions")
    val substitutions: MatchCompetitors?
)
