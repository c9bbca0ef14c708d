package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A MediaPro video embedded in the body, with its footer text.
 */
open class ElementMediaPro(
    var videoId: String? = null,
    var url: String? = null,
    var footer: String? = null
) : ParagraphElement()
