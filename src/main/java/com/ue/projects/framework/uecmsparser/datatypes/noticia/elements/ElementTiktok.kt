package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A TikTok video embedded in the body.
 */
open class ElementTiktok(
    var id: String? = null,
    var url: String? = null
) : ParagraphElement()
