/*
 * Base for immutable sets that sizes hash tables for a given element count, builds a set from two
 * elements, and takes equality and hash code from the elements alone.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class AbstractImmutableSet2 extends AbstractCollectionBase implements Set {
   public static final int DEFAULT_FLAG = 0;

   public static int chooseTableSize(int setSize) {
      int size = Math.max(setSize, 2);
      if (size < 751619276) {
         int tableSize;
         // Starts at the power of two above size-1 and doubles until the load is at most 0.7; e.g.
         // size 10 gives 16 (11.2 ≥ 10), while size 12 gives 32 (11.2 < 12).
         for (tableSize = Integer.highestOneBit(size - 1) << 1; tableSize * 0.7 < size; tableSize <<= 1) {
         }
         return tableSize;
      }
      // Larger sizes below 2^30 get the largest table, 2^30.
      if (size < 1073741824) {
         return 1073741824;
      }
      Failures.illegalArgument("collection too large");
      return 0;
   }

   public static void buildTwo(Object first, Object second) {
      Object[] elements = {first, second};
      Builder3 builder = new Builder3();
      ArrayBackedBuilder current = builder;
      current.contents = new Object[2];
      current.size = 0;
      builder.hashTable = null;
      builder.hashSum = 0;
      builder.uniqueCount = 0;
      for (int i = 0; i < 2; i++) {
         Object element = elements[i];
         Objects.requireNonNull(element);
         // add returns the builder to keep using, which may differ from the one it was called on,
         // so the loop reassigns current.
         current = current.add(element);
      }
      current.build().finish();
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      // Two cached-hash sets with different hash codes cannot be equal, so the containment check
      // is skipped.
      if (object instanceof AbstractImmutableSet2 && this instanceof CachedHashSet && object instanceof CachedHashSet && this.hashCode() != object.hashCode()) {
         return false;
      }
      if (this != object) {
         if (object instanceof Set) {
            Set other = (Set) object;
            try {
               // Equal size plus holding every element of the other set means both hold the same
               // elements.
               if (this.size() == other.size() && this.containsAll(other)) {
                  return true;
               }
            } catch (NullPointerException | ClassCastException e) {
               // elements this set cannot compare make the sets unequal
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Iterator iterator = this.iterator();
      int hash = 0;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         // Sum of element hashes with null counting as 0; int overflow wraps and element order
         // does not change the result.
         hash = ~~(hash + (element != null ? element.hashCode() : 0));
      }
      return hash;
   }
}
