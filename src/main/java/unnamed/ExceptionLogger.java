package unnamed;

import android.util.Log;

/**
 * Logs an exception of the registration requests as their own catch blocks do: its message, the
 * separator and its localized message, under the given tag.
 */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void log(Throwable e, StringBuilder builder, String separator, String tag) {
        builder.append(e.getMessage());
        builder.append(separator);
        builder.append(e.getLocalizedMessage());
        Log.e(tag, builder.toString());
    }
}
