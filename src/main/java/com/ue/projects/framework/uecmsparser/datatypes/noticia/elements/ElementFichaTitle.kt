package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * The title of a data sheet.
 */
open class ElementFichaTitle(
    var title: String? = null
) : ParagraphElement()
