package com.cyratra.androidinternal.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {

    private static final String TAG = SecurityUtils.class.getSimpleName();

    /**
     * The SHA-256 digest of the UTF-8 bytes of the input, as lower-case hex. A null input or a
     * missing algorithm gives an empty string.
     */
    public static String getSHA256(String input) {
        if (input == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, "SHA-256 not available: " + e.getLocalizedMessage());
            return "";
        }
    }
}
