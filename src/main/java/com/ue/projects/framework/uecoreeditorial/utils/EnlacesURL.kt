package com.ue.projects.framework.uecoreeditorial.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface
import com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlElement
import com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlJSON
import java.net.MalformedURLException
import java.net.URL

/**
 * Single shared instance whose in-memory URL table lives for the whole process.
 */
class EnlacesURL {

    companion object {
        val instance: EnlacesURL by lazy {
            HOLDER.INSTANCE
        }
        const val URL_PREF = "url_pref"
        const val DATA_URL = "data_url"
        const val ID_PARENT = "idParent"
        const val ID_TAB = "idTab"
        const val SEARH_RANKING_ITEM = "searchRankingItem"
        const val RESULT_CODE = 3147
        /**
         * Initialize editorial URL parser for the given context.
         *
         * Loads URL parsing rules from the editorial configuration and stores them
         * in shared preferences for local URL validation.
         *
         * @param context Application or Activity context for accessing resources and preferences.
         */
        @JvmStatic
        fun init(context: Context) {
            instance.parserLocalInfoURL(context)
        }
    }

    private object HOLDER {
        val INSTANCE = EnlacesURL()
    }

    private var urlsMap: Map<String, UrlElement>? = null

    /**
     * Load and parse URL configuration from the editorial API.
     *
     * Fetches URL parsing rules from the configured endpoint and stores them
     * in shared preferences for later local URL validation. Nothing is
     * requested when no endpoint is configured.
     *
     * @param context Application or Activity context for accessing resources and preferences.
     */
    fun parserLocalInfoURL(context: Context) {
        // Nothing is fetched until the master configuration is initialized, and there is no retry
        // here.
        if (UEMaster.isInitialized()) {
            val parseEndpoint = UEMaster.getMaster(context).edition.urlParser?.takeIf { it.isNotEmpty() }

            val connections = UECoreManager.instance.connectionsDataInterface
            if (parseEndpoint != null) {
                // The request is asynchronous. The stored table changes only on success, so an
                // error keeps whatever was saved before.
                connections.getStringRequest(parseEndpoint, true, object : ConnectionsInterface {
                    override fun onSuccess(json: String) {
                        // Saving does not refresh urlsMap. A table already cached in memory keeps
                        // being used.
                        saveInfoLocal(context, json)
                    }

                    override fun onError(message: String) {
                        // Errors are ignored
                    }
                })
            }
        }
    }

    /**
     * Store URL parsing configuration in shared preferences.
     *
     * Saves the JSON configuration string to local storage for later retrieval
     * during URL validation operations.
     *
     * @param context Application or Activity context.
     * @param data JSON string containing URL parsing rules.
     */
    fun saveInfoLocal(context: Context, data: String) {
        val pref = context.getSharedPreferences(URL_PREF, Context.MODE_PRIVATE)
        val editor = pref!!.edit()
        editor.putString(DATA_URL, data)
        // apply() persists in the background, but later reads in this process already see the new
        // value.
        editor.apply()
    }

    /**
     * Retrieve cached URL parsing elements from shared preferences.
     *
     * Loads and parses the stored URL configuration, building a map of local URLs
     * to their navigation metadata. Results are cached in memory.
     *
     * @param context Application or Activity context.
     * @return Map of URL patterns to their parsed elements, or null if no data available.
     */
    fun getElements(context: Context?): Map<String, UrlElement?>? {
        if (context == null) return null
        // The table is rebuilt only while the cache is null or empty. Once filled, newer saved
        // data is not picked up.
        if (urlsMap == null || urlsMap!!.isEmpty()) {
            val pref = context.getSharedPreferences(URL_PREF, Context.MODE_PRIVATE)
            // A missing or empty stored value leaves the cache null.
            val data = pref!!.getString(DATA_URL, "")
            if (!TextUtils.isEmpty(data)) {
                val gsonBuilder = Gson()
                val listUrl = gsonBuilder.fromJson(data, UrlJSON::class.java)
                // Duplicate url entries overwrite each other, so the last one in the list wins.
                urlsMap = HashMap()
                for (urlInfo in listUrl.urls) {
                    (urlsMap as HashMap<String, UrlElement>)[urlInfo.url] = urlInfo.info
                }
            }
        }
        return urlsMap
    }

