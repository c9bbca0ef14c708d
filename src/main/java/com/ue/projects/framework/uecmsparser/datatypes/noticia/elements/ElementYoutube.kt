package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A Youtube video embedded in the body.
 */
open class ElementYoutube(
    var videoId: String? = null,
    var url: String? = null,
    var autoplay: Boolean = false,
    var title: String? = null
) : ParagraphElement()
