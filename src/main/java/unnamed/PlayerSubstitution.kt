/*
 * Gson model of a substitution's player name and id. Both are private and nullable, so toString is
 * how they show outside the class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlayerSubstitution(
    @SerializedName("playerFullName") private val playerFullName: String?,
    @SerializedName("playerId") private val playerId: String?
) {
    override fun toString(): String =
        "SubOnOff(playerFullName=$playerFullName, playerId=$playerId)"
}
