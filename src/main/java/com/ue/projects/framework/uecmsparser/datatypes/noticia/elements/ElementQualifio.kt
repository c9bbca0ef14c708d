package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A Qualifio contest embed.
 */
open class ElementQualifio(
    var id: String? = null,
    var url: String? = null
) : ParagraphElement()
