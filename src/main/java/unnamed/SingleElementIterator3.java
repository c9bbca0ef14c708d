/*
 * Iterator that yields exactly one element, which may be null, and then reports that it is
 * exhausted.
 */
package unnamed;

public final class SingleElementIterator3 extends IteratorBase {
   public boolean consumed;
   public final Object element;

   public SingleElementIterator3(Object element) {
      super(0);
      this.element = element;
   }

   @Override
   public final boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public final Object next() {
      // The flag flips on the first call, so every later call takes the else branch.
      if(!this.consumed) {
         this.consumed = true;
         return this.element;
      } else {
         PrebidSdkHelper.throwNoSuchElement();
         return null;
      }
   }
}
