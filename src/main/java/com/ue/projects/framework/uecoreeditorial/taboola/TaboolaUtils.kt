package com.ue.projects.framework.uecoreeditorial.taboola

import android.content.Context
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.datatype.cmslist.TaboolaCMSItem
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster

/**
 * Builds the recommendations widget cell of a detail from the master's widget config.
 */
object TaboolaUtils {

    /**
     * The widget cell for cmsItem, or null when the master is not loaded or the widget is not
     * used. feed asks for the feed placement (only when the master enables the feed); section is
     * the page type when the config gives none.
     */
    fun getTaboolaItemFromMaster(context: Context?, cmsItem: CMSItem?, section: String?, feed: Boolean): TaboolaCMSItem? =
        getTaboolaItemFromMaster(context, cmsItem?.link, section, feed)

    /**
     * The same cell for a detail known by its page url (the app's article, which is no CMSItem).
     */
    fun getTaboolaItemFromMaster(context: Context?, pageUrl: String?, section: String?, feed: Boolean): TaboolaCMSItem? {
        if (context == null || !UEMaster.isInitialized()) {
            return null
        }
        val config = try {
            UEMaster.getMaster(context).getmConfig()?.taboolaConfig
        } catch (e: Exception) {
            null
        } ?: return null
        if (!config.usaTaboola) {
            return null
        }
        return TaboolaCMSItem(
            config.isTaboolaClassic,
            feed && config.feedActive,
            config.publisher,
            config.publisherEn,
            config.mode,
            config.pageType ?: section,
            config.placement,
            config.placementFeed,
            config.placementSubs,
            pageUrl
        )
    }
}
