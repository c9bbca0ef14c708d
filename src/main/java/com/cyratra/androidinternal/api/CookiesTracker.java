/*
 * Stores one Cookie header string per URL host in a private preferences file, keyed by host name.
 * storeCookies merges a response's Set-Cookie values into the host's stored string and rewrites
 * it, and getCookieHeader hands that string back for later requests. Both methods are synchronized
 * on the tracker, so a merge's read and write do not interleave with other calls on the same
 * instance. Only each cookie's name and value are kept; attributes such as path and expiry are
 * dropped after parsing.
 */
package com.cyratra.androidinternal.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the cookies that responses set, per host, and gives them back to later requests to the
 * same host. The cookies are kept in the SDK's shared preferences so they outlive the process.
 */
public class CookiesTracker {

    private static final String TAG = "CookiesTracker";
    private static final String PREFS_NAME = "taboola_cookies";

    private final SharedPreferences mPreferences;

    public CookiesTracker(Context context) {
        // A null context leaves the preferences null, and every method then does nothing or
        // returns null.
        mPreferences = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The Cookie header value for the given URL, or null when no cookie is kept for its host.
     */
    public synchronized String getCookieHeader(String url) {
        String host = hostOf(url);
        if (mPreferences == null || host == null) {
            return null;
        }
        return mPreferences.getString(host, null);
    }

    public synchronized void storeCookies(String url, Map<String, List<String>> headerFields) {
        String host = hostOf(url);
        if (mPreferences == null || host == null || headerFields == null) {
            return;
        }
        List<String> setCookies = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            // The header name is matched case-insensitively and all its values are collected,
            // since one response may set several cookies.
            if ("Set-Cookie".equalsIgnoreCase(entry.getKey()) && entry.getValue() != null) {
                setCookies.addAll(entry.getValue());
            }
        }
        if (setCookies.isEmpty()) {
            return;
        }
        // LinkedHashMap keeps first-seen order: cookies already stored stay ahead of new ones, and
        // a new value for an existing name replaces it in place.
        Map<String, String> cookies = new LinkedHashMap<>();
        String stored = mPreferences.getString(host, null);
        if (stored != null) {
            // Splits the stored string back into pairs on the same "; " it was joined with; a pair
            // with no '=' or with '=' first is skipped.
            for (String pair : stored.split("; ")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        for (String setCookie : setCookies) {
            try {
                for (HttpCookie cookie : HttpCookie.parse(setCookie)) {
                    // An expired cookie, such as one with Max-Age=0, deletes the stored cookie of
                    // that name instead of being kept.
                    if (cookie.hasExpired()) {
                        cookies.remove(cookie.getName());
                        continue;
                    }
                    cookies.put(cookie.getName(), cookie.getValue());
                }
            } catch (IllegalArgumentException e) {
                // A header that HttpCookie.parse rejects is logged and skipped, and the remaining
                // headers are still merged.
                Log.e(TAG, "Unparseable cookie: " + e.getLocalizedMessage());
            }
        }
        StringBuilder cookieHeader = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            if (cookieHeader.length() > 0) {
                cookieHeader.append("; ");
            }
            cookieHeader.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        // Example: stored "a=1; b=2" with Set-Cookie values "b=3" and "a=x; Max-Age=0" is
        // rewritten as "b=3". A merge that removes every cookie stores an empty string.
        mPreferences.edit().putString(host, cookieHeader.toString()).apply();
    }

    private static String hostOf(String url) {
        try {
            // A null URL, one without a host, or one that URI.create rejects gives null, so
            // nothing is read or stored for it.
            return url == null ? null : URI.create(url).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
