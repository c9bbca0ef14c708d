package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A subheading (ladillo) between paragraphs.
 */
open class ElementLadillo(
    var texto: String? = null
) : ParagraphElement()
