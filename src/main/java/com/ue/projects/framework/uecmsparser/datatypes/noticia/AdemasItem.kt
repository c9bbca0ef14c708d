package com.ue.projects.framework.uecmsparser.datatypes.noticia

/**
 * A related link ("además") of an article: its title and where it points.
 */
open class AdemasItem(var titulo: String? = null, var enlace: String? = null)
