package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

/**
 * The related news shown in the body.
 */
open class ElementRelatedNews(
    var title: String? = null,
    var cmsItems: List<CMSItem>? = null
) : ParagraphElement()
