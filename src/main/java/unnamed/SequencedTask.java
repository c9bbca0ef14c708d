/*
 * Task that passes trampoline.handler and the next TaskIds.counter value to its superclass, keeps
 * a start time, and does nothing when run.
 */
package unnamed;

public class SequencedTask extends Task {

  public final long startTime;

  public SequencedTask(long startTime, long timeoutMillis, String dependencyID,
      Trampoline trampoline) {
    super(trampoline.handler, TaskIds.counter.incrementAndGet());
    this.startTime = startTime;
  }

  @Override
  public final void run() {
  }
}
