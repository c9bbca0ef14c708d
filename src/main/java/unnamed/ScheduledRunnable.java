/*
 * Scheduled task wrapping a Runnable with a start time; run calls it directly, and toString
 * appends it to the parent's text.
 */
package unnamed;

public final class ScheduledRunnable extends ScheduledTask {
  public final Runnable runnable;

  public ScheduledRunnable(Runnable runnable, long startTime) {
    super(startTime);
    this.runnable = runnable;
  }

  @Override public final void run() {
    runnable.run();
  }

  @Override public final String toString() {
    return super.toString() + runnable;
  }
}
