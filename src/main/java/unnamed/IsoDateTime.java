package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class IsoDateTime implements Serializable {
    /**
     * Groups 1-3 are the date and group 4 the whole optional time part. Groups 5-7 are h:m:s, 8
     * the fraction, and 9 the zone. Groups 10-12 are the offset sign, hours and minutes.
     */
    public static final Pattern ISO_PATTERN = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})"      // yyyy-mm-dd
                    + "([Tt](\\d{2}):(\\d{2}):(\\d{2})"      // Thh:mm:ss
                    + "(\\.\\d{1,9})?)?"              // .sssnnnnnn
                    + "([Zz]|([+-])(\\d{2}):(\\d{2}))?"); // Z or +/-hh:mm
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    public final boolean dateOnly;


    /**
     * Date-time value expressed as the number of milliseconds since the Unix epoch (January 1,
     * 1970, midnight UTC).
     */
    public final long epochMillis;

    /**
     * Time zone offset expressed as +/- minutes; always 0 for a date-only value.
     */
    public final int offsetMinutes;

    /**
     * Writes the sign first, then zero-pads to digits. Examples: 7 with 3 digits gives "007", -5
     * with 2 gives "-05", and 0 with 2 gives "00".
     */
    public static void appendPadded(StringBuilder sb, int num, int digits) {
        if (num < 0) {
            sb.append('-');
            num = -num;
        }
        int numlen = 0;
        for (int n = num; n > 0; n /= 10) {
            numlen++;
        }
        for (int i = numlen; i < digits; i++) {
            sb.append('0');
        }
        if (num != 0) {
            sb.append(num);
        }
    }

    /**
     * Formats this date/time in ISO 8601 format. A date-only value is formatted as the date
     * alone; otherwise the date, the time and the time zone offset are formatted as one string.
     *
     * @return date/time formatted according to ISO 8601
     */
    public final String formatIso8601() {
        StringBuilder buf = new StringBuilder();
        Calendar cal =
                new GregorianCalendar(GMT_ZONE);
        // The instant is shifted by the offset and then read in GMT, so the fields show local time
        // at that offset. An offset of -300 subtracts 18,000,000 ms.
        cal.setTimeInMillis(offsetMinutes * 60000L + epochMillis);
        appendPadded(buf, cal.get(Calendar.YEAR), 4);
        buf.append('-');
        appendPadded(buf, cal.get(Calendar.MONTH) + 1, 2);
        buf.append('-');
        appendPadded(buf, cal.get(Calendar.DAY_OF_MONTH), 2);
        if (!dateOnly) {
            buf.append('T');
            appendPadded(buf, cal.get(Calendar.HOUR_OF_DAY), 2);
            buf.append(':');
            appendPadded(buf, cal.get(Calendar.MINUTE), 2);
            buf.append(':');
            appendPadded(buf, cal.get(Calendar.SECOND), 2);
            if (cal.isSet(Calendar.MILLISECOND)) {
                buf.append('.');
                appendPadded(buf, cal.get(Calendar.MILLISECOND), 3);
            }
            int offsetMins = offsetMinutes;
            if (offsetMins == 0) {
                buf.append('Z');
            } else {
                if (offsetMins > 0) {
                    buf.append('+');
                } else {
                    buf.append('-');
                    offsetMins = -offsetMins;
                }
                // Example: an offset of -330 is written as "-05:30".
                int offHours = offsetMins / 60;
                int offMins = offsetMins % 60;
                appendPadded(buf, offHours, 2);
                buf.append(':');
                appendPadded(buf, offMins, 2);
            }
        }
        return buf.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IsoDateTime)) {
            return false;
        }
        IsoDateTime other = (IsoDateTime) o;
        return dateOnly == other.dateOnly
                && epochMillis == other.epochMillis
                && offsetMinutes == other.offsetMinutes;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new long[]{epochMillis, dateOnly ? 1L : 0L, offsetMinutes});
    }

    /**
     * Returns this date/time value formatted according to ISO 8601, for example:
     *
     * <pre>
     * "2004-09-21T13:50:15-05:00"
     * </pre>
     *
     * @return string representation of this date/time value
     */
    @Override
    public final String toString() {
        return formatIso8601();
    }

    /**
     * A null shift falls back to the default zone's offset at that instant, in whole minutes. A
     * date-only value always gets 0.
     */
    public IsoDateTime(boolean dateOnly, long dateTimeValue, Integer tzShiftMinutes) {
        this.dateOnly = dateOnly;
        epochMillis = dateTimeValue;
        offsetMinutes = dateOnly
                ? 0
                : (tzShiftMinutes != null
                ? tzShiftMinutes
                : TimeZone.getDefault().getOffset(dateTimeValue) / 60000);
    }
}
