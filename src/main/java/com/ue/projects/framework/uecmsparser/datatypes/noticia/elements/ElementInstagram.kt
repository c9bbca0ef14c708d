package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * An Instagram post embedded in the body.
 */
open class ElementInstagram(
    var url: String? = null
) : ParagraphElement()
