package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * The title of a keys block.
 */
open class ElementClavesTitle(
    var title: String? = null,
    var subtitle: String? = null
) : ParagraphElement()
