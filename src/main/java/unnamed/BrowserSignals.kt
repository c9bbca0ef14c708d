/*
 * Gson model holding one nullable custom-tabs capability flag; null when unset.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BrowserSignals(
    @SerializedName("is_browser_custom_tabs_capable")
    var isDefaultBrowserCustomTabsCapable: Boolean? = null
)
