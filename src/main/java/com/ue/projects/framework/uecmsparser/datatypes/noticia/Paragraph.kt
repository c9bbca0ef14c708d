package com.ue.projects.framework.uecmsparser.datatypes.noticia

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement

/**
 * A paragraph of an article's body: its position in the body and the elements it holds (text,
 * embedded videos, quotes...).
 */
open class Paragraph(var numParagraph: Int = 0, var elements: List<ParagraphElement> = ArrayList())
