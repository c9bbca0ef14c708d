/*
 * One player's row in a statistics ranking, as Gson reads it from the "rank" list of a statistics
 * feed. Every stat is nullable, so a value the feed leaves out stays null rather than zero.
 * Position and image sizes come as nested objects. viewType has no serialized name and tells a
 * list whether the row is a player's row or a non-data row such as the footer.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics

import com.google.gson.annotations.SerializedName
import unnamed.ImageUrlSizes
import unnamed.PlayerPosition

/**
 * Every constructor parameter has a default, so a no-argument Rank() exists; a row built that way
 * has all stats null and viewType NORMAL.
 */
data class Rank(
    @SerializedName("assists") val assists: Int? = null,
    @SerializedName("averageAssists") val averageAssists: Double? = null,
    @SerializedName("averageGoals") val averageGoals: Double? = null,
    @SerializedName("averageGoalsConceded") val averageGoalsConceded: Double? = null,
    @SerializedName("averageSuccessPasses") val averageSuccessPasses: Double? = null,
    @SerializedName("cards") val cards: Int? = null,
    @SerializedName("games") val games: Int? = null,
    @SerializedName("goals") val goals: Int? = null,
    @SerializedName("goalsConceded") val goalsConceded: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("knownName") val knownName: String? = null,
    @SerializedName("passes") val passes: Int? = null,
    @SerializedName("playerId") val playerId: String? = null,
    @SerializedName("playerPosition") val playerPosition: PlayerPosition? = null,
    @SerializedName("rankAssists") val rankAssists: Int? = null,
    @SerializedName("rankCards") val rankCards: Int? = null,
    @SerializedName("rankGoals") val rankGoals: Int? = null,
    @SerializedName("rankGoalsConceded") val rankGoalsConceded: Int? = null,
    @SerializedName("rankPasses") val rankPasses: Int? = null,
    @SerializedName("rankRedCards") val rankRedCards: Int? = null,
    @SerializedName("rankSuccessPasses") val rankSuccessPasses: Int? = null,
    @SerializedName("redCards") val redCards: Int? = null,
    @SerializedName("successPasses") val successPasses: Int? = null,
    @SerializedName("teamName") val teamName: String? = null,
    @SerializedName("yellowCards") val yellowCards: Int? = null,
    @SerializedName("saves") val saves: Int? = null,
    @SerializedName("averageSaves") val averageSaves: Double? = null,
    @SerializedName("fouls") val fouls: Int? = null,
    @SerializedName("onTargetScoringAtt") val onTargetScoringAtt: Int? = null,
    @SerializedName("commonName") val commonName: String? = null,
    @SerializedName("imageUrlSizes") val imageUrlSizes: ImageUrlSizes? = null,
    var viewType: SViewType? = SViewType.NORMAL
) {
    // Builds a row with no stats and only a view type, such as an SViewType.FOOTER row placed
    // after the player rows; passing null leaves viewType null.
    constructor(viewType: SViewType?) : this() {
        this.viewType = viewType
    }
}
