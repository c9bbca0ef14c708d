package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * An ad slot between paragraphs.
 */
open class ElementAd(
    var position: String? = null
) : ParagraphElement()
