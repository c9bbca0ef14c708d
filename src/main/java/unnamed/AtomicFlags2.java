/*
 * Keeps a set of bit flags in one shared AtomicInt so threads can test and add bits without locks;
 * the methods here only ever add bits.
 */
package unnamed;

public abstract class AtomicFlags2 implements FlagOwner {
   public final AtomicInt flags = new AtomicInt(0);

   public final boolean hasFlag(int flag) {
      boolean result;
      // True when any bit of the given mask is set, so a multi-bit mask needs only one of its bits
      // present.
      if ((this.flags.get() & flag) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void setFlag(int flag) {
      while(true) {
         AtomicInt current = this.flags;
         int value = current.get();
         // Returns without writing when any bit of flag is already set; otherwise it retries until
         // the compare-and-set wins against concurrent writers.
         if ((flag & value) != 0 || current.compareAndSet(value, value | flag)) {
            return;
         }
      }
   }
}
