package com.cyratra.android.tblweb

/**
 * Fetches the raw bytes of the mobile-loader.js CDN URL.
 *
 * The default implementation lives on
 * [TBLMobileLoaderJsManager.Companion.defaultFetch] (backed by
 * [HttpBytesFetcher]); a different implementation can be passed via the
 * manager’s constructor.
 */
fun interface TBLMobileLoaderJsFetcher {
    /**
     * Null means no bytes; the manager caches nothing and retries on the next intercept.
     */
    fun fetch(url: String): ByteArray?
}
