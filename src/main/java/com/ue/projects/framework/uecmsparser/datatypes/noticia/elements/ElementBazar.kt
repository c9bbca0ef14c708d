package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A product of the shop (bazar): name, Amazon id (asin) and whether it is still valid.
 */
open class ElementBazar(
    var name: String? = null,
    var asin: String? = null,
    var valid: Boolean? = false,
    var price: String? = null,
    var image: String? = null,
    var url: String? = null
) : ParagraphElement()
