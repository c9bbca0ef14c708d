package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A data sheet (ficha): one row per subtitle and text.
 */
open class ElementFicha(
    var subtitles: List<String>? = null,
    var texts: List<String>? = null
) : ParagraphElement()
