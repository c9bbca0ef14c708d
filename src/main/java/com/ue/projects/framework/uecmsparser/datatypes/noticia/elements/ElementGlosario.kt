package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A glossary: one row per term (subtitle) and its definition (text).
 */
open class ElementGlosario(
    var subtitles: List<String>? = null,
    var texts: List<String>? = null
) : ParagraphElement()
