/*
 * Mutable extras map keyed by ExtrasKey, seeded by copying all entries of another extras map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ObjectStore extends ExtrasMap {
   @Override
   public final Object get(ExtrasKey key) {
      return this.entries.get(key);
   }

   public final void put(ExtrasKey key, Object value) {
      this.entries.put(key, value);
   }

   public ObjectStore(ExtrasMap initialExtras) {
      super();
      LinkedHashMap initialEntries = initialExtras.entries;
      // Copies the initial entries in their insertion order, since the source map is a
      // LinkedHashMap.
      this.entries.putAll(initialEntries);
   }

   /**
    * The int argument is ignored; the store starts from the empty extras.
    */
   public ObjectStore(int unused) {
      this(EmptyExtras.INSTANCE);
   }
}
