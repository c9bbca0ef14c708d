package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A sports card of a player and their statistics.
 */
open class ElementCardPlayer(
    var typeCardSnippet: String? = null,
    var name: String? = null,
    var teamName: String? = null,
    var teamLogo: String? = null,
    var playerMainLink: String? = null,
    var playerStatLink: String? = null,
    var competitorMainLink: String? = null,
    var number: String? = null,
    var position: String? = null,
    var age: String? = null,
    var country: String? = null,
    var competitionName: String? = null,
    var playedGames: String? = null,
    var totalGames: String? = null,
    var goals: String? = null,
    var avgGoals: String? = null,
    var totalCards: String? = null,
    var avgCards: String? = null,
    var image: String? = null
) : ParagraphElement()
