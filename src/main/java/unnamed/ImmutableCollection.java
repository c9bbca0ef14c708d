/*
 * Base for read-only collections: every mutator is final and throws UnsupportedOperationException,
 * and subclasses supply contains, isPartial and createIterator. When a subclass exposes a backing
 * array through getInternalArray, getOffset and getLimit, array conversion copies a slice of it;
 * otherwise it walks the iterator through copyInto. toArray() starts from a shared zero-length
 * array, so its result is always newly sized.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
   public static final Object[] EMPTY;

   public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

      public abstract boolean contains(Object element);

   /**
    * Null means there is no backing array. A subclass that returns one must also override
    * getOffset and getLimit, which throw here.
    */
   public Object[] getInternalArray() {
      return null;
   }

   public int getOffset() {
      throw new UnsupportedOperationException();
   }

   public abstract boolean isPartial();

   public final void clear() {
      throw new UnsupportedOperationException();
   }

   public int getLimit() {
      throw new UnsupportedOperationException();
   }

   public ImmutableList getRepresentation() {
      throw null;
   }

   public Iterator iterator() {
      return this.createIterator();
   }

   public abstract ImmutableListIterator createIterator();

   /**
    * Writes elements from index 0 in iteration order and returns how many were written. The
    * destination must hold at least that many, or ArrayIndexOutOfBoundsException is thrown.
    */
   public int copyInto(Object[] destination) {
      int index = 0;
      Iterator iterator = this.createIterator();

      for(; iterator.hasNext(); ++index) {
         Object e = iterator.next();
         destination[index] = e;
      }

      return index;
   }


   public final boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   public final Spliterator spliterator() {
      // 1296 is IMMUTABLE | NONNULL | ORDERED (1024 + 256 + 16); this Spliterators factory also
      // adds SIZED and SUBSIZED from the collection's size.
      return Spliterators.spliterator(this, 1296);
   }

   public final Object[] toArray(Object[] array) {
      int size = this.size();
      int length = array.length;
      // An array that is too small is replaced by a new one of the same component type; for
      // example, passing EMPTY with size 3 gives a fresh array of length 3.
      if (length < size) {
         Object[] internal = this.getInternalArray();
         if (internal != null) {
            return Arrays.copyOfRange(internal, this.getOffset(), this.getLimit(), array.getClass());
         }
         // Truncating to length zero first means the next copyOf carries over none of the caller's
         // elements before copyInto fills the array.
         if (length != 0) {
            array = Arrays.copyOf(array, 0);
         }
         array = Arrays.copyOf(array, size);
      } else if (length > size) {
         // Following the Collection.toArray contract, a null written just after the last element
         // marks the end when the array is larger.
         array[size] = null;
      }
      this.copyInto(array);
      return array;
   }


   public final Object[] toArray() {
      return this.toArray(EMPTY);
   }

   static {
      // Shared zero-length array that toArray() uses as its type template.
      Object[] empty = new Object[0];
      EMPTY = empty;
   }
}
