/*
 * Sends a page-view analytics event whenever a menu-driven fragment becomes visible to the user.
 * fragmentIsVisibleToUser asks the subclass for its selected menu item and passes it to
 * sendAnalytics. sendAnalytics builds the tags, an impression call and a map of extra parameters,
 * then hands them to Analitica. Subclasses supply only the content type string.
 */
package com.gi.elmundo.main.fragments

import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.utils.DidomiUtils
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import java.util.HashMap

abstract class AnalyticsBaseFragment : MenuItemFragment() {

    /**
     * Content type passed into every page view sent by this class; each concrete subclass decides
     * it.
     */
    abstract fun getAnaliticaContentType(): String

    override fun fragmentIsVisibleToUser() {
        // The base visibility handling runs first, and an event is sent only when a menu item is
        // selected, so a null item sends nothing.
        super.fragmentIsVisibleToUser()

        val menuItem = getMenuItemSelected()
        if (menuItem != null) {
            sendAnalytics(menuItem)
        }
    }

    fun sendAnalytics(menuItem: MenuItem) {
        val analyticsTags = Utils.getAnaliticaTags(menuItem)
        // Nothing is tracked when the fragment has no context or when no tags come back for the
        // item, and the impression call below is skipped in both cases as well.
        context?.let { context ->
            if (analyticsTags != null) {
                val marfeelPathToTrack = Analitica.getMarfeelUrlToTrack(menuItem)

                val analyticInterinterface = UECoreManager.getInstance().analyticInterface
                analyticInterinterface?.trackGfkImpression(menuItem.actionType)

                val extraParamsMap = HashMap<String, String>()

                // The be_page_publi value records whether consent was denied or accepted, as read
                // for this context.
                val consentDisabledBePage = if (DidomiUtils.haveConsentDisabled(context)) "sin publi - consent denied" else "con publi - consent accept"
                extraParamsMap["be_page_publi"] = consentDisabledBePage
                extraParamsMap["origen"] = StatsTracker.getOrigenAnalytic(menuItem)
                Analitica.sendAnalyticPageView(
                        context, analyticsTags, null, null, null, null, getAnaliticaContentType(),
                        null, null, null, null, null, null, false, marfeelPathToTrack, extraParamsMap)
            }
        }
    }
}
