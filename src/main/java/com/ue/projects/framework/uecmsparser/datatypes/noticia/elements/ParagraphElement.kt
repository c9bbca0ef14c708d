package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

import unnamed.ContentElement

/**
 * An element of a paragraph of an article's body. numParagraph is the paragraph it belongs to.
 *
 * It is the app's ContentElement (the element of a ContentBlock) under the framework's name: the
 * app's parsers put framework elements (images as ConfigModel, videos as MultimediaVideo) in the
 * same block element lists as their own elements, and the readers of those lists take every
 * element as a ContentElement. The element index starts unset (null).
 */
open class ParagraphElement : ContentElement(null) {
    open var numParagraph: Int? = 0
}
