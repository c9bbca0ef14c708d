/*
 * Gson-mapped pair of score strings, whose toString labels itself as Point.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ScorePoint(
    @SerializedName("totalScore") val totalScore: String?,
    @SerializedName("subScore") val subScore: String?
) {
    override fun toString(): String = "Point(totalScore=$totalScore, subScore=$subScore)"
}
