/*
 * Static helpers for UTM attribution stored in the default shared preferences. One removes the
 * stored source, medium, last session id and timestamp, logging the values it removed. The other
 * reports whether the stored timestamp is earlier than sessionStartMillis. sessionStartMillis is
 * shared static state that callers set. While it is 0, no stored timestamp counts as coming from a
 * previous session.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.content.Context;
import android.content.SharedPreferences;

public abstract class UtmAttributionHelper {
   /**
    * Marked volatile so that a value written on one thread is visible to reads on other threads.
    */
   public static volatile long sessionStartMillis;

   public static void clearStoredUtmParams(Context context) {
      if(context != null) {
         try {
            // Both values are read before removal so that the log below can show what was cleared.
            String utmSource = com.cyratra.android.utils.TBLSharedPrefUtil.getStringFromDefaultSharedPref(context, "utm_source", (String)null);
            String utmMedium = com.cyratra.android.utils.TBLSharedPrefUtil.getStringFromDefaultSharedPref(context, "utm_medium", (String)null);
            String[] keys = new String[]{"utm_source", "utm_medium", "last_app_session_id", "utm_stored_timestamp"};

            try {
               SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

               // The bound 4 equals the length of keys, so every key is removed.
               for(int i = 0; i < 4; ++i) {
                  editor.remove(keys[i]);
               }

               // apply commits to the in-memory preferences at once and writes to disk in the
               // background.
               editor.apply();
            } catch (Exception e) {
               Logger3.error("gre", e.getMessage(), e);
            }

            StringBuilder sb = (new StringBuilder()).append("[ATTRIBUTION] Cleared UTM params from previous session (app was killed): utm_source=").append(utmSource).append(", utm_medium=").append(utmMedium);
            Logger3.debug("PushTrackingReader", sb.toString());
         } catch (Exception e) {
            Logger3.error("PushTrackingReader", "[ATTRIBUTION] ERROR clearing UTM parameters from previous session", e);
         }

      }
   }

   // True when stored UTM params were saved before the current session started
   public static boolean isFromPreviousSession(Context context) {
      long storedTime;
      if(context != null) {
         try {
            storedTime = PreferenceManager.getDefaultSharedPreferences(context).getLong("utm_stored_timestamp", 0L);
         } catch (Exception e) {
            Logger3.error("gre", e.getMessage(), e);
            storedTime = 0L;
         }
      } else {
         storedTime = 0L;
      }

      // A stored value of 1000 against a session start of 2000 gives true. A missing value or a
      // read error yields 0 and gives false, and a stored value equal to the session start also
      // gives false.
      return storedTime > 0L && storedTime < sessionStartMillis;
   }
}
