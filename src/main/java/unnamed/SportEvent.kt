/*
 * Gson model for a sports event in which every field may be null; the competitors key is read into
 * the property named event.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class SportEvent(
    @SerializedName("alternateNames") val alternateNames: AlternateNames?,
    @SerializedName("competitors") val event: MatchCompetitors?,
    @SerializedName("group") val group: LocalizedGroup?,
    @SerializedName("location") val location: Location2?,
    @SerializedName("matchDay") val matchDay: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phase") val phase: LocalizedGroup?,
    @SerializedName("referees") val referees: List<String>?,
    @SerializedName("season") val season: LocalizedGroup?,
    @SerializedName("status") val status: LocalizedGroup?
) {
    /**
     * Lists every property, showing competitors under its property name event.
     */
    override fun toString(): String {
        return "SportEvent(alternateNames=$alternateNames, event=$event, group=$group, location=$location, matchDay=$matchDay, name=$name, phase=$phase, referees=$referees, season=$season, status=$status)"
    }

    /**
     * Pending, playing and finalized codes are held as the strings "0", "1" and "2", so they
     * compare with text, not numbers.
     */
    companion object {
        const val STATE_PENDING = "0"
        const val STATE_PLAYING = "1"
        const val STATE_FINALIZED = "2"
    }
}
