package unnamed;

import android.content.Context;
import android.util.Log;

import com.ue.projects.framework.ueeventosdeportivos.utils.CalendarUtils;
import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shared helpers: the locale dates are shown in, the pattern of a feed date, day comparison,
 * clocks, argument checks, unsupported operations, log lines of the in-app messaging code and the
 * locks of the snapshot collections.
 */
public final class LocaleUtils {
    private static final String TAG = "FIAM.Headless";

    /**
     * Guards writes to snapshot maps.
     */
    public static final Object writeLock = new Object();
    /**
     * Guards the shared state of snapshot lists and their views.
     */
    public static final Object LOCK = new Object();

    private LocaleUtils() {
    }

    /**
     * The default locale, which dates and numbers are shown in.
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static Locale currentLocale() {
        return getLocale();
    }

    public static Locale getCurrent() {
        return getLocale();
    }

    /**
     * Language code of the app's current configuration, for example "es".
     */
    public static String getLanguage(Context context) {
        return CalendarUtils.getLocaleFromLanguage(context).getLanguage();
    }

    /**
     * The pattern that parses a feed date ("yyyy/MM/dd HH:mm" or "dd/MM/yyyy HH:mm"); null for a
     * null date or a day and month without a year.
     */
    public static String getDatePattern(String date) {
        SimpleDateFormatCaps format = CalendarUtils.getDateFormat(date, getLocale());
        return format == null ? null : format.toPattern();
    }

    public static String datePatternFor(String date) {
        return getDatePattern(date);
    }

    /**
     * True when both fall on the same calendar day (era, year and day of year), whatever the time.
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        if (first == null || second == null) {
            return false;
        }
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Throws IllegalArgumentException for a negative value.
     */
    public static void requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Value must be non-negative: " + value);
        }
    }

    /**
     * The monotonic clock in nanoseconds, for measuring elapsed time.
     */
    public static long nowNanos() {
        return System.nanoTime();
    }

    public static long now() {
        return nowNanos();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported");
    }

    public static void unsupported() {
        throwUnsupported();
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logFiltered(String message) {
        Log.d(TAG, message);
    }
}
