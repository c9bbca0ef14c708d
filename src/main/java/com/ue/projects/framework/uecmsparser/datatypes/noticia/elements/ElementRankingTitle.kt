package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * The title of a ranking.
 */
open class ElementRankingTitle(
    var title: String? = null
) : ParagraphElement()
