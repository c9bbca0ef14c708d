/*
 * Holds the parts of one pending callback registration for a TaskScheduler host, along with a
 * disposable and a slot that are set later. release undoes the registration. A RefCountedNode is
 * processed with the stored slot on the host's executor, a Disposable is disposed, and any other
 * value, null included, is ignored.
 */
package unnamed;

import io.reactivex.disposables.Disposable;


import kotlin.jvm.functions.Function3;
public final class PendingCallback {
   public final ArityFunction scheduler;
   public final Function3 primaryRef;
   public final Object tag;
   public Object disposable;
   public int slot;
   public final TaskScheduler host;
   public final Function3 secondaryRef;
   public final Object extra;
   public final Function3 fallbackRef;

   public PendingCallback(TaskScheduler host, Object tag, Function3 primaryRef, Function3 secondaryRef, Object extra, ArityFunction scheduler, Function3 fallbackRef) {
      this.host = host;
      this.tag = tag;
      this.primaryRef = primaryRef;
      this.secondaryRef = secondaryRef;
      this.extra = extra;
      this.scheduler = scheduler;
      this.fallbackRef = fallbackRef;
      // The slot stays at -1 until it is assigned.
      this.slot = -1;
   }

   public final void release() {
      Object current;
      if ((current = this.disposable) instanceof RefCountedNode) {
         ((RefCountedNode)current).process(this.slot, this.host.executor);
      } else {
         if (!(current instanceof Disposable)) {
            current = null;
         }

         Disposable handle = (Disposable)current;
         if (handle != null) {
            handle.dispose();
         }

      }
   }
}
