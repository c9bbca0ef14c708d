package com.ue.projects.framework.uecoreeditorial.utils

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uemenu.datatypes.CustomView
import com.ue.projects.framework.uemenu.datatypes.SectionLink

/**
 * Section links of a front page: custom views that send a tap on the item at their position to
 * another section instead of opening the item.
 */
class SectionLinkUtils {

    companion object {
        /**
         * The section link placed at this item position of the list, or null when the position is
         * not an item of the list (-1 for rows that are not items) or no section link is there.
         */
        @JvmStatic
        fun getSectionLinkOrNull(itemPosition: Int, items: List<CMSItem>?, customViews: List<CustomView>?): SectionLink? {
            if (itemPosition < 0 || items == null || itemPosition >= items.size) {
                return null
            }
            return customViews?.firstOrNull { it is SectionLink && it.position == itemPosition } as SectionLink?
        }
    }
}
