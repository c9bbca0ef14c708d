/*
 * Stores HTTP cookies from Volley responses in the default SharedPreferences and reads them back
 * as Cookie header text. It also holds unrelated helpers: game JSON parsing, a billing log, a
 * games fetch and a 5xx status check. storeCookies passes each Set-Cookie header through
 * parseSetCookieHeader, which picks out the name, value, domain and expiry and decides whether the
 * cookie is deleted. It then writes the keys COOKIE_<name>, COOKIE_DOMAIN_<name> and
 * COOKIE_EXPIRES_<name>, and rebuilds the COOKIES_STORED index with serializeCookies.
 * getAllCookies reads cookie names from that index and their values from the per-name keys, and
 * getCookies joins them into a header. Index updates run inside synchronized(this), so calls on
 * the same instance do not interleave their read-modify-write.
 */
package unnamed

import android.preference.PreferenceManager
import kotlinx.serialization.json.Json
import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.Log
import com.android.volley.NetworkResponse
import com.gi.elmundo.main.datatypes.juegos.PubliData
import com.gi.elmundo.main.utils.Utils
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.security.Provider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import javax.crypto.Cipher

/**
 * type only affects toString: 10 returns a fixed class name, and every other value uses the
 * default Object text.
 */
class CookieManager2(val type: Int) : ContextKey {
    companion object {
        private var instance: CookieManager2? = null
        val typeOne = CookieManager2(1)

        val typeThree = CookieManager2(3)
        val unitScale = DisplayDensity(1f, 1f)
        val typeFour = CookieManager2(4)
        @JvmStatic
        fun getInstance(): CookieManager2 {
            var current = instance
            if (current == null) {
                current = CookieManager2(15)
                instance = current
            }
            return current
        }

        val typeFive = CookieManager2(5)
        val typeSix = CookieManager2(6)
        val typeSeven = CookieManager2(7)
        val typeEight = CookieManager2(8)

        val defaultConfig: SessionConfigs = SessionConfigs(null, null, null, null, null)

        val typeNine = CookieManager2(9)
        val typeTen = CookieManager2(10)
        val typeEleven = CookieManager2(11)
        val typeTwelve = CookieManager2(12)
        val typeThirteen = CookieManager2(13)
        val typeFourteen = CookieManager2(14)

        /**
         * Only the value is used for the result, and it is "" when the name was never stored; the
         * domain and expiry reads have no effect on the returned payload.
         */
        fun getCookie(context: Context, cookieKey: String): ApplicationPayload {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val value = prefs.getString("COOKIE_$cookieKey", "")
            prefs.getString("COOKIE_DOMAIN_$cookieKey", "")
            prefs.getString("COOKIE_EXPIRES_$cookieKey", "")
            return ApplicationPayload(cookieKey, value)
        }

        /**
         * A missing cookie still yields a pair, for example "sid=;" for name sid.
         */
        fun getCookieHeader(context: Context, name: String): String {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val value = prefs.getString("COOKIE_$name", "")
            return "$name=$value;"
        }

        /**
         * Names come from the COOKIES_STORED index, but values come from the per-name keys. For
         * example "a=1; b=2;a=3" gives the names a and b, trimmed and deduplicated in first-seen
         * order, each with its COOKIE_<name> value.
         */
        fun getAllCookies(context: Context): LinkedHashMap<String, ApplicationPayload?> {
            val cookies = getStoredCookies(context)
            val names = LinkedHashMap<String, ApplicationPayload?>()
            val uniqueNames = LinkedHashMap<String, Boolean>()
            for (fragment in cookies.split(";")) {
                if (!isBlank(fragment)) {
                    val idx = fragment.indexOf("=")
                    val n = (if (idx >= 0) fragment.substring(0, idx) else fragment).trim()
                    if (!isBlank(n)) uniqueNames[n] = true
                }
            }
            for (n in uniqueNames.keys) {
                names[n] = getCookie(context, n)
            }
            return names
        }

        fun getStoredCookies(context: Context): String {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("COOKIES_STORED", "").orEmpty()
        }

        /**
         * parseCookieDate tries these in order; the last two read two-digit years.
         */
        val COOKIE_DATE_FORMATS = arrayOf(
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "EEE, dd-MMM-yyyy HH:mm:ss zzz",
            "EEE, dd-MMM-yy HH:mm:ss zzz",
            "EEE, dd MMM yy HH:mm:ss zzz"
        )
        val typeSixteen = CookieManager2(16)

        /**
         * Only null or "" counts as blank, so " " does not; callers trim before checking.
         */
        fun isBlank(text: String?): Boolean {
            return text == null || text.isEmpty()
        }

        /**
         * Any exception, including a malformed JSON string, is logged and turns into null. The
         * title is HTML-decoded, hyphens become spaces and the first character is uppercased, so
         * "sudoku-clasico" becomes "Sudoku clasico".
         */
        fun parseGameInfo(be: MenuItem2?, jsonString: String): GameItem2? {
            return try {
                val gson = Gson()
                val response: PageLink = gson.fromJson(jsonString, PageLink::class.java)

                // Procesar el título
                val rawTitle = response.title
                val cleanTitle = rawTitle?.let {
                    val decoded = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString()
                    val spaced = decoded.replace("-", " ")
                    spaced.replaceFirstChar { first -> first.uppercase() }
                }

                val bannerTitle = Utils.cleanText(cleanTitle, true)
                val url = response.url
                // The consent query is appended only when it is not already present, with "&" when
                // the URL already has a query and "?" otherwise. An empty or null URL becomes "".
                val link = if (url != null && url.contains("gdpr-consent=_true", false)) {
                    response.url
                } else {
                    val currentUrl = response.url
                    if (currentUrl != null && currentUrl.length != 0) {
                        "${response.url}${if (currentUrl.contains("?")) "&" else "?"}gdpr-consent=_true"
                    } else {
                        ""
                    }
                }

                // The raw response URL without the consent query, or "" when it is null.
                val imageUrl = response.url.orEmpty()

                // Any other or null navigation value falls back to JUGAR.
                val menuOption = when (response.navigation) {
                    "archivo" -> MainMenuOption.ARCHIVO
                    "estadisticas" -> MainMenuOption.ESTADISTICAS
                    else -> MainMenuOption.JUGAR
                }

                // When be is null, all three PubliData fields are null.
                val menuItem = be?.let { MenuItemConverter.toMenuItem(it) }
                GameItem2(
                    title = cleanTitle,
                    nameAnalytics = bannerTitle,
                    url = link,
                    urlWithoutGdpr = imageUrl,
                    type = menuOption,
                    publi = PubliData(menuItem?.id, menuItem?.adModel, menuItem?.urlWeb)
                )
            } catch (e: Exception) {
                Log.e("JuegosManager", "Error parsing JSON: ${e.message}")
                null
            }
        }

        /**
         * Each pattern is parsed in US locale and GMT, and the first pattern that yields a date
         * wins. The result is null when the input is empty or no pattern matches, because
         * ParseException is swallowed per pattern.
         */
        fun parseCookieDate(dateString: String): Date? {
            if (isBlank(dateString)) {
                return null
            }
            var i = 0
            while (i < COOKIE_DATE_FORMATS.size) {
                try {
                    val sdf = SimpleDateFormat(COOKIE_DATE_FORMATS[i], Locale.US)
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"))
                    val parsed = sdf.parse(dateString)
                    if (parsed != null) {
                        return parsed
                    }
                } catch (e: ParseException) {
                }
                i++
            }
            return null
        }
        /**
         * Logs only for response code 0, the Play Billing OK code; other codes are silent.
         */
        fun logAcknowledgePurchase(result: com.android.billingclient.api.BillingResult) {
            val code = result.responseCode
            if (code == 0) {
                Log.d(
                    CookieManager2::class.java.getSimpleName(),
                    "onAcknowledgePurchaseResponse: Confirmed"
                )
            }
        }

        /**
         * Builds the index text that getAllCookies parses back. Null entries are dropped, so
         * {a→value "1", b→null} gives "a=1;".
         */
        fun serializeCookies(values: LinkedHashMap<String, ApplicationPayload?>): String {
            val sb = StringBuilder()


            for ((key, cookie) in values.entries) {
                if (cookie == null) continue

                with(sb) {
                    append(key)
                    append("=")
                    append(cookie.value)
                    append(";")
                }
            }

            return sb.toString()
        }

    }

