/*
 * Parses WebVTT values: a percentage string into a fraction, and a clock time into microseconds.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class WebVttUtil {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("^NOTE([ \t].*)?$");
    }

    public static float parsePercentage(String s) throws NumberFormatException {
        if (s.endsWith("%")) {
            // "50%" gives 0.5; a missing % throws, and so does a body parseFloat cannot read.
            return Float.parseFloat(s.substring(0, s.length() - 1)) / 100.0F;
        } else {
            throw new NumberFormatException("Percentages must end with %");
        }
    }

    // Parses a timestamp such as hh:mm:ss.ttt into microseconds.
    public static long parseClockTime(String timeString) {
        int sdkInt = BuildInfo.sdkInt;
        long timeUs = 0L;
        String[] timeStringParts = timeString.split("\\.", 2);

        long durationSeconds;
        // Each colon-separated field multiplies the running total by 60, so "01:02:03" gives
        // (1*60+2)*60+3 = 3723 seconds; limit -1 keeps empty fields, which then fail to parse.
        for (String part : timeStringParts[0].split(":", -1)) {
            durationSeconds = timeUs * 60L + Long.parseLong(part);
            timeUs = durationSeconds;
        }

        durationSeconds = timeUs * 1000L;
        if (timeStringParts.length == 2) {
            // The fraction digits are added as milliseconds, so "3723.500" gives 3723500 ms, which
            // returns as 3723500000 µs.
            durationSeconds += Long.parseLong(timeStringParts[1]);
        }

        return durationSeconds * 1000L;
    }
}
