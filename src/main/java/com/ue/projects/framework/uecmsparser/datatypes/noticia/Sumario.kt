package com.ue.projects.framework.uecmsparser.datatypes.noticia

/**
 * A summary block of an article: its text and the key of the multimedia shown with it.
 */
open class Sumario(var texto: String? = null, var idMultimedia: String? = null)