    override fun toString(): String {
        return when (type) {
            10 -> "tv.melsadex.coil.transition.NoneTransition"
            else -> super.toString()
        }
    }

    suspend fun fetchResult(s: String): Any? {
        // The games list load of the games screen (twin JuegosManager.getJuegos): the list, or the
        // error when the load failed.
        val result = com.gi.elmundo.main.utils.JuegosManager.getJuegos(s)
        return result.getOrElse { it }
    }


    // The stored cookies as one Cookie header value, "name=value;" for each cookie that has a
    // value (the text UECookiesManager.getStringCookies builds from the same preferences).
    fun getCookies(context: Context): String {
        val sb = StringBuilder()
        for ((name, cookie) in getAllCookies(context)) {
            // Null or empty values are skipped rather than sent as "name=;".
            if (TextUtils.isEmpty(cookie?.value)) continue
            sb.append(name).append("=").append(cookie?.value).append(";")
        }
        return sb.toString()
    }

    /**
     * Nothing is saved when the context or the header list is null, or when
     * COOKIES_DOMAINS_TO_SAVE is empty. A cookie passes when its Domain text occurs anywhere
     * inside that raw setting, so a list containing "elmundo.es" also accepts domain "mundo.es".
     * Cookies without a Domain attribute are not saved.
     */
    fun storeCookies(context: Context?, url: String, response: NetworkResponse) {
        if (context == null) {
            return
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val domainsToSaveRaw = prefs.getString("COOKIES_DOMAINS_TO_SAVE", "").orEmpty()

        val responseHeaders = response.allHeaders ?: return

        if (TextUtils.isEmpty(domainsToSaveRaw)) {
            return
        }

        // One timestamp is shared by every header, so all max-age and expiry checks in a response
        // compare against the same moment.
        val now = System.currentTimeMillis()

        for (header in responseHeaders) {
            if (header == null || !"Set-Cookie".equals(header.name, ignoreCase = true)) {
                continue
            }

            // Headers whose cookie name is blank parse to null and are skipped.
            val cookie = header.value?.let { parseSetCookieHeader(it, now) } ?: continue

            val cookieDomain = cookie.domain as String?
            val matchesDomains = cookieDomain != null && domainsToSaveRaw.contains(cookieDomain)

            if (!matchesDomains) {
                continue
            }

            // Deleted cookies are removed, with any value already stored under that name.
            if (cookie.deleted) {
                Log.d("UECookiesManager", "Se elimina la cookie caducada o vacía ${cookie.name} ($url)")
                // Reading the index and writing it back happen under the same lock, so two
                // responses handled by this instance cannot drop each other's names. apply()
                // persists asynchronously.
                synchronized(this) {
                    val localCookies = getAllCookies(context)
                    localCookies.remove(cookie.name)
                    prefs.edit()
                        .remove("COOKIE_${cookie.name}")
                        .remove("COOKIE_DOMAIN_${cookie.name}")
                        .remove("COOKIE_EXPIRES_${cookie.name}")
                        .putString("COOKIES_STORED", serializeCookies(localCookies))
                        .apply()
                }
                continue
            }

            val cookieValue = cookie.value as String?
            val cookieExpires = cookie.expires as String?
            synchronized(this) {
                val localCookies = getAllCookies(context)
                // Replacing an existing name keeps its position in the LinkedHashMap; a new name
                // is added at the end of the index.
                localCookies[cookie.name] = ApplicationPayload(cookie.name, cookieValue)

                val editor = prefs.edit()
                editor.putString("COOKIE_${cookie.name}", cookieValue)
                editor.putString("COOKIE_DOMAIN_${cookie.name}", cookieDomain)
                editor.putString("COOKIE_EXPIRES_${cookie.name}", cookieExpires)
                editor.putString("COOKIES_STORED", serializeCookies(localCookies))
                editor.apply()
            }
        }
    }

    /**
     * Given "sid=\"abc\"; Path=/; Max-Age=3600; Domain=.x.es", the result has name sid, value abc,
     * domain .x.es and an expiry of now + 3,600,000 ms. Only Domain, Expires and Max-Age are read,
     * case-insensitively, and a later duplicate overwrites an earlier one.
     */
    private fun parseSetCookieHeader(cookies: String, responseNow: Long): CookieParts? {
        val parts = cookies.split(";")

        val nameValueChunk = parts[0].trim()
        val equalsIndex = nameValueChunk.indexOf("=")
        val name = if (equalsIndex >= 0) {
            nameValueChunk.substring(0, equalsIndex)
        } else {
            nameValueChunk
        }.trim()

        val rawValue = if (equalsIndex >= 0) {
            nameValueChunk.substring(equalsIndex + 1).trim()
        } else {
            ""
        }

        // Quotes are stripped only when both ends have one, so "\"\"" becomes "", which then marks
        // the cookie deleted.
        val value = if (rawValue.length >= 2 && rawValue.startsWith("\"") && rawValue.endsWith("\"")) {
            rawValue.substring(1, rawValue.length - 1)
        } else {
            rawValue
        }

        if (isBlank(name)) {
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
                attrName.equals("domain", ignoreCase = true) -> domain = attrValue
                attrName.equals("expires", ignoreCase = true) -> expires = attrValue
                attrName.equals("max-age", ignoreCase = true) -> maxAge = attrValue
            }
        }

        var expiresAt: Long? = null

        // Max-Age takes precedence over Expires. A zero or negative value sets the expiry to epoch
        // 0, which is in the past, and a non-numeric value is ignored so Expires is used instead.
        if (!isBlank(maxAge)) {
            val seconds = maxAge?.toLongOrNull()
            if (seconds != null) {
                expiresAt = if (seconds > 0) {
                    responseNow + seconds * 1_000L
                } else {
                    0L
                }
            }
        }

        if (expiresAt == null && !isBlank(expires)) {
            val parsed = expires?.let { parseCookieDate(it) }
            if (parsed != null) {
                expiresAt = parsed.time
            }
        }

        // A cookie is deleted when its expiry is at or before the response time, when its value is
        // empty, or when its value is "deleted" in any case.
        val shouldDelete = (expiresAt != null && expiresAt <= responseNow) ||
                isBlank(value) ||
                "deleted".equals(value, ignoreCase = true)

        // A known expiry is rewritten in the first COOKIE_DATE_FORMATS pattern in GMT. An Expires
        // value that could not be parsed is kept as its raw text.
        val normalizedExpires = if (expiresAt != null) {
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.format(Date(expiresAt))
        } else {
            expires
        }

        return CookieParts(name, value, domain, normalizedExpires, shouldDelete)
    }

    /**
     * True for tab, LF, VT, FF, CR, space and U+001C through U+001F; false for every other
     * character, non-ASCII spaces included.
     */
    private fun invalidHttpHeaders(c: Char): Boolean =
        c == '\t' || c == '\n' || c == '\u000b' || c == '\u000c' || c == '\r' || c in '\u001c'..'\u001f' || c == ' '

    /**
     * Integer division maps 500–599 to 5, so 503 gives true and 499 gives false.
     */
    fun accept(d: HttpResult): Boolean {
        return d.statusCode / 100 == 5
    }

}
