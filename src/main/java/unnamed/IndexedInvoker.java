/*
 * Event that tells a player listener which media item is now current and at which index, once the
 * listener is passed to invoke.
 */
package unnamed;

public final class IndexedInvoker implements ListenerEvent {
   public final int index;
   public final MediaItem2 target;

   public IndexedInvoker(MediaItem2 target, int index) {
      this.target = target;
      this.index = index;
   }

   @Override
   public final void invoke(Object p) {
      ((PlayerListener)p).onItemChanged(this.target, this.index);
   }
}
