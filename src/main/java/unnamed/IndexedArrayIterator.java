/*
 * Iterates in index order over the first size entries of a FrozenArrayMap's elements array.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedArrayIterator implements Iterator {

   public int index;
   public final FrozenArrayMap map;


   public IndexedArrayIterator(FrozenArrayMap map) {
      this.map = map;
      // Starting at -1 lets next pre-increment to the current position, so the first call returns
      // element 0. With size 0, hasNext is false at once.
      this.index = -1;
   }

   @Override
   public final boolean hasNext() {
      return this.index + 1 < this.map.size;
   }

   @Override
   public final Object next() {
      if(this.hasNext()) {
         int position = ++this.index;
         ErrorLogger2.checkElement(this.map.elements[position]);
         return this.map.elements[position];
      }

      PrebidSdkHelper.throwNoSuchElement();
      return null;
   }
}
