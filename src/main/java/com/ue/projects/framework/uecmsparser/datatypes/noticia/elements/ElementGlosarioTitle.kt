package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * The title of a glossary.
 */
open class ElementGlosarioTitle(
    var title: String? = null
) : ParagraphElement()
