/*
 * Logger over android.util.Log that emits a message only when the configured level is at or below
 * the Log priority of the call: 3 debug, 4 info, 5 warn, 6 error. One shared instance is created
 * lazily with level 3, so by default every level is logged. tagFor builds tags with a "WM-"
 * prefix.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {
   public static final Object LOCK = new Object();
   public final int level;
   public static volatile Logger2 instance;

   public Logger2(int level) {
      this.level = level;
   }

   public void debug(String tag, String message) {
      // Example: a logger with level 4 skips this call because 4 > 3, but still logs info, warn
      // and error.
      if (this.level <= 3) {
         Log.d(tag, message);
      }

   }

   public void debug(String tag, String message, Throwable t) {
      if (this.level <= 3) {
         Log.d(tag, message, t);
      }

   }

   public void info(String tag, String message) {
      if (this.level <= 4) {
         Log.i(tag, message);
      }

   }

   public void warn(String tag, String message) {
      if (this.level <= 5) {
         Log.w(tag, message);
      }

   }

   public void warn(String tag, String message, Exception e) {
      if (this.level <= 5) {
         Log.w(tag, message, e);
      }

   }

   public void error(String tag, String message) {
      if (this.level <= 6) {
         Log.e(tag, message);
      }

   }

   public void error(String tag, String message, Throwable th) {
      if (this.level <= 6) {
         Log.e(tag, message, th);
      }

   }

   public static Logger2 getInstance() {
      Logger2 result;
      // Checking and creating under LOCK makes concurrent first callers all receive the same
      // instance.
      synchronized(LOCK) {
         if (Logger2.instance == null) {
            Logger2.instance = new Logger2(3);
         }

         result = Logger2.instance;
      }

      return result;
   }

   public static String tagFor(String inputTag) {
      int len = inputTag.length();
      StringBuilder builder;
      // Tags of 20 or more characters are cut to their first 20, so the result never exceeds 23
      // characters; a 25-character tag becomes "WM-" plus its first 20 characters.
      if (len >= 20) {
         String outputTag = inputTag.substring(0, 20);
         builder = EnumUtils.newBuilder(23, "WM-");
         builder.append(outputTag);
         return builder.toString();
      } else {
         builder = EnumUtils.newBuilder(23, "WM-");
         builder.append(inputTag);
         return builder.toString();
      }
   }
}
