package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell

/**
 * An element of a paragraph of an article's body. numParagraph is the paragraph it belongs to.
 */
open class ParagraphElement : CMSCell() {
    open var numParagraph: Int? = 0
}
