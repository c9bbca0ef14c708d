/*
 * Iterator tied to a xtdMap. It keeps the map, a start offset and an AppUtils5 context. It also
 * stores the map's modCount at construction in expectedModCount. remove always throws
 * UnsupportedOperationException, so nothing can be removed through this iterator.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, KMappedMarker {
   public int position;
   public final xtdMap map;
   public final int offset;
   public final AppUtils5 context;
   public final int expectedModCount;

   public ReadOnlyIterator(xtdMap map, int offset, Selector2 builder, AppUtils5 context) {
      super();
      this.map = map;
      this.offset = offset;
      this.context = context;
      // The snapshot is taken once, so it reflects the map's modCount at the moment the iterator
      // was made.
      this.expectedModCount = map.modCount;
   }

   @Override
   public final boolean hasNext() {
      throw null;
   }

   @Override
   public final Object next() {
      throw null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
