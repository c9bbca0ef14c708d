package com.cyratra.androidinternal.utils;

import android.text.TextUtils;

/**
 * Utility class for handling and manipulating URLs.
 * Contains a static helper method to format a URL to fit within specified dimensions.
 *
 */
public class UrlUtils {

    private static final String TAG = "UrlUtils";
    private static final String IMAGE_FETCH_PATH = "/image/fetch/";

    /**
     * Format an image string provided by backend according to dimensions chosen.
     * @param aspectRatioHeight target height in pixels.
     * @param aspectRatioWidth target width in pixels.
     */
    public static String replaceImageSizeInUrl(String urlToFormat, int aspectRatioHeight, int aspectRatioWidth) {
        if (TextUtils.isEmpty(urlToFormat)) {
            Logger.e(TAG, "replaceImageSizeInUrl(): URL is empty or null.");
            return urlToFormat;
        }

        if (!urlToFormat.contains(IMAGE_FETCH_PATH)) {
            Logger.e(TAG, "replaceImageSizeInUrl(): Not a Taboola fetch URL. Returning original URL: " + urlToFormat);
            return urlToFormat;
        }

        // The last segment is never edited by the loops below.
        String parts[] = urlToFormat.split("/");

        try {
            // Remove all occurrences of %2Car_*, except in the last part
            for (int i = 0; i < parts.length - 1; i++) {
                // Each %2Car_ token runs up to the next % or /. For example,
                // "c_fill%2Car_16:9%2Cw_300" becomes "c_fill%2Cw_300".
                parts[i] = parts[i].replaceAll("%2Car_[^%/]+", "");
            }

            // Find the first part (from the end, skipping the last part) that includes both %2Cw_ and %2Ch_
            int targetIdx = -1;
            // Searching from the end means the block nearest the last segment wins when several
            // carry sizes.
            for (int i = parts.length - 2; i >= 0; i--) {
                if (parts[i].contains("%2Cw_") && parts[i].contains("%2Ch_")) {
                    targetIdx = i;
                    break;
                }
            }

            if (targetIdx == -1) {
                // No transform block with both width and height; return the original URL.
                Logger.e(TAG, "replaceImageSizeInUrl(): No transform block with both width and height found. Returning original URL: " + urlToFormat);
                return urlToFormat;
            }

            // Replace or append dimensions in the found part
            String targetPart = parts[targetIdx];
            if (targetPart.contains("%2Cw_")) {
                // replaceAll rewrites every w_<digits> in this part. With width 640 and height
                // 360, "%2Cw_300%2Ch_200" becomes "%2Cw_640%2Ch_360".
                targetPart = targetPart.replaceAll("%2Cw_\\d+", "%2Cw_" + aspectRatioWidth);
            } else {
                targetPart += "%2Cw_" + aspectRatioWidth;
            }

            if (targetPart.contains("%2Ch_")) {
                targetPart = targetPart.replaceAll("%2Ch_\\d+", "%2Ch_" + aspectRatioHeight);
            } else {
                targetPart += "%2Ch_" + aspectRatioHeight;
            }

            parts[targetIdx] = targetPart;

            // Join the parts back together
            urlToFormat = TextUtils.join("/", parts);

            // split drops trailing empty strings, so a URL ending in "/" comes back without it.
            return urlToFormat;
        } catch (Exception exception) {
            Logger.e(TAG, "replaceImageSizeInUrl(): Unable to format final URL. Returning original URL: " + urlToFormat, exception);
            return urlToFormat;
        }
    }
}
