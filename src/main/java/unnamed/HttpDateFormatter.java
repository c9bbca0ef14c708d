/*
 * Formats a Date as an HTTP date in UTC, such as "Sun, 06 Nov 1994 08:49:37 GMT". format takes a
 * formatter instance from pool, resets its calendar and builder, and writes each field in turn.
 * The result comes from toString, so it stays valid when the builder is reset on a later call.
 */
package unnamed;

import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class HttpDateFormatter {
    public static final BitSet TOKEN_DELIMITERS = new BitSet();
    public static final String[] DAY_NAMES;
    public static final String[] MONTH_NAMES;
    public static final FormatterThreadLocal pool;
    public final GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    /**
     * 29 is the exact length of the formatted string, so appends never grow the buffer.
     */
    public final StringBuilder builder = new StringBuilder(29);

    static {
        // Tab and the ASCII punctuation ranges act as delimiters
        TOKEN_DELIMITERS.set(9);
        for (int i = 32; i <= 47; i++) {
            TOKEN_DELIMITERS.set(i);
        }
        for (int i = 59; i <= 64; i++) {
            TOKEN_DELIMITERS.set(i);
        }
        for (int i = 91; i <= 96; i++) {
            TOKEN_DELIMITERS.set(i);
        }
        for (int i = 123; i <= 126; i++) {
            TOKEN_DELIMITERS.set(i);
        }
        DAY_NAMES = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        MONTH_NAMES = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        pool = new FormatterThreadLocal();
    }

    public HttpDateFormatter() {
        this.calendar.clear();
        this.builder.setLength(0);
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07"; 10 and above are appended as
     * they are.
     */
    public static void appendTwoDigits(StringBuilder sb, int i) {
        if (i < 10) {
            sb.append('0');
        }
        sb.append(i);
    }

    public static String format(Date date) {
        HttpDateFormatter formatter = (HttpDateFormatter) pool.current();
        formatter.calendar.clear();
        StringBuilder sb = formatter.builder;
        sb.setLength(0);
        AppUtils.requireNotNull(date, "date");
        Calendar calendar = formatter.calendar;
        calendar.setTime(date);
        // Calendar fields: 7 is DAY_OF_WEEK, where Sunday is 1 and so indexes DAY_NAMES[0]; 5 is
        // DAY_OF_MONTH; 2 is MONTH, which is zero-based like MONTH_NAMES.
        sb.append(DAY_NAMES[calendar.get(7) - 1]);
        sb.append(", ");
        appendTwoDigits(sb, calendar.get(5));
        sb.append(' ');
        sb.append(MONTH_NAMES[calendar.get(2)]);
        sb.append(' ');
        // 1 is YEAR, appended without padding; 11, 12 and 13 below are the 24-hour hour, the
        // minute and the second.
        sb.append(calendar.get(1));
        sb.append(' ');
        appendTwoDigits(sb, calendar.get(11));
        sb.append(':');
        appendTwoDigits(sb, calendar.get(12));
        sb.append(':');
        appendTwoDigits(sb, calendar.get(13));
        // The calendar is in UTC, so the GMT suffix matches the printed time.
        return sb.append(" GMT").toString();
    }
}
