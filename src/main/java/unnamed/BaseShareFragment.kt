/*
 * Sharing an article here sends a "pagecontent" tracking event. The event is built from the menu
 * item's analytics sections, its article URL and the consent state, after a GfK impression for the
 * item's type.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import java.util.HashMap

abstract class BaseShareFragment : BaseFragment() {

    override fun shareArticle() {
        // Each step is a null-safe chain, so a missing menu item, icon, section list or context
        // ends the method without tracking anything.
        getMenuItem()?.let { item ->
            item.icon?.let { Utils.getAnalyticsSections(it) }?.let { shareUrls ->
                context?.let {
                    val baseUrl = AppUtils5.getArticleUrl(item)
                    // The analytics interface is read under the locator's lock. If it is null,
                    // only the impression is skipped and the event below is still sent.
                    synchronized(ServiceLocator3.lock) { ServiceLocator3.instance.analyticsInterface }?.trackGfkImpression(
                        item.type
                    )
                    val extraParams = HashMap<String, String>()
                    // Denied consent gives the "sin publi" label, and any other state gives "con
                    // publi".
                    extraParams["be_page_publi"] =
                        if (DidomiConsentHelper.hasDisabledConsent(
                                it
                            )
                        ) "sin publi - consent denied" else "con publi - consent accept"
                    extraParams["origen"] = AnalyticsTracker.resolveOrigin(item)
                    AppUtils5.sendTrackingEvent(
                        it,
                        shareUrls,
                        null,
                        null,
                        null,
                        null,
                        "pagecontent",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        baseUrl,
                        extraParams
                    )
                }
            }
        }
    }
}
