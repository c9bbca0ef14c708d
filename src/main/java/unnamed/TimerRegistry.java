/*
 * Holds a fixed array of listeners that dispatchTick calls in array order, passing each the same
 * time; an exception from one listener stops the ones after it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimerRegistry {

   public final AtomicBoolean running = new AtomicBoolean(false);
   public final TickListener[] listeners;

   static {
      new TimerRegistry(new TickListener[0]);
   }


   public TimerRegistry(TickListener[] listeners) {
      this.listeners = listeners;
   }

   public final void dispatchTick(long time) {
      TickListener[] all = this.listeners;
      int count = all.length;
      int index = 0;

      while(index < count) {
         TickListener listener = all[index];
         listener.onTick(time);
         ++index;
      }

   }
}
