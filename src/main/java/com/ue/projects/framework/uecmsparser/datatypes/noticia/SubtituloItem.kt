package com.ue.projects.framework.uecmsparser.datatypes.noticia

/**
 * A subtitle (bullet under the headline) of an article, optionally linking somewhere.
 */
open class SubtituloItem(var title: String? = null, var link: String? = null)
