/*
 * Holds registry state: a lock object, an insertion-ordered entries map, an insertion-ordered
 * pending set and a volatile closed flag. Its static close helper ignores null and closes any
 * other resource, reporting an Exception instead of throwing it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
   
   public final AttestationListener lock = new AttestationListener(17);
   public final LinkedHashMap entries = new LinkedHashMap();
   public final LinkedHashSet pending = new LinkedHashSet();
   public volatile boolean closed;
   
   public static void close(AutoCloseable closeable) {
      if (closeable != null) {
         try {
            LogUtils.closeResource(closeable);
         } catch (Exception e) {
            ErrorReporter3.report(e);
         }
      }
   }

}
