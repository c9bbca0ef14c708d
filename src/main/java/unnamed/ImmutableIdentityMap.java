/*
 * Wraps an IdentityHashMap as a value whose equality and hash code come from its entries. EMPTY
 * holds a map with no entries, and newBuilder starts a ServiceHub from it.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

public final class ImmutableIdentityMap {
   public static final ImmutableIdentityMap EMPTY;
   public final IdentityHashMap map;

   public ImmutableIdentityMap(IdentityHashMap map) {
      this.map = map;
   }

   public static ServiceHub newBuilder() {
      return new ServiceHub(EMPTY);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // Only the exact class matches. Keys are looked up in the other map by identity, while
      // values are compared with Objects.equals. With equal sizes, finding every entry of this map
      // in the other one is enough.
      if (other != null && other.getClass() == ImmutableIdentityMap.class) {
         IdentityHashMap otherMap = ((ImmutableIdentityMap) other).map;
         if (otherMap.size() != this.map.size()) {
            return false;
         }
         for (Object item : this.map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!otherMap.containsKey(entry.getKey())) {
               return false;
            }
            if (!Objects.equals(entry.getValue(), otherMap.get(entry.getKey()))) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      for (Object item : this.map.entrySet()) {
         Map.Entry entry = (Map.Entry) item;
         // A sum of per-entry hashes does not depend on iteration order, so maps with the same
         // entries give the same hash.
         hash += Objects.hash(new Object[]{entry.getKey(), entry.getValue()});
      }
      return hash;
   }

   @Override
   public final String toString() {
      return this.map.toString();
   }

   static {
      IdentityHashMap empty = new IdentityHashMap();
      EMPTY = new ImmutableIdentityMap(empty);
   }
}
