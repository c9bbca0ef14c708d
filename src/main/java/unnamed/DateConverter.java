package unnamed;

import java.util.Date;

/**
 * Database type conversion of dates stored as epoch milliseconds (a Room type converter): a null
 * column stays null.
 */
public final class DateConverter {

    private DateConverter() {
    }

    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }
}