    /**
     * Lookup local navigation metadata for a given URL.
     *
     * The URL is reduced to protocol, host and path and then looked up in the
     * cached parse table. When the table is empty, a new load is requested.
     *
     * @param context Application or Activity context.
     * @param url The URL to lookup in the parse table.
     * @return UrlElement with navigation metadata if found, or null if URL not in parse table.
     */
    fun getNativeFromUrl(context: Context?, url: String?): UrlElement? {
        if (url.isNullOrEmpty() || context == null) return null
        // A malformed URL is looked up exactly as given.
        var aux: String = url
        try {
            val url1 = URL(url)
            aux = url1.protocol + "://" + url1.host + url1.path
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        val listUrlBack = getElements(context)
        return if (listUrlBack != null && listUrlBack.isNotEmpty()) {
            listUrlBack[aux]
        } else {
            // An empty table starts a fetch, but this call still returns null. The result can only
            // be found by later calls.
            parserLocalInfoURL(context)
            null
        }
    }

    /**
     * Lookup local navigation metadata using substring matching.
     *
     * Tries an exact lookup first; otherwise performs flexible URL matching by:
     * - Ignoring entries ending in ".es" or ".es/"
     * - Matching URLs that contain a parser pattern
     * - Preferring the longest match when multiple patterns match
     *
     * This allows matching URLs like "https://example.com/news/article/123"
     * against parser patterns like "https://example.com/news/article".
     *
     * @param context Application or Activity context.
     * @param url The URL to lookup with flexible matching.
     * @return UrlElement with navigation metadata if match found, or null.
     */
    fun getNativeFromUrlContains(context: Context, url: String?): UrlElement? {
        if (url.isNullOrEmpty()) return null
        // An exact match always takes priority over containment matching.
        var urlToOpen = instance.getNativeFromUrl(context, url)
        if (urlToOpen == null) {
            val map = instance.getElements(context)
            if (map != null) {
                var keyToOpen: String? = null
                for (key in map.keys) {
                    // Keys ending in ".es" or ".es/" are never matched by containment. Only the
                    // exact lookup can return them.
                    if (!key.endsWith(".es") && !key.endsWith(".es/") && url.contains(key)) {
                        when {
                            keyToOpen == null -> keyToOpen = key
                            // Strict ">" means that among equal-length keys, the first one met in
                            // map iteration order is kept.
                            key.length > keyToOpen.length -> keyToOpen = key
                        }
                    }
                }
                if (keyToOpen != null) {
                    urlToOpen = map[keyToOpen]
                }
            }
        }
        return urlToOpen
    }

    /**
     * Check if a URL exists in the local parser table.
     *
     * Useful for determining if a URL should be handled internally
     * or opened in an external browser.
     *
     * @param context Application or Activity context.
     * @param url The URL to check for existence in parse table.
     * @return True if the URL found in parse table, false otherwise.
     */
    fun isInParser(context: Context, url: String?): Boolean {
        // Reads and parses the stored JSON on every call instead of using urlsMap, so it always
        // sees the latest saved data.
        var urlInfo: UrlElement? = null
        if (!url.isNullOrEmpty()) {
            val pref = context.getSharedPreferences(URL_PREF, Context.MODE_PRIVATE)
            val data = pref!!.getString(DATA_URL, "")
            if (!TextUtils.isEmpty(data)) {
                val gsonBuilder = Gson()
                val listUrl = gsonBuilder.fromJson(data, UrlJSON::class.java)
                if (listUrl != null) {
                    urlInfo = listUrl.getUrlInfo(url)
                }
            } else {
                // With no stored data, this starts a fetch and returns false for the current call.
                parserLocalInfoURL(context)
            }
        }
        return urlInfo != null
    }
}
