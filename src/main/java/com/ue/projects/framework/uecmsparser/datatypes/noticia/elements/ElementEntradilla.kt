package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * The lead (entradilla) of an article.
 */
open class ElementEntradilla(
    var entradilla: String? = null
) : ParagraphElement()
