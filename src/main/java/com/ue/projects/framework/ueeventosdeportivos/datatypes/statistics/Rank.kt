package com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics

import unnamed.ImageUrlSizes
import unnamed.ItemType
import unnamed.JsonKey
import unnamed.PlayerPosition

/**
 * Every field is nullable and defaults to null, so a Rank can be built with any subset of values
 * present. viewType is a var constructor property, so it counts in equals, hashCode and copy.
 */
data class Rank(
    @JsonKey("assists") val assists: Int? = null,
    @JsonKey("averageAssists") val averageAssists: Double? = null,
    @JsonKey("averageGoals") val averageGoals: Double? = null,
    @JsonKey("averageGoalsConceded") val averageGoalsConceded: Double? = null,
    @JsonKey("averageSuccessPasses") val averageSuccessPasses: Double? = null,
    @JsonKey("cards") val cards: Int? = null,
    @JsonKey("games") val games: Int? = null,
    @JsonKey("goals") val goals: Int? = null,
    @JsonKey("goalsConceded") val goalsConceded: Int? = null,
    @JsonKey("id") val id: String? = null,
    @JsonKey("knownName") val knownName: String? = null,
    @JsonKey("passes") val passes: Int? = null,
    @JsonKey("playerId") val playerId: String? = null,
    @JsonKey("playerPosition") val playerPosition: PlayerPosition? = null,
    @JsonKey("rankAssists") val rankAssists: Int? = null,
    @JsonKey("rankCards") val rankCards: Int? = null,
    @JsonKey("rankGoals") val rankGoals: Int? = null,
    @JsonKey("rankGoalsConceded") val rankGoalsConceded: Int? = null,
    @JsonKey("rankPasses") val rankPasses: Int? = null,
    @JsonKey("rankRedCards") val rankRedCards: Int? = null,
    @JsonKey("rankSuccessPasses") val rankSuccessPasses: Int? = null,
    @JsonKey("redCards") val redCards: Int? = null,
    @JsonKey("successPasses") val successPasses: Int? = null,
    @JsonKey("teamName") val teamName: String? = null,
    @JsonKey("yellowCards") val yellowCards: Int? = null,
    @JsonKey("saves") val saves: Int? = null,
    @JsonKey("averageSaves") val averageSaves: Double? = null,
    @JsonKey("fouls") val fouls: Int? = null,
    @JsonKey("onTargetScoringAtt") val onTargetScoringAtt: Int? = null,
    @JsonKey("commonName") val commonName: String? = null,
    @JsonKey("imageUrlSizes") val imageUrlSizes: ImageUrlSizes? = null,
    var viewType: ItemType? = ItemType.NORMAL
) {
    // Builds a Rank with every stat null and only viewType set. Since viewType is in the primary
    // constructor, two such instances with the same viewType compare equal.
    constructor(viewType: ItemType?) : this() {
        this.viewType = viewType
    }
}
