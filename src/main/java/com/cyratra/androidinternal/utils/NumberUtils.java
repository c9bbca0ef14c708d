/*
 * Rounds a double to a fixed number of decimal places. It formats the number with a US-locale
 * NumberFormat and parses the text back, so the decimal separator is a dot and no grouping
 * separators appear in the parsed string.
 */
package com.cyratra.androidinternal.utils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

class NumberUtils {
    private static final String TAG = NumberUtils.class.getSimpleName();

    private static final String ROUND_ERROR_MESSAGE = "Unable to round double number";

    public static double formatDouble(double number, int fractionDigits) throws Exception {
        try {
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(fractionDigits);
            numberFormat.setMinimumFractionDigits(fractionDigits);
            // HALF_UP rounds ties away from zero: formatDouble(1.25, 1) gives 1.3, while 1.24
            // gives 1.2.
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            String numberString = numberFormat.format(number);
            return Double.parseDouble(numberString);
        } catch (Throwable e) {
            Logger.e(TAG, ROUND_ERROR_MESSAGE);
            throw new Exception(ROUND_ERROR_MESSAGE);
        }
    }
}
