package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A PlayBuzz embed.
 */
open class ElementPlayBuzz(
    var id: String? = null,
    var url: String? = null
) : ParagraphElement()
