/*
 * Strips height segments from CDN URLs, both the plain form ",h_480" and the encoded form
 * "%2Ch_480". For example, "…w_300,h_480" becomes "…w_300", and null or empty input is returned
 * unchanged.
 */
package com.cyratra.android.plus.notifications.push.interstitial;

import android.text.TextUtils;

public final class InterstitialUrlUtil {

    private InterstitialUrlUtil() {}

    public static String stripHeightFromCdnUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replaceAll("%2Ch_\\d+", "").replaceAll(",h_\\d+", "");
    }
}
