package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A list of texts in the body.
 */
open class ElementList(
    var texts: List<String> = ArrayList()
) : ParagraphElement()
