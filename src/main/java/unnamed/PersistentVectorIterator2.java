/*
 * List iterator over a tree of 32-wide Object arrays, where path holds one node per level from the
 * root at slot 0 down to the leaf at slot rootSize - 1. next and previous move index, and when a
 * move crosses into another leaf they refill only the levels below the deepest unchanged node.
 */
package unnamed;

public final class PersistentVectorIterator2 extends VectorIteratorBase {
   public int rootSize;
   public Object[] path;
   /**
    * Set when index equals size; path then still points at the leaf of the last element, so
    * previous can return it without rebuilding the path.
    */
   public boolean atEnd;

   public PersistentVectorIterator2(Object[] root, int index, int size, int rootSize) {
      super(index, size);
      this.rootSize = rootSize;
      this.path = new Object[this.rootSize];
      boolean startsAtEnd;
      if (index == size) {
         startsAtEnd = true;
      } else {
         startsAtEnd = false;
      }

      this.atEnd = startsAtEnd;
      this.path[0] = root;
      // When starting at the end, the path is built for index - 1, because no element exists at
      // size.
      this.fillPath(index - (startsAtEnd ? 1 : 0), 1);
   }

   public final Object currentElement() {
      // Only the low 5 bits select the leaf slot; index 37 reads slot 5.
      int leafIndex = this.index & 31;
      Object leaf = this.path[this.rootSize - 1];
      return ((Object[])leaf)[leafIndex];
   }

   public final void fillPath(int index, int shift) {
      // Each level down uses a shift 5 bits smaller, and NumberUtils.indexAt picks that level's
      // child from the index.
      for(int bitShift = (this.rootSize - shift) * 5; shift < this.rootSize; ++shift) {
    	   Object prevBatch = this.path[shift - 1];
    	   this.path[shift] = ((Object[])prevBatch)[NumberUtils.indexAt(index, bitShift)];
         bitShift -= 5;
      }

   }

   public final void rebuildPath(int rebuildShift) {
	   int shift;
      // Moves up 5 bits at a time while the digit at that shift equals rebuildShift, which is 0
      // after a forward step and 31 after a backward one; shift / 5 then counts the lowest levels
      // that wrapped.
      for(shift = 0; NumberUtils.indexAt(this.index, shift) == rebuildShift; shift += 5) {
      }

      if (shift > 0) {
         int shiftIndex = this.rootSize - 1 - shift / 5;
         // Only the levels below the deepest unchanged node are refilled; when shift stays 0, the
         // step stayed inside the same leaf and path is untouched.
         this.fillPath(this.index, shiftIndex + 1);
      }

   }

   public final Object next() {
      if (this.hasNext()) {
    	   Object current = this.currentElement();
         ++this.index;
         // Reaching size sets atEnd and skips the rebuild, because no leaf exists for that index.
         if (this.index == this.size) {
            this.atEnd = true;
            return current;
         } else {
            this.rebuildPath(0);
            return current;
         }
      } else {
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }

   public final Object previous() {
      if (this.hasPrevious()) {
         --this.index;
         Object current;
         // Leaving the end state only clears atEnd, because path already points at the last
         // element.
         if (this.atEnd) {
            this.atEnd = false;
            current = this.currentElement();
            return current;
         } else {
            this.rebuildPath(31);
            current = this.currentElement();
            return current;
         }
      } else {
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }
}
