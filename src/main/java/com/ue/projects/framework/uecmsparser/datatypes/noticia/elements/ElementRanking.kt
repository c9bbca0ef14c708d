package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A ranking: its entries in order.
 */
open class ElementRanking(
    var texts: List<String> = ArrayList()
) : ParagraphElement()
