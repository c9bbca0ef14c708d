/*
 * Runnable base for linked tasks; each holds its operation listener and an optional next task to
 * follow.
 */
package unnamed;

public abstract class ChainedTask implements Runnable {
   public final AsyncOperation listener;
   public ChainedTask next;

   public ChainedTask(AsyncOperation listener) {
      this.listener = listener;
   }

   public abstract void execute();
}
