package com.ue.projects.framework.uecmsparser.datatypes.noticia

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell

/**
 * A summary block of an article: its text (body, html), the key of the multimedia shown with it
 * and its title. It is a cell of the article's detail.
 */
open class Sumario @JvmOverloads constructor(
    var body: String? = null,
    var idMultimedia: String? = null,
    var title: String? = null
) : CMSCell()
