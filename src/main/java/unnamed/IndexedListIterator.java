/*
 * Walks an ImmutableListBase2 in both directions with one cursor, index, that lies between
 * elements; the list size is read once at construction and bounds every move. next reads at the
 * cursor and then moves right, while previous moves left and then reads, so from index 2 next
 * returns element 2 and a following previous returns element 2 again.
 */
package unnamed;

public final class IndexedListIterator extends ReadOnlyListIterator {
   public final int size;
   public int index;
   public final ImmutableListBase2 list;

   public IndexedListIterator(ImmutableListBase2 list, int index) {
      super();
      int size = list.size();
      // The start position is checked against the size before any field is set.
      BaseModel.checkPositionIndex(index, size);
      this.size = size;
      this.index = index;
      this.list = list;
   }

   public final Object get(int position) {
      return this.list.get(position);
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.index < this.size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean hasPrevious() {
      boolean result;
      if (this.index > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         return this.get(this.index++);
      } else {
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         return this.get(--this.index);
      } else {
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }
}
