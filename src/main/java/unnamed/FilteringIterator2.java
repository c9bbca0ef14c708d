/*
 * Lazily filters a source iterator and yields only the items the predicate accepts. hasNext
 * advances the source until an item matches or the source runs out, caches the match in nextItem
 * and sets fetched. next returns the cached item and clears fetched, so each accepted item is
 * returned once.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator2 implements Iterator {
   public final Iterator source;
   public final ElementFilter predicate;
   public Object nextItem;
   public boolean hasPending;
   public boolean fetched;

   public FilteringIterator2(Iterator source, ElementFilter predicate) {
      this.source = source;
      this.predicate = predicate;
   }

   @Override
   public final boolean hasNext() {
      // Once fetched is set, repeated hasNext calls neither advance the source nor test items
      // again.
      if (!this.fetched) {
         Iterator iterator;
         Object item;
         do {
            iterator = this.source;
            if (!iterator.hasNext()) {
               this.hasPending = false;
               this.fetched = true;
               return this.hasPending;
            }

            item = iterator.next();
            this.nextItem = item;
         } while(!this.predicate.test(item));

         this.hasPending = true;
         this.fetched = true;
      }

      return this.hasPending;
   }

   @Override
   public final Object next() {
      if (!this.fetched) {
         this.hasPending = this.hasNext();
      }

      if (this.hasPending) {
         this.fetched = false;
         return this.nextItem;
      } else {
         // Reached only when the source holds no further accepted item.
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("remove not supported");
   }
}
