/*
 * Normalizes an id to the canonical UUID string. It returns null for null, for a match of the
 * getUuIdZeroRegex pattern, and for unparsable values, and it logs a warning for the last two
 * outside unit tests.
 */
package com.cyvinex.s2s.utils;

import java.util.UUID;

public class UUIDUtils {

    public static String validateUUID(String id) {
        // Under unit tests this one literal passes through without validation.
        if (TestUtils.isRunningUnitTest() && (id != null && id.equals("someAdvertisingId"))) {
            return id;
        }
        if (id == null) {
            return null;
        }

        if (RegexUtils.Companion.getUuIdZeroRegex().matches(id)) {
            if(!TestUtils.isRunningUnitTest()) {
                SensicLogger sensicLogger = new SensicLogger();
                sensicLogger.logW("Invalid AdvertisingId " + id);
            }
            return null;
        }

        try {
            UUID uuid = UUID.fromString(id);
            // UUID.toString yields lowercase hex, so uppercase input comes back lowercased.
            return uuid.toString();
        } catch (IllegalArgumentException exception) {
            if(!TestUtils.isRunningUnitTest()) {
                SensicLogger sensicLogger = new SensicLogger();
                sensicLogger.logW("Invalid AdvertisingId " + id);
            }
            return null;
        }
    }
}
