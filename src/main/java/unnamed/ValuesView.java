/*
 * Values view over a Logger6 map. Size, contains, clear, iteration and removals go to the map
 * directly, so changes show in both. add and addAll always throw, since a value alone has no key.
 * remove, removeAll and retainAll call checkIsMutable before changing anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesView extends MutableCollectionBase {
   public final Logger6 map;

   public ValuesView(Logger6 logger6) {
      this.map = logger6;
   }

   @Override
   public final int getSize() {
      return this.map.length;
   }

   @Override
   public final boolean add(Object obj) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object obj) {
      return this.map.containsValue(obj);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new NodeIterator2(this.map);
   }

   @Override
   public final boolean remove(Object obj) {
      Logger6 logger6 = this.map;
      logger6.checkIsMutable();
      // Removes the single entry at the index that indexOfValue returns. A negative index means
      // the value is absent, so false reports that nothing changed.
      int index = logger6.indexOfValue(obj);
      if (index < 0) {
         return false;
      } else {
         logger6.removeValueAt(index);
         return true;
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      this.map.checkIsMutable();
      // The mutability check runs before the inherited bulk removal, so a read-only map fails at
      // once, even for an empty collection.
      return super.removeAll(collection);
   }

   @Override
   public final boolean retainAll(Collection collection) {
      this.map.checkIsMutable();
      return super.retainAll(collection);
   }
}
