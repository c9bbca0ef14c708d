/*
 * Array-backed random-access list whose writes are gated by the mutable flag. Every mutator calls
 * ensureMutable first, so frozen lists such as EMPTY reject changes. Live elements occupy
 * elements[0, size), and the array may be longer. Bulk operations pass the check and then defer to
 * AbstractList, which routes back through add, remove and set here.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoArrayList extends AbstractList implements RandomAccess, ProtoList {
   /**
    * Frozen so the shared empty list is never changed. withCapacity yields a mutable copy.
    */
   public static final ProtoArrayList EMPTY = new ProtoArrayList(new Object[0], 0, false);
   public Object[] elements;
   public boolean mutable;
   public int size;

   public ProtoArrayList(Object[] elements, int size, boolean mutable) {
      this.mutable = mutable;
      this.elements = elements;
      this.size = size;
   }

   public final void checkIndex(int index) {
      if (index < 0 || index >= this.size) {
         Failures.rethrow(new IndexOutOfBoundsException(StringBuilderHelper.format(index, "Index:", ", Size:") + this.size));
      }
   }

   public final void ensureMutable() {
      if (!this.mutable) {
         Log2.unsupported();
      }
   }

   public final ProtoArrayList withCapacity(int capacity) {
      // A capacity below size would drop elements, so it is refused through Log2.fail. For
      // example, size 4 with capacity 10 gives a mutable list with 4 live elements and 6 spare
      // null slots.
      if (capacity >= this.size) {
         return new ProtoArrayList(Arrays.copyOf(this.elements, capacity), this.size, true);
      } else {
         Log2.fail();
         return null;
      }
   }

   @Override
   public final void add(int index, Object element) {
      this.ensureMutable();
      if (index >= 0 && index <= this.size) {
         int capacity = this.elements.length;
         int count = this.size;
         Object[] array;
         // With spare room, elements from index onward shift right by one in place. For example,
         // inserting at 1 in a size-3 list moves two elements.
         if (count < capacity) {
            array = this.elements;
            System.arraycopy(array, index, array, index + 1, count - index);
         } else {
            // When the array is full it grows to count*3/2+1, so 4 becomes 7. The prefix and
            // suffix are copied around the gap in one pass instead of shifting first.
            array = new Object[count * 3 / 2 + 1];
            System.arraycopy(this.elements, 0, array, 0, index);
            System.arraycopy(this.elements, index, array, index + 1, this.size - index);
            this.elements = array;
         }

         array[index] = element;
         this.size++;
         // Bumping modCount makes iterators already handed out by AbstractList fail fast.
         ++this.modCount;
      } else {
         Failures.rethrow(new IndexOutOfBoundsException(StringBuilderHelper.format(index, "Index:", ", Size:") + this.size));
      }
   }

   @Override
   public final boolean add(Object element) {
      this.ensureMutable();
      int count = this.size;
      Object[] current = this.elements;
      Object[] array = current;
      if (count == current.length) {
         // The +1 ensures growth even from an empty array: 0 becomes 1, and 2 becomes 4.
         array = Arrays.copyOf(current, count * 3 / 2 + 1);
         this.elements = array;
      }

      array[count] = element;
      ++this.size;
      ++this.modCount;
      return true;
   }

   @Override
   public final boolean addAll(Collection collection) {
      this.ensureMutable();
      return super.addAll(collection);
   }

   @Override
   public final boolean addAll(int index, Collection collection) {
      this.ensureMutable();
      return super.addAll(index, collection);
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      super.clear();
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof List)) {
         return false;
      } else if (!(other instanceof RandomAccess)) {
         // Lists without random access fall back to AbstractList's iterator-based comparison
         // instead of repeated indexed get calls.
         return super.equals(other);
      } else {
         List list = (List)other;
         int count = this.size();
         if (count != list.size()) {
            return false;
         } else {
            for (int i = 0; i < count; i++) {
               // Elements are compared by calling equals on this list's side, so a null element
               // here throws NullPointerException.
               if (!this.get(i).equals(list.get(i))) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.elements[index];
   }

   @Override
   public final int hashCode() {
      int count = this.size();
      int hash = 1;

      for (int i = 0; i < count; i++) {
         // Uses the same 31-based formula as List.hashCode, so equal lists of other types hash
         // alike. A null element throws here.
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   @Override
   public final Object remove(int index) {
      this.ensureMutable();
      this.checkIndex(index);
      Object[] array = this.elements;
      Object removed = array[index];
      int count = this.size;
      // Removing the last element needs no shift; only size shrinks.
      if (index < count - 1) {
         System.arraycopy(array, index + 1, array, index, count - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final boolean remove(Object element) {
      this.ensureMutable();
      int index = this.indexOf(element);
      if (index != -1) {
         this.remove(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      this.ensureMutable();
      return super.removeAll(collection);
   }

   @Override
   public final boolean retainAll(Collection collection) {
      this.ensureMutable();
      return super.retainAll(collection);
   }

   @Override
   public final Object set(int index, Object element) {
      this.ensureMutable();
      this.checkIndex(index);
      Object[] array = this.elements;
      Object previous = array[index];
      array[index] = element;
      // Unlike some list implementations, set also counts as a structural modification here.
      ++this.modCount;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }
}
