/*
 * Holds a volatile long e that callers update atomically through the shared UPDATER; the seed is
 * passed on to PaddingBase.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public abstract class AtomicLongCounterBase extends PaddingBase {
   public static final AtomicLongFieldUpdater UPDATER = AtomicLongFieldUpdater.newUpdater(AtomicLongCounterBase.class, "e");
   // Accessed by name through UPDATER.
   public volatile long e;

   public AtomicLongCounterBase(int seed) {
      super(seed);
   }
}
