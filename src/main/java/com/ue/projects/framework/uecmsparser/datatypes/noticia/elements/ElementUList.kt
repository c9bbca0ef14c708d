package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * An unordered list in the body.
 */
open class ElementUList(texts: List<String> = ArrayList()) : ElementList(texts)
