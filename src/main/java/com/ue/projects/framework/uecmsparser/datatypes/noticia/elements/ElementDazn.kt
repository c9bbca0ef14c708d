package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A DAZN video embedded in the body.
 */
open class ElementDazn(
    var videoId: String? = null,
    var playerId: String? = null,
    var url: String? = null
) : ParagraphElement()
