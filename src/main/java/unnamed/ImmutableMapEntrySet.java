/*
 * Entry-set view over a CompactImmutableMap. size comes from the stored count, while iteration and
 * array copying go through the EntrySetAsList built by createAsList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends AbstractImmutableCollection {
   public final transient CompactImmutableMap map;
   public final transient Object[] entries;
   public final transient int size;

   public ImmutableMapEntrySet(CompactImmutableMap map, Object[] entries, int size) {
      this.map = map;
      this.entries = entries;
      this.size = size;
   }

   @Override
   public ImmutableList2 createAsList() {
      return new EntrySetAsList(this);
   }

   @Override
   public int copyIntoArray(Object[] array) {
      return this.asList().copyIntoArray(array);
   }

   @Override
   public boolean contains(Object object) {
      // An entry matches only if its value is non-null and equals the map's value for its key, so
      // entries with null values never match.
      if (object instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)object;
         Object key = entry.getKey();
         Object value = entry.getValue();
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public Iterator iterator() {
      return this.asList().listIterator(0);
   }

   @Override
   public int size() {
      return this.size;
   }
}
