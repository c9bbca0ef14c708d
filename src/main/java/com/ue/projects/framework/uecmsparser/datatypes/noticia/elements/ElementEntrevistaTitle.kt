package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * The title of an interview block.
 */
open class ElementEntrevistaTitle(
    var title: String? = null
) : ParagraphElement()
