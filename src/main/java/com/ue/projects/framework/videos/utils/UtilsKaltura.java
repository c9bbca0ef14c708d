package com.ue.projects.framework.videos.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Builds the addresses of the videos kept in the video platform (Kaltura) from their entry ids.
 * The base address of the platform's CDN comes from the master configuration
 * (Edition.urlVideoCms, set through {@link #setUrlVideoCdn(String)}); it already names the
 * publisher account ("https://cdn.example/p/ID/sp/ID00"). Until it is set no address can be built
 * and every generator answers null.
 */
public class UtilsKaltura {

    private static String sUrlVideoCdn;
    private static String sCountryCode;

    private UtilsKaltura() {
    }

    public static void setUrlVideoCdn(String urlVideoCdn) {
        // A trailing slash is dropped so the paths below can be appended as they are.
        if (urlVideoCdn != null && urlVideoCdn.endsWith("/")) {
            urlVideoCdn = urlVideoCdn.substring(0, urlVideoCdn.length() - 1);
        }
        sUrlVideoCdn = urlVideoCdn;
    }

    public static String getUrlVideoCdn() {
        return sUrlVideoCdn;
    }

    /**
     * Country of the user (from the geo service); kept for the players, which restrict some
     * videos by country.
     */
    public static void setCountryCode(String countryCode) {
        sCountryCode = countryCode;
    }

    public static String getCountryCode() {
        return sCountryCode;
    }

    /**
     * HLS address of the video with the given entry id, or null without id or CDN.
     */
    public static String generateVideoURLKaltura(String entryId) {
        if (TextUtils.isEmpty(entryId) || TextUtils.isEmpty(sUrlVideoCdn)) {
            return null;
        }
        return String.format(Locale.ROOT, "%s/playManifest/entryId/%s/format/applehttp/protocol/https/a.m3u8",
                sUrlVideoCdn, entryId);
    }

    /**
     * Address of a frame of the video, scaled to width x height pixels. version is the thumbnail
     * version (callers pass the publication time), so a changed thumbnail is not served from a
     * cache. Null without id or CDN.
     */
    public static String generateImagenURLPXKaltura(String entryId, int width, int height, String version) {
        if (TextUtils.isEmpty(entryId) || TextUtils.isEmpty(sUrlVideoCdn)) {
            return null;
        }
        StringBuilder url = new StringBuilder(sUrlVideoCdn)
                .append("/thumbnail/entry_id/").append(entryId);
        if (!TextUtils.isEmpty(version)) {
            url.append("/version/").append(version);
        }
        if (width > 0) {
            url.append("/width/").append(width);
        }
        if (height > 0) {
            url.append("/height/").append(height);
        }
        return url.toString();
    }
}
