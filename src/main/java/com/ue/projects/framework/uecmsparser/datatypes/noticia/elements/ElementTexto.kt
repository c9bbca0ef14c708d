package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * The text of a paragraph, as html.
 */
open class ElementTexto(
    var texto: String? = null
) : ParagraphElement()
