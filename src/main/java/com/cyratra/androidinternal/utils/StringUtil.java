package com.cyratra.androidinternal.utils;

import android.text.TextUtils;

import java.text.Normalizer;

public class StringUtil {

    /**
     * Converts a {@link Color}-type color to a String hex representation
     * <p>
     * The method keeps only the last 6 hex characters (dropping the alpha part) before
     * formatting it to '#rrggbb' format.
     *
     * @param color to convert
     * @return String color hex representation
     */
    public static String colorToHexString(int color) {
        String tempColor = Integer.toHexString(color | 0xFF000000);
        // Setting the alpha bits always gives eight hex digits, because toHexString drops leading
        // zeros, e.g. 0xFF00FF00 -> "ff00ff00" -> "#00ff00".
        return "#" + (tempColor.substring(tempColor.length() - 6));
    }

    public static String getSafeString(String str) {
        // Null and "" both map to "".
        return (!TextUtils.isEmpty(str)) ? str : "";
    }

    /**
     * This method will return the string without non-ASCII characters
     *
     * @param filename - the string to clean
     * @return {@link String} the string without non-ASCII characters
     */
    public static String removeNonAscii(String filename) {
        try {
            // NFD splits accented letters into a base letter plus a combining mark, so "é" keeps
            // "e" after the strip.
            return Normalizer.normalize(filename, Normalizer.Form.NFD)
                    .replaceAll("[^\\x00-\\x7F]", "");
        } catch (AssertionError assertion) {
            // On this error the non-ASCII characters are stripped without normalizing first.
            return filename.replaceAll("[^\\x00-\\x7F]", "");
        }
    }
}
