package com.ue.projects.framework.uecmsparser.datatypes.noticia

/**
 * A subtitle (bullet under the headline) of an article, optionally linking somewhere, with an
 * optional cintillo (short label shown before the title).
 */
open class SubtituloItem(var title: String? = null, var link: String? = null, var cintillo: String? = null)
