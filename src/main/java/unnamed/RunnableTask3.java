/*
 * Runnable that prepares a dispatch item on its handler and then dispatches it with the stored
 * delay and force flag.
 */
package unnamed;

public final class RunnableTask3 implements Runnable {
  public final DispatchItem item;
  public final long delay;
  public final boolean force;
  public final TaskHandler handler;

  public RunnableTask3(TaskHandler handler, DispatchItem item, long delay, boolean force) {
    this.item = item;
    this.delay = delay;
    this.force = force;
    this.handler = handler;
  }


  @Override
  public final void run() {
    handler.prepare(item);
    this.handler.dispatch(item, this.delay, this.force);
  }
}
