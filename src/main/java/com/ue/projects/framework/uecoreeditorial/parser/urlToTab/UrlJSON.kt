package com.ue.projects.framework.uecoreeditorial.parser.urlToTab

/**
 * The table of the web urls that open natively, as the parser endpoint gives it (read with Gson).
 */
data class UrlJSON(
    var urls: List<UrlInfo> = ArrayList(),
) {
    /**
     * Where url opens, null when it is not in the table.
     */
    fun getUrlInfo(url: String?): UrlElement? = urls.firstOrNull { it.url == url }?.info
}
