package com.cyratra.android.plus.notifications.push;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Placement / marker classification for web push click URLs.
 * <p>
 * <b>Sponsored</b> click URL markers:
 * <ul>
 *   <li>Query presence: {@code utm_cpc}, {@code cpb}, {@code tblci}, {@code tclid}, {@code sig}</li>
 *   <li>{@code is.clicker=true} (case-insensitive)</li>
 *   <li>{@code placement} starting with {@code web_push_} but not containing {@code web_push_oc}</li>
 * </ul>
 * Nested {@code url} / {@code u} values are walked up to eight levels, each URL-decoded
 * repeatedly until it stops changing.
 * <p>
 * <b>Organic</b> is <b>not</b> the logical inverse of sponsored: we treat organic as
 * {@code placement} containing {@code web_push_oc}.
 */
public final class WebPushPlacementUtil {

    /** Placement substring marking organic web push. */
    private static final String ORGANIC_PLACEMENT_SUBSTRING = "web_push_oc";

    private static final String PLACEMENT = "placement";
    private static final String PLACEMENT_PREFIX_WEB_PUSH = "web_push_";
    private static final String SPONSORED_IS_CLICKER_PARAM = "is.clicker";

    /** Query keys whose presence marks a sponsored click URL. */
    private static final String[] SPONSORED_PRESENCE_PARAMS = {"utm_cpc", "cpb", "tblci", "tclid", "sig"};

    /** Maximum depth of nested url / u parameters followed. */
    private static final int MAX_NESTED_DEPTH = 8;

    private static final String QUERY_URL = "url";
    private static final String QUERY_U = "u";

    private static final UriMatcher ORGANIC_MATCHER = new OrganicUriMatcher();
    private static final UriMatcher SPONSORED_MARKER_MATCHER = new SponsoredUriMatcher();

    private WebPushPlacementUtil() {
    }

    /** Organic marker: placement contains {@code web_push_oc}. */
    public static boolean isOrganicPlacement(Uri uri) {
        // Called directly, exceptions thrown by Uri are not caught. Only the chain walk catches
        // them.
        return placementLooksOrganic(uri);
    }

    /** Sponsored marker on a single URI. */
    public static boolean isSponsored(Uri uri) {
        return hasSponsoredMarker(uri);
    }

    private static String fullyDecodeNestedParam(String value) {
        String current = value;
        // Decoding stops after four passes at most. For example, "a%253Db" becomes "a%3Db", then
        // "a=b", which is unchanged and returned. URLDecoder also turns '+' into a space.
        for (int i = 0; i < 4; i++) {
            String decoded;
            try {
                decoded = URLDecoder.decode(current, "UTF-8");
            } catch (Exception e) {
                return current;
            }
            if (decoded.equals(current)) {
                return current;
            }
            current = decoded;
        }
        return current;
    }

    private static boolean hasSponsoredMarker(Uri uri) {
        for (final String k : SPONSORED_PRESENCE_PARAMS) {
            // A key with an empty value, such as "?sig=", counts as absent.
            if (!TextUtils.isEmpty(uri.getQueryParameter(k))) {
                return true;
            }
        }
        final String clicker = uri.getQueryParameter(SPONSORED_IS_CLICKER_PARAM);
        // The value is trimmed and compared case-insensitively, so " TRUE " also marks the URL as
        // sponsored.
        if (!TextUtils.isEmpty(clicker) && "true".equalsIgnoreCase(clicker.trim())) {
            return true;
        }
        final String placement = uri.getQueryParameter(PLACEMENT);
        if (!TextUtils.isEmpty(placement)) {
            // Locale.US keeps case folding independent of the device locale.
            final String pl = placement.toLowerCase(Locale.US);
            // When a non-empty placement is present, the result is decided here and no further
            // checks run.
            return pl.startsWith(PLACEMENT_PREFIX_WEB_PUSH) && !pl.contains(ORGANIC_PLACEMENT_SUBSTRING);
        }
        return false;
    }

    public static boolean isOrganicWebPushClickUrl(String openedUrl) {
        return walkClickUrlChain(openedUrl, ORGANIC_MATCHER);
    }

    public static boolean isSponsoredWebPushClickUrl(String rawUrl) {
        return walkClickUrlChain(rawUrl, SPONSORED_MARKER_MATCHER);
    }

    private static boolean walkClickUrlChain(String openedUrl,
                                             UriMatcher matcher) {
        // Null or empty input never matches.
        if (openedUrl == null || openedUrl.isEmpty()) {
            return false;
        }
        return matchesInChain(openedUrl, new HashSet<String>(), 0, matcher);
    }

    private static boolean matchesInChain(String candidateUrl,
                                          Set<String> visited,
                                          int nestedDepth,
                                          UriMatcher matcher) {
        // Depth starts at 0, so the top-level URL plus eight nested levels are checked, nine URIs
        // at most.
        if (nestedDepth > MAX_NESTED_DEPTH) {
            return false;
        }
        // Stops cycles when a nested value decodes back to a URL already visited.
        if (visited.contains(candidateUrl)) {
            return false;
        }
        visited.add(candidateUrl);

        try {
            final Uri uri = Uri.parse(candidateUrl);
            if (matcher.matches(uri)) {
                return true;
            }
            // "url" takes precedence. "u" is read only when "url" is absent or empty, and only one
            // nested link is followed per level.
            String nested = uri.getQueryParameter(QUERY_URL);
            if (TextUtils.isEmpty(nested)) {
                nested = uri.getQueryParameter(QUERY_U);
            }
            if (!TextUtils.isEmpty(nested)) {
                String nestedDecoded = fullyDecodeNestedParam(nested);
                return matchesInChain(nestedDecoded, visited, nestedDepth + 1, matcher);
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Organic cue: {@code web_push_oc} matched case-insensitively as a substring
     * anywhere in the placement value.
     */
    private static boolean placementLooksOrganic(Uri uri) {
        final String placement = uri.getQueryParameter(PLACEMENT);
        if (TextUtils.isEmpty(placement)) {
            return false;
        }
        return placement.toLowerCase(Locale.US).contains(ORGANIC_PLACEMENT_SUBSTRING);
    }

    public interface UriMatcher {
        boolean matches(Uri uri);
    }
}
