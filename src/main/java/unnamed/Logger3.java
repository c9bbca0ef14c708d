package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import com.cyratra.androidinternal.MonitorManager;

/**
 * Log helper of the recommendation SDK. Lines reach logcat when their priority is at least
 * {@link #level}; while a monitor is connected every line is also sent to it (message 190).
 * WorkManager-style callers take the shared instance from {@link #getInstance()}.
 */
public final class Logger3 {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    private static final String TAG_PREFIX = "WM-";
    private static final int MAX_PREFIXED_TAG_LENGTH = 20;

    /** By default only errors reach logcat. */
    public static int level = Log.ERROR;

    /** Set once monitoring is allowed; the level is then kept at DEBUG or more verbose. */
    public static boolean enabled;

    /** The connected monitor, or null. */
    public static MonitorManager monitor;

    private static Logger3 instance;

    public static synchronized Logger3 getInstance() {
        if (instance == null) {
            instance = new Logger3();
        }
        return instance;
    }

    public static void setLevel(int newLevel) {
        level = enabled ? Math.min(DEBUG, newLevel) : newLevel;
    }

    public static void verbose(String tag, String message) {
        print(VERBOSE, "V", tag, message);
    }

    public static void debug(String tag, String message) {
        print(DEBUG, "D", tag, message);
    }

    public void debug(String tag, String message, Throwable throwable) {
        print(DEBUG, "D", tag, message + ": " + throwable);
    }

    public static void log(String tag, String message) {
        print(DEBUG, "D", tag, message);
    }

    // The prefix comes first, the tag last.
    public static void log(String prefix, String message, String tag) {
        print(DEBUG, "D", tag, prefix + message);
    }

    public static void info(String tag, String message) {
        print(INFO, "I", tag, message);
    }

    public static void warn(String tag, String message) {
        print(WARN, "W", tag, message);
    }

    public static void error(String tag, String message) {
        print(ERROR, "E", tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (level <= ERROR) {
            // Logcat gets only the throwable's message, while the monitor gets its toString.
            Log.e(tag, message + ": " + throwable.getMessage());
        }
        sendToMonitor("E", tag, message + " " + throwable);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    /** "WM-" followed by at most 20 characters of the tag. */
    public static String tagWithPrefix(String tag) {
        StringBuilder withPrefix = new StringBuilder(23);
        withPrefix.append(TAG_PREFIX);
        if (tag.length() >= MAX_PREFIXED_TAG_LENGTH) {
            withPrefix.append(tag.substring(0, MAX_PREFIXED_TAG_LENGTH));
        } else {
            withPrefix.append(tag);
        }
        return withPrefix.toString();
    }

    /** Value of a hex digit, or -1 when the byte is none. */
    public static int hexDigitValue(byte b) {
        return Character.digit((char) b, 16);
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }

    private static void print(int priority, String letter, String tag, String message) {
        if (level <= priority) {
            Log.println(priority, tag, message);
        }
        sendToMonitor(letter, tag, message);
    }

    private static void sendToMonitor(String letter, String tag, String message) {
        MonitorManager current = monitor;
        if (current != null) {
            // Each line looks like "<epoch millis> E/tag: message" and ends with a newline.
            current.sendLogMessage(System.currentTimeMillis() + " " + letter + "/" + tag + ": " + message + "\n");
        }
    }
}
