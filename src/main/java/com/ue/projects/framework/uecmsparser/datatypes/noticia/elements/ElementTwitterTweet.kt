package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A tweet embedded in the body.
 */
open class ElementTwitterTweet(
    var id: String? = null,
    var url: String? = null
) : ParagraphElement()
