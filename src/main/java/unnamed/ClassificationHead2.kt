/*
 * Holds the header of a classification as Gson parses it; each property is read from the JSON key
 * in its SerializedName annotation and may be null.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class ClassificationHead2(
    @SerializedName("classificationType") val classificationType: LocalizedGroup?,
    @SerializedName("group") val group: LocalizedGroup?,
    @SerializedName("matchDay") val matchDay: Int?,
    @SerializedName("phase") val phase: LocalizedGroup?,
    @SerializedName("season") val season: LocalizedGroup?,
    @SerializedName("sport") val sport: Sport2?,
    @SerializedName("tournament") val tournament: Tournament2?,
) {
    /**
     * The text is labelled ClassificationHead, without the 2, so logs show that name.
     */
    override fun toString(): String =
        "ClassificationHead(classificationType=$classificationType, group=$group, matchDay=$matchDay, " +
            "phase=$phase, season=$season, sport=$sport, tournament=$tournament)"
}
