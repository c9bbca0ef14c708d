/*
 * An Iterable whose iterators are built from a stored two-argument block.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class WrappedIterable implements IteratorProvider {
   public final Function2 block;

   public WrappedIterable(Function2 block) {
      this.block = block;
   }

   /**
    * Each call passes the block to buildIterator, and nothing is cached here between calls.
    */
   @Override
   public final Iterator iterator() {
      return ContentUtils.buildIterator(this.block);
   }
}
