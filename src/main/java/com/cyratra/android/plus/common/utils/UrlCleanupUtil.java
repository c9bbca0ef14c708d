package com.cyratra.android.plus.common.utils;

import android.text.TextUtils;

import com.cyratra.androidinternal.utils.Logger;

import java.net.URLDecoder;

/**
 * Utility class for cleaning up and decoding tracking URLs.
 */
public class UrlCleanupUtil {
    private static final String TAG = "UrlCleanupUtil";

    private static final String ACLK_MARKER = "aclk?";
    private static final String URL_PARAM_PREFIX = "url=";
    private static final String U_PARAM_PREFIX = "u=";

    /**
     * Cleans up and decodes a tracking URL containing aclk? and url= parameters.
     * Decodes the part after aclk? and, if it holds a url= parameter, returns that
     * parameter's decoded value.
     *
     * @param url The URL to clean up and decode
     * @return The cleaned and decoded URL, or the original URL if no aclk? was found or decoding failed
     */
    public static String cleanAndDecodePublisherUrl(String url) {
        // Null and empty input both give "", never null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            // Find the aclk? position
            int aclkIndex = url.indexOf(ACLK_MARKER);
            // Only the first "aclk?" counts. Everything after it is treated as the payload.
            if (aclkIndex == -1) {
                // No aclk? found, return the original URL
                return url;
            }

            // Extract the portion after aclk?
            String extractedAclkUrl = url.substring(aclkIndex + ACLK_MARKER.length());

            // Clean up the url parameter if present (typically "u=" followed by encoded URL)
            if (extractedAclkUrl.startsWith(U_PARAM_PREFIX)) {
                extractedAclkUrl = extractedAclkUrl.substring(U_PARAM_PREFIX.length());
            }

            // Decode the URL
            String decodedUrl = URLDecoder.decode(extractedAclkUrl, "UTF-8");
            // Split on the raw payload when url= is visible there, so an encoded '&' in its value stays inside it.
            boolean rawHasUrlParam = findUrlParamIndex(extractedAclkUrl) != -1;
            String searchUrl = rawHasUrlParam ? extractedAclkUrl : decodedUrl;
            int urlParamIndex = findUrlParamIndex(searchUrl);
            if (urlParamIndex != -1) {
                String afterUrlParam = searchUrl.substring(urlParamIndex + URL_PARAM_PREFIX.length());
                // Cutting at the next '&' drops any parameters that follow url=, such as "&x=1".
                int nextParamIndex = afterUrlParam.indexOf('&');
                if (nextParamIndex != -1) {
                    afterUrlParam = afterUrlParam.substring(0, nextParamIndex);
                }
                if (rawHasUrlParam) {
                    afterUrlParam = URLDecoder.decode(afterUrlParam, "UTF-8");
                }
                return URLDecoder.decode(afterUrlParam, "UTF-8");
            }

            return decodedUrl;
        } catch (Exception e) {
            Logger.e(TAG, "Error decoding publisher URL: " + e.getMessage());
            return url; // Return the original URL if there's an error
        }
    }

    /**
     * Cleans up and decodes a tracking URL containing an aclk? section.
     *
     * @param url The URL to clean up and decode
     * @return The cleaned and decoded URL, or the original URL if no aclk? was found or decoding failed
     */
    public static String cleanAndDecodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            // Find the aclk? position
            int aclkIndex = url.indexOf(ACLK_MARKER);
            if (aclkIndex == -1) {
                // No aclk? found, return the original URL
                return url;
            }

            // Extract the portion after aclk?
            String afterAclk = url.substring(aclkIndex + ACLK_MARKER.length());

            // Clean up the url parameter if present (typically "u=" followed by encoded URL)
            if (afterAclk.startsWith(U_PARAM_PREFIX)) {
                afterAclk = afterAclk.substring(U_PARAM_PREFIX.length());
            }

            // Decode the URL
            return URLDecoder.decode(afterAclk, "UTF-8");
        } catch (Exception e) {
            Logger.e(TAG, "Error decoding URL: " + e.getMessage());
            return url; // Return the original URL if there's an error
        }
    }

    /**
     * Finds the first "url=" parameter that is at the start of the string or preceded by
     * a query parameter separator (& or ?).
     *
     * @param url The URL to search
     * @return The index of the "url=" parameter, or -1 if not found
     */
    private static int findUrlParamIndex(String url) {
        if (url.startsWith(URL_PARAM_PREFIX)) {
            return 0;
        }

        int searchStart = 0;
        while (true) {
            int i = url.indexOf(URL_PARAM_PREFIX, searchStart);
            // startsWith already covered index 0, so i <= 0 can only mean "not found". The check
            // also keeps charAt(i - 1) in range.
            if (i <= 0) {
                return -1;
            }

            char prevChar = url.charAt(i - 1);
            // Ensure the url= parameter is properly preceded by a query parameter separator
            if (prevChar == '&' || prevChar == '?') {
                return i;
            }

            // The search resumes past this match. So in "a=1&myurl=x&url=y" the "url=" inside
            // "myurl=" is skipped, and the index of the last "url=" is returned.
            searchStart = i + URL_PARAM_PREFIX.length();
        }
    }
}
