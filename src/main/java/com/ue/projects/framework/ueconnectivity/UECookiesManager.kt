/*
 * Persists server cookies in the default SharedPreferences and serves them back as request header
 * values. storeCookies parses each Set-Cookie header of a Volley NetworkResponse and keeps only
 * cookies whose Domain attribute appears in the configured domains string. For each kept cookie it
 * rewrites the per-name entries and the COOKIES_STORED name list under a lock on the singleton.
 * getStringCookies and getCookieStr only read: names come from COOKIES_STORED and values from the
 * per-name COOKIE_ entries.
 */
package com.ue.projects.framework.ueconnectivity

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import com.android.volley.NetworkResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Keeps the cookies that the app's servers set (Set-Cookie of the responses of the domains listed
 * in COOKIES_DOMAINS_TO_SAVE) in the default preferences: COOKIE_<name>, COOKIE_DOMAIN_<name> and
 * COOKIE_EXPIRES_<name> per cookie, and the list of names in COOKIES_STORED.
 */
class UECookiesManager private constructor() {

    /**
     * Result of parseSetCookieHeader: expires holds the normalized GMT date when an expiry time
     * was found, and deleted marks a cookie to remove instead of store.
     */
    private class Cookie(val name: String, val value: String?, val domain: String?, val expires: String?, val deleted: Boolean)

    /**
     * Every stored cookie as one header value: "a=1;b=2;". Empty when there is none.
     */
    fun getStringCookies(context: Context): String {
        /**
         * Example: stored names a and b, with COOKIE_a set to 1 and no COOKIE_b, give "a=1;".
         */
        val sb = StringBuilder()
        // Entries with an empty value are skipped.
        for ((name, value) in getAllCookies(context)) {
            if (TextUtils.isEmpty(value)) continue
            sb.append(name).append("=").append(value).append(";")
        }
        return sb.toString()
    }

    /**
     * The cookie called name as "name=value", or "" when it is not stored.
     */
    fun getCookieStr(context: Context, name: String): String {
        val value = getCookieValue(context, name)
        return if (TextUtils.isEmpty(value)) "" else "$name=$value"
    }

    private fun getCookieValue(context: Context, name: String): String? {
        // A missing entry reads as the empty string, which callers treat as absent.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("COOKIE_$name", "")
    }

    /**
     * Names are trimmed and deduplicated in first-seen order; each value is read from its
     * COOKIE_<name> entry.
     */
    private fun getAllCookies(context: Context): LinkedHashMap<String, String?> {
        // Only the names in COOKIES_STORED are used; the text after '=' in each fragment is
        // ignored.
        val stored = PreferenceManager.getDefaultSharedPreferences(context).getString("COOKIES_STORED", "").orEmpty()
        val cookies = LinkedHashMap<String, String?>()
        for (fragment in stored.split(";")) {
            if (fragment.isEmpty()) continue
            val idx = fragment.indexOf("=")
            // Example: the fragment " sid=x" yields the name sid; a fragment without '=' is taken
            // whole as the name.
            val name = (if (idx >= 0) fragment.substring(0, idx) else fragment).trim()
            if (name.isNotEmpty() && !cookies.containsKey(name)) {
                cookies[name] = getCookieValue(context, name)
            }
        }
        return cookies
    }

