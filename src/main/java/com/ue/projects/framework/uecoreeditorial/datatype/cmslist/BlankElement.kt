package com.ue.projects.framework.uecoreeditorial.datatype.cmslist

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

/**
 * An empty item appended to a CMS list to leave blank space at its end (below the last item, for
 * the bars that cover it); it is not content and is not counted as such.
 */
class BlankElement : CMSItem(type = TYPE) {

    companion object {
        const val TYPE = "blank"
    }
}
