/*
 * Formats log messages with the calling thread's id and the short class and method name of the
 * first caller outside this class, then writes them to the Android log under the tag Volley.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** Logging helper class. */
public abstract class VolleyLog {
  /**
   * Read once, at class load: level 2 is Log.VERBOSE, so verbose output depends on the tag's level
   * at that moment.
   */
  public static final boolean DEBUG_ENABLED = Log.isLoggable("Volley", 2);
  public static final String LOGGER_NAME = VolleyLog.class.getName();

  public static String formatMessage(String format, Object... args) {
    String msg = String.format(Locale.US, format, args);
    StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
    // Stays the caller when every frame from index 2 onward belongs to this class.
    String caller = "<unknown>";
    // Walk up the stack looking for the first caller outside of VolleyLog.
    // It will be at least two frames up, so start there.
    for (int i = 2; i < trace.length; i++) {
      if (!trace[i].getClassName().equals(LOGGER_NAME)) {
        String clazz = trace[i].getClassName();
        // Strips the package, then any outer-class prefix; for example, com.app.Net$Worker becomes
        // Worker.
        clazz = clazz.substring(clazz.lastIndexOf('.') + 1);
        clazz = clazz.substring(clazz.lastIndexOf('$') + 1);
        caller = clazz + "." + trace[i].getMethodName();
        break;
      }
    }
    // The result looks like [42] Worker.run, followed by the ": " separator and the formatted
    // message.
    return LogUtils.appendTwo(
        new StringBuilder("[").append(Thread.currentThread().getId()).append("] ").append(caller), ": ", msg);
  }

  public static void logDebug(String format, Object... args) {
    Log.d("Volley", formatMessage(format, args));
  }

  public static void logError(String format, Object... args) {
    Log.e("Volley", formatMessage(format, args));
  }

  public static void logVerbose(String format, Object... args) {
    // Only verbose output is gated by DEBUG_ENABLED; logDebug and logError always format and
    // write.
    if (VolleyLog.DEBUG_ENABLED) {
      Log.v("Volley", formatMessage(format, args));
    }
  }
}
