/*
 * Walks a Logger6's backing array forward, checking for concurrent modification before each step
 * and recording which slot it just returned.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ArrayIterator2 extends ListIteratorBase implements Iterator, KMappedMarker {
   @Override
   public final Object next() {
      this.checkForComodification();
      int index = this.index;
      Logger6 list = (Logger6) this.list;
      // Once index reaches the length (for example 3 on a three-element array), nothing is updated
      // before the throw.
      if (index < list.length) {
         this.index = index + 1;
         // lastIndex keeps the slot just returned: reading slot 2 leaves lastIndex 2 and index 3.
         this.lastIndex = index;
         Object element = list.array[index];
         this.onAdvance();
         return element;
      } else {
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }

   public ArrayIterator2(Logger6 list) {
      super(list);
   }
}
