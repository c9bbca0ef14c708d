/*
 * Read-only ListIterator over the items of a PlayerState from start (inclusive) to end
 * (exclusive). index is the absolute position of the next element, and nextIndex and previousIndex
 * are reported relative to start. Calling add, remove or set throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator, KMappedMarker {
   public final PlayerState list;
   public int index;
   public final int start;
   public final int end;

   // Bit 0 of mask selects the default start index 0
   public ReadOnlyListIterator(PlayerState list, int index, int mask) {
      // start is 0 and end is the item count at construction, so later growth is not seen. Mask 1
      // with index 5 starts at 0; mask 0 with index 3 starts at 3.
      this(list, (mask & 1) != 0 ? 0 : index, 0, list.items.size);
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if(this.index < this.end) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean hasPrevious() {
      boolean result;
      if(this.index > this.start) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      // next does not check end itself, so calling it after hasNext is false passes an
      // out-of-range index to items.get.
      Object upcomingEventData = this.list.items.get(this.index++);
      // Entries that are not EventRecord make this cast throw ClassCastException.
      return (EventRecord)upcomingEventData;
   }

   @Override
   public final int nextIndex() {
      // With start 2 and index 5, nextIndex is 3 and previousIndex is 2.
      return this.index - this.start;
   }

   @Override
   public final Object previous() {
      // The pre-decrement makes previous return the element that next just returned.
      Object upcomingEventData = this.list.items.get(--this.index);
      return (EventRecord)upcomingEventData;
   }

   @Override
   public final int previousIndex() {
      return this.index - this.start - 1;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public ReadOnlyListIterator(PlayerState list, int index, int start, int end) {
      this.list = list;
      this.index = index;
      this.start = start;
      this.end = end;
   }
}
