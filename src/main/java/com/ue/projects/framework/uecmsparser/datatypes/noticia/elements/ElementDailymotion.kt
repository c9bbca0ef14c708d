package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A Dailymotion video embedded in the body.
 */
open class ElementDailymotion(
    var videoId: String? = null,
    var playerId: String? = null,
    var autoplay: Boolean = false
) : ParagraphElement()
