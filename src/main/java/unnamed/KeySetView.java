/*
 * Mutable key-set view backed by a PersistentHashMapBuilder. size, contains, clear and remove read
 * or change the builder directly, so changes show in both the view and the builder. Adding a key
 * alone is unsupported. Iteration hands the builder to a BuilderKeyIterator.
 */
package unnamed;

import java.util.Iterator;

public final class KeySetView extends MutableSetBase {
   public final PersistentHashMapBuilder builder;

   public KeySetView(PersistentHashMapBuilder persistentHashMapBuilder) {
      super(0);
      this.builder = persistentHashMapBuilder;
   }

   @Override
   public final int getSize() {
      return this.builder.size;
   }

   @Override
   public final boolean add(Object obj) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.builder.clear();
   }

   @Override
   public final boolean contains(Object obj) {
      return this.builder.containsKey(obj);
   }

   @Override
   public final Iterator iterator() {
      // Eight TrieNodeKeyIterator instances are created up front and passed with the builder, so
      // no slot of the array is left null.
      TrieNodeIterator[] pathIterators = new TrieNodeIterator[8];

      for(int i = 0; i < 8; ++i) {
         pathIterators[i] = new TrieNodeKeyIterator();
      }

      return new BuilderKeyIterator(this.builder, pathIterators);
   }

   @Override
   public final boolean remove(Object obj) {
      PersistentHashMapBuilder persistentHashMapBuilder = this.builder;
      // containsKey is checked first so the boolean result reports whether a key was actually
      // present and removed.
      if (persistentHashMapBuilder.containsKey(obj)) {
         persistentHashMapBuilder.remove(obj);
         return true;
      } else {
         return false;
      }
   }
}
