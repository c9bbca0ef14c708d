package com.ue.projects.framework.uecoreeditorial.utils

/**
 * View types of the block (carousel) rows of the CMS lists. UECMSListFragment maps a UEBlock's
 * assigned block to one of them (getViewTypeByAssignedBlock); the list builds a block holder for
 * them, and the items inside a block open their link as a flex widget.
 */
class BlockViewUtils {

    companion object {
        /** TV channels carousel ("row_carousel_marca_tv" and the edition's TV carousels). */
        const val VIEW_TYPE_BLOCK_CAROUSEL_TV = 1501

        /** Horizontally scrolling flex block ("flex_horizontal_scroll", "flex_normal"). */
        const val VIEW_TYPE_BLOCK_FLEX_SCROLL = 1532

        /** Fixed horizontal flex block ("flex_horizontal_fixed"). */
        const val VIEW_TYPE_BLOCK_FLEX_FIXED = 1533

        @JvmStatic
        fun isBlockViewType(viewType: Int): Boolean =
            viewType == VIEW_TYPE_BLOCK_CAROUSEL_TV ||
                viewType == VIEW_TYPE_BLOCK_FLEX_SCROLL ||
                viewType == VIEW_TYPE_BLOCK_FLEX_FIXED
    }
}
