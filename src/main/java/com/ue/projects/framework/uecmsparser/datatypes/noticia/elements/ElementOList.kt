package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * An ordered (numbered) list in the body.
 */
open class ElementOList(texts: List<String> = ArrayList()) : ElementList(texts)