    /**
     * Stores the Set-Cookie headers of response (the answer to url) whose domain is one of the
     * domains to save. Expired or emptied cookies are removed from the stored ones.
     */
    fun storeCookies(context: Context?, url: String?, response: NetworkResponse?) {
        if (context == null || response == null) {
            return
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val domainsToSave = prefs.getString("COOKIES_DOMAINS_TO_SAVE", "").orEmpty()
        val headers = response.allHeaders ?: return
        // Nothing is stored unless at least one domain is configured.
        if (TextUtils.isEmpty(domainsToSave)) {
            return
        }
        val now = System.currentTimeMillis()
        for (header in headers) {
            if (header == null || !"Set-Cookie".equals(header.name, ignoreCase = true)) {
                continue
            }
            val cookie = header.value?.let { parseSetCookieHeader(it, now) } ?: continue
            // Matching is a substring test on the configured string, so a cookie without a Domain
            // attribute is never stored.
            if (cookie.domain == null || !domainsToSave.contains(cookie.domain)) {
                continue
            }
            if (cookie.deleted) {
                Log.d("UECookiesManager", "Se elimina la cookie caducada o vacía ${cookie.name} ($url)")
            }
            // The lock makes the read-modify-write of COOKIES_STORED atomic across calls on the
            // singleton. apply() updates the in-memory preferences at once, so the next
            // getAllCookies already sees this write, including for later headers of the same
            // response.
            synchronized(this) {
                val localCookies = getAllCookies(context)
                if (cookie.deleted) {
                    localCookies.remove(cookie.name)
                } else {
                    localCookies[cookie.name] = cookie.value
                }
                val sb = StringBuilder()
                for ((name, value) in localCookies) {
                    sb.append(name).append("=").append(value ?: "").append(";")
                }
                val editor = prefs.edit()
                if (cookie.deleted) {
                    // With its entries removed, getCookieValue returns empty for the name, so
                    // readers drop it.
                    editor.remove("COOKIE_${cookie.name}")
                        .remove("COOKIE_DOMAIN_${cookie.name}")
                        .remove("COOKIE_EXPIRES_${cookie.name}")
                } else {
                    editor.putString("COOKIE_${cookie.name}", cookie.value)
                        .putString("COOKIE_DOMAIN_${cookie.name}", cookie.domain)
                        .putString("COOKIE_EXPIRES_${cookie.name}", cookie.expires)
                }
                editor.putString("COOKIES_STORED", sb.toString())
                    .apply()
            }
        }
    }

    /**
     * Example: 'sid="abc"; Domain=d; Max-Age=0' gives name sid, value abc, domain d and expiresAt
     * 0, so the cookie is marked deleted. A header with an empty name yields null.
     */
    private fun parseSetCookieHeader(header: String, responseNow: Long): Cookie? {
        val parts = header.split(";")
        val nameValue = parts[0].trim()
        val equalsIndex = nameValue.indexOf("=")
        val name = (if (equalsIndex >= 0) nameValue.substring(0, equalsIndex) else nameValue).trim()
        val rawValue = if (equalsIndex >= 0) nameValue.substring(equalsIndex + 1).trim() else ""
        // One pair of surrounding double quotes is stripped.
        val value = if (rawValue.length >= 2 && rawValue.startsWith("\"") && rawValue.endsWith("\"")) {
            rawValue.substring(1, rawValue.length - 1)
        } else {
            rawValue
        }
        if (name.isEmpty()) {
            return null
        }

        var domain: String? = null
        var expires: String? = null
        var maxAge: String? = null
        for (index in 1 until parts.size) {
            val attr = parts[index].trim()
            if (attr.isEmpty()) continue
            val separator = attr.indexOf("=")
            val attrName = (if (separator >= 0) attr.substring(0, separator) else attr).trim()
            val attrValue = if (separator >= 0) attr.substring(separator + 1).trim() else ""
            when {
                // Attribute names match case-insensitively, and a repeated attribute overwrites
                // the earlier one; other attributes are ignored.
                attrName.equals("domain", ignoreCase = true) -> domain = attrValue
                attrName.equals("expires", ignoreCase = true) -> expires = attrValue
                attrName.equals("max-age", ignoreCase = true) -> maxAge = attrValue
            }
        }

        // Max-Age wins over Expires.
        var expiresAt: Long? = null
        val seconds = maxAge?.toLongOrNull()
        if (seconds != null) {
            // Example: Max-Age=3600 gives responseNow + 3,600,000 ms. Zero or a negative value
            // gives 0, which is never after responseNow, so the cookie counts as expired. A
            // non-numeric Max-Age is ignored and Expires is used instead.
            expiresAt = if (seconds > 0) responseNow + seconds * 1_000L else 0L
        }
        if (expiresAt == null && !expires.isNullOrEmpty()) {
            // An Expires that matches none of the formats leaves expiresAt null, so the cookie is
            // not treated as expired and its raw Expires string is kept.
            expiresAt = parseCookieDate(expires!!)?.time
        }

        // A value of "deleted", in any case, counts as a removal, just like an empty value.
        val deleted = (expiresAt != null && expiresAt <= responseNow) || value.isEmpty() || "deleted".equals(value, ignoreCase = true)
        val normalizedExpires = if (expiresAt != null) {
            // A known expiry time is stored in the first date format, in GMT, whatever format the
            // server used.
            SimpleDateFormat(COOKIE_DATE_FORMATS[0], Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.format(Date(expiresAt))
        } else {
            expires
        }
        return Cookie(name, value, domain, normalizedExpires, deleted)
    }

    private fun parseCookieDate(dateString: String): Date? {
        // Formats are tried in order and the first that parses wins; a string that none can parse
        // gives null.
        for (format in COOKIE_DATE_FORMATS) {
            try {
                val sdf = SimpleDateFormat(format, Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                val parsed = sdf.parse(dateString)
                if (parsed != null) {
                    return parsed
                }
            } catch (e: ParseException) {
            }
        }
        return null
    }

    companion object {
        private val COOKIE_DATE_FORMATS = arrayOf(
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "EEE, dd-MMM-yyyy HH:mm:ss zzz",
            "EEE, dd-MMM-yy HH:mm:ss zzz",
            "EEE, dd MMM yy HH:mm:ss zzz"
        )

        /**
         * Eagerly created single instance; its monitor is the lock used in storeCookies.
         */
        private val INSTANCE = UECookiesManager()

        @JvmStatic
        fun get(): UECookiesManager = INSTANCE
    }
}
