/*
 * Supplies a debug description for a future whose completer is held through a reference. It gives
 * the completer's tag while the completer is still reachable, or a notice that it has been
 * collected.
 */
package unnamed;


public final class WeakCompleterFuture extends DebugFlags {
   public final WeakListenableFuture completerRef;

   public WeakCompleterFuture(WeakListenableFuture future) {
      this.completerRef = future;
   }

   @Override
   public final String debugString() {
      FutureCompleter completer = (FutureCompleter)this.completerRef.owner.get();
      if (completer == null) {
         return "Completer object has been garbage collected, future will fail soon";
      }
         // String.valueOf makes a null tag appear as "null" inside the brackets.
         return LogUtils.concat3Builder("tag=[", String.valueOf(completer.tag), "]");
   }
}
