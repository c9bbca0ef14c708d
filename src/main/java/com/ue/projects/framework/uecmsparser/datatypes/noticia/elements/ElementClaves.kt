package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * The keys (claves) of an article: one row per subtitle and text.
 */
open class ElementClaves(
    var title: String? = null,
    var subtitles: List<String>? = null,
    var texts: List<String>? = null
) : ParagraphElement()
