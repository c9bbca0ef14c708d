package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A Dailymotion video embedded in the body, with its duration as the feed gives it.
 */
open class ElementDailymotion @JvmOverloads constructor(
    var videoId: String? = null,
    var playerId: String? = null,
    var autoplay: Boolean = false,
    var duration: String? = null
) : ParagraphElement()
