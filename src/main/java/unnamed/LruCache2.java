/*
 * A size-bounded cache that evicts the least recently used entries. The LinkedHashMap is in access
 * order, so get and put move a key to the end, and trimToSize removes from the head until the
 * summed sizes fit maxSize. Subclasses can override sizeOf to weigh values and entryRemoved to see
 * evictions and replacements. get, put and trimToSize synchronize on the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 {
   public final LinkedHashMap map;
   public final long maxSize;
   public long size;

   public LruCache2(long maxSize) {
      this.maxSize = maxSize;
      this.map = new LinkedHashMap(100, 0.75F, true);
   }

   public final synchronized Object get(Object key) {
      CacheEntry cv = (CacheEntry)this.map.get(key);
      return cv != null ? cv.value : null;
   }

   public int sizeOf(Object obj) {
      return 1;
   }

   public void entryRemoved(Object key, Object obj) {
   }

   public final synchronized Object put(Object key, Object obj) {
      int sz = this.sizeOf(obj);
      // A value whose size alone reaches maxSize is not stored. It is reported to entryRemoved and
      // null is returned, leaving any existing mapping for the key in place.
      if ((long) sz >= this.maxSize) {
         this.entryRemoved(key, obj);
         return null;
      } else {
         if (obj != null) {
            this.size += (long) sz;
         }

         CacheEntry cv;
         if (obj == null) {
            cv = null;
         } else {
            cv = new CacheEntry(sz, obj);
         }

         CacheEntry oldArrayRegion = (CacheEntry)this.map.put(key, cv);
         // When a key is replaced, its old size is taken back out of the total. entryRemoved is
         // told about the old value only if it differs by equals from the new one.
         if (oldArrayRegion != null) {
            this.size -= (long) oldArrayRegion.size;
            if (!oldArrayRegion.value.equals(obj)) {
               this.entryRemoved(key, oldArrayRegion.value);
            }
         }

         // With sizeOf returning 1 and maxSize 3, a fourth distinct key raises size to 4, and the
         // least recently accessed entry is evicted.
         this.trimToSize(this.maxSize);
         return oldArrayRegion != null ? oldArrayRegion.value : null;
      }
   }

   public final synchronized void trimToSize(long maxSize) {
      while(this.size > maxSize) {
         Iterator i = this.map.entrySet().iterator();
         Map.Entry toEvict = (Map.Entry)i.next();
         CacheEntry entry = (CacheEntry)toEvict.getValue();
         this.size -= (long)entry.size;
         Object key = toEvict.getKey();
         i.remove();
         this.entryRemoved(key, entry.value);
      }

   }

   /** A stored value with the size sizeOf gave it when it was put. */
   static final class CacheEntry {
      final Object value;
      final int size;

      CacheEntry(int size, Object value) {
         this.value = value;
         this.size = size;
      }
   }
}
