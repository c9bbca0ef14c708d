/*
 * Holds a nullable Long selection; loading the class also runs a static block over the
 * SizedPairRange values for (1900, 0) and (2100, 11), with time fields stripped.
 */
package unnamed;

import java.util.Calendar;

public final class DateBounds {
    public Long selection;

    static {
        long j = SizedPairRange.of(1900, 0).millis;
        Calendar calendar = CalendarUtils.createCalendar(null);
        calendar.setTimeInMillis(j);
        CalendarUtils.stripTime(calendar).getTimeInMillis();
        long j2 = SizedPairRange.of(2100, 11).millis;
        Calendar calendar2 = CalendarUtils.createCalendar(null);
        calendar2.setTimeInMillis(j2);
        CalendarUtils.stripTime(calendar2).getTimeInMillis();
    }
}
