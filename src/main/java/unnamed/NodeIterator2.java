/*
 * Steps through a Logger6 map's buffer in index order. Each call checks for modification first,
 * records the returned slot in lastIndex and then calls advance.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class NodeIterator2 extends NodeIteratorBase implements Iterator, KMappedMarker {
   @Override
   public final Object next() {
      this.checkModCount();
      int index = this.index;
      Logger6 map = (Logger6) this.map;
      // Past size, the call goes to throwNoSuchElement, and the null return is reached only if
      // that call returns.
      if (index < map.size) {
         this.index = index + 1;
         this.lastIndex = index;
         Object[] buffer = map.buffer;
         Object element = buffer[this.lastIndex];
         this.advance();
         return element;
      }
      PrebidSdkHelper.throwNoSuchElement();
      return null;
   }

   public NodeIterator2(Logger6 map) {
      super(map);
   }
}
