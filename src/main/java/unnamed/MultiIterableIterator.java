/*
 * Feeds IteratorBase from an array of Iterables: getIterator(i) asks the i-th one for a fresh
 * iterator on each call.
 */
package unnamed;

public final class MultiIterableIterator extends IteratorBase {
   public final Iterable[] iterators;

   public MultiIterableIterator(int size, Iterable[] iterables) {
      super(size, 0);
      this.iterators = iterables;
   }

   @Override
   public final Object getIterator(int index) {
      return this.iterators[index].iterator();
   }
}
