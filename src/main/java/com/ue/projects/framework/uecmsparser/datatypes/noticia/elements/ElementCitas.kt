package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A quote: its text and who said it.
 */
open class ElementCitas(
    var texto: String? = null,
    var autor: String? = null
) : ParagraphElement()
