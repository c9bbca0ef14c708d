package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A sports card of a competitor (team).
 */
open class ElementCardCompetitor(
    var typeCardSnippet: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var competitorMainLink: String? = null,
    var competitionName: String? = null
) : ParagraphElement()
