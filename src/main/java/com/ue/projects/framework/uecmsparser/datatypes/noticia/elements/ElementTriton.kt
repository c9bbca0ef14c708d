package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A Triton audio player embed.
 */
open class ElementTriton(
    var id: String? = null,
    var url: String? = null
) : ParagraphElement()
