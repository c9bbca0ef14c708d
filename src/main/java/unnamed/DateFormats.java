package unnamed;

import java.text.SimpleDateFormat;

/**
 * Date formats of the Welredor SDK kept per thread, since SimpleDateFormat is not thread-safe. Each
 * thread fills its own slot on first use.
 */
public final class DateFormats {
    /** UTC timestamps with milliseconds, e.g. 2024-05-01T10:15:30.000Z. */
    public static final ThreadLocal<SimpleDateFormat> isoFormat = new ThreadLocal<>();

    private DateFormats() {
    }
}
